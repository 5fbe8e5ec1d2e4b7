/*
 * Checks that a movie row whose data carries no label hides its label view. MovieActivity is
 * started and the test waits for a resumed MovieFragment, then hands that fragment's refresh
 * callback a body holding one empty object. The first bound row's position view must then be GONE.
 */
package com.app.movie;

import static com.app.music.activity.MusicActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.bbrjk.databinding.ItemMovieOneBinding;
import com.app.movie.activity.MovieActivity;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieRefreshCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {

    @Test
    public void movieWithoutLabelHidesTheLabel() throws Exception {
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // Polls until a MovieFragment is resumed, since none may be when setup returns; await is
        // shared from MusicActivityTest.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MovieFragment && f.isResumed()));
        MovieFragment fragment = (MovieFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MovieFragment && f.isResumed()).findFirst().get();

        // An empty object yields a row with no fields at all, which is the case under test.
        new MovieRefreshCallback(fragment, fragment.binding).onSuccess("{\"\":[{}]}");
        // Rows are bound asynchronously, so the test waits for the first child before reading it.
        await(() -> fragment.binding.rv.getChildCount() > 0);

        assertEquals(View.GONE, ItemMovieOneBinding.bind(fragment.binding.rv.getChildAt(0)).position.getVisibility());
    }
}
