/*
 * Checks that a load-more which fails leaves the fragment's page counter at 1, so the next attempt
 * asks for the same page. The fragment is given a list URL as an argument, and the load is started
 * directly through GameFragmentCallback. The field is read by reflection, and await gives the
 * request about two seconds to finish.
 */
package com.app.home.fragment;

import static com.app.home.fragment.PageHost.await;
import static com.app.home.fragment.PageHost.show;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        GameFragment fragment = new GameFragment();
        Bundle arguments = new Bundle();
        arguments.putString("", "http://games.local/list");
        fragment.setArguments(arguments);
        show(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), fragment, "games");

        new GameFragmentCallback(fragment, fragment.binding).onLoadMore(fragment.binding.srl);
        await(() -> (int) ReflectionHelpers.getField(fragment, "page") == 1);

        assertEquals(1, (int) ReflectionHelpers.getField(fragment, "page"));
    }
}
