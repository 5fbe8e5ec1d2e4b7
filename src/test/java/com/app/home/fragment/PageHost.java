/*
 * Attaches fragments to a bare activity, builds JSON reply bodies for them and drains the
 * Robolectric main looper, so that work posted by fragments and adapters is visible to the tests
 * by the time a helper returns.
 */
package com.app.home.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shows the home pages in a plain activity and hands them replies as their requests would get them. */
final class PageHost {

    private PageHost() {
    }

    static <T extends Fragment> T show(AppCompatActivity activity, T fragment, String tag) {
        // commitNow means the fragment's view exists on return; the idle then runs anything it
        // posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 200 times, 10 ms apart (about two seconds), draining the looper before each
        // sleep; a timeout returns silently, so callers assert the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Rows as the list services send them, each a map with one numeric field. */
    static List<Map<String, String>> rows(int count) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Values count from 1, so rows(3) gives three maps holding 1, 2 and 3.
            list.add(Collections.singletonMap("", String.valueOf(i + 1)));
        }
        return list;
    }

    /** A reply body: the value under the keys, outermost first. */
    static String json(Object value, String... keys) {
        // Wraps from the innermost key outward, so json(v, "a", "b") gives {"a":{"b":v}}; with no
        // keys, v itself is serialised.
        for (int i = keys.length - 1; i >= 0; i--) {
            value = Collections.singletonMap(keys[i], value);
        }
        return new Gson().toJson(value);
    }

    /** Counts the rows the list's adapter reports as inserted while the load runs. */
    static int inserted(RecyclerView rv, Runnable load) {
        // A one-element array lets the anonymous observer update the count.
        int[] count = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int n) {
                count[0] += n;
            }
        });
        load.run();
        // Drains the looper so that insertions posted during the load are counted before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        return count[0];
    }
}
