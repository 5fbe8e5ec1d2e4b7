package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbrjk.adapter.RouteButtonAdapter;
import com.app.bbrjk.databinding.ItemRouteButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RouteButtonAdapterTest {

    @Test
    public void bindsEachRouteAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<HashMap<String, Object>> routes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> route = new HashMap<>();
            route.put("", "route " + i);
            routes.add(route);
        }
        RouteButtonAdapter adapter = new RouteButtonAdapter(routes);
        Object[] tapped = new Object[2];
        adapter.setOnItemClickListener((view, item, position) -> {
            tapped[0] = item;
            tapped[1] = position;
        });
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(rv, new FrameLayout.LayoutParams(720, 1280));
        activity.setContentView(root);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);

        assertEquals(3, rv.getChildCount());
        View second = rv.getChildAt(1);
        assertEquals("route 1", ItemRouteButtonBinding.bind(second).text.getText().toString());
        second.performClick();
        assertSame(routes.get(1), tapped[0]);
        assertEquals(1, tapped[1]);
    }
}
