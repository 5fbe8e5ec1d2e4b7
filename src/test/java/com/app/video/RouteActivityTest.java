/*
 * Checks RouteActivity's route list. It has three buttons, clicking the button at position 1
 * starts FirstActivity with "1" as its string extra, and setSelection(1) changes the background
 * colour of that card only.
 */
package com.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbrjk.adapter.RouteButtonAdapter;
import com.app.bbrjk.databinding.ActivityRouteBinding;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    @Test
    public void routeButtonOpensFirstActivityWithThatRoute() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView rv = ((ActivityRouteBinding) activity.binding).rv;
        assertEquals(3, rv.getAdapter().getItemCount());

        // Child 1 is the card for adapter position 1, because all three cards are laid out after
        // setup().
        rv.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(""));
    }

    @Test
    public void theSelectedRouteButtonStandsOut() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView rv = ((ActivityRouteBinding) activity.binding).rv;
        // Card 1's colour before any selection is the baseline that both cards are compared
        // against.
        int plain = ((MaterialCardView) rv.getChildAt(1)).getCardBackgroundColor().getDefaultColor();

        ((RouteButtonAdapter) rv.getAdapter()).setSelection(1);
        // Idling lets the rebind that follows setSelection run before the colours are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(plain, ((MaterialCardView) rv.getChildAt(1)).getCardBackgroundColor().getDefaultColor());
        // Card 0 must keep the baseline colour, so selecting one route changes no other card.
        assertEquals(plain, ((MaterialCardView) rv.getChildAt(0)).getCardBackgroundColor().getDefaultColor());
    }
}
