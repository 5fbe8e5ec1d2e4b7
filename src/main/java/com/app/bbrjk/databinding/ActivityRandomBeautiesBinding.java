/*
 * Binds the activity_random_beauties layout: its root CoordinatorLayout plus eight child views,
 * among them two buttons, a card and a VideoView from the doikki player library. Both inflate
 * overloads funnel into bind, which checks each child id in turn and builds the instance only if
 * all eight are present. The first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityRandomBeautiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  /**
   * The view with id linear must be a ConstraintLayout in this layout, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final VideoView videoview;

  /**
   * Called only from bind, after every view argument has passed its null check.
   */
  private ActivityRandomBeautiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat bottom,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout linear,
      @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottom = bottom;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.linear = linear;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step so
    // that bind receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_random_beauties, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block with id set to the id just searched; for example, if only
    // button2 is missing, id is R.id.button2 at the exit.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type passes every null
      // check and then throws ClassCastException.
      return new ActivityRandomBeautiesBinding((CoordinatorLayout) rootView, appbar, bottom,
          button1, button2, card, linear, toolbar, videoview);
    }
    // Resolves the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // With key 58, stringDecrypt derives the mask 58 ^ 21 = 47 while building the message prefix.
    throw new NullPointerException(stringDecrypt("",58).concat(missingId));
  }

    // Decodes pairs of characters into bytes, then reverses a chained XOR with the given key.
    public static String stringDecrypt(String s, int key) {
        try {
            // Each output byte takes two characters of input.
            int length = s.length() / 2;
            char[] charArray = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Looks up each character's index in the lookup string and packs the pair as high
                // and low nibble of one byte.
                bytes[index] = (byte) (("" .indexOf(charArray[pos]) << 4) | "" .indexOf(charArray[pos + 1]));
            }
            byte mask = (byte) (key ^ 21);
            // The first byte has no predecessor, so it is undone with a fixed constant instead of
            // the mask.
            bytes[0] = (byte) (bytes[0] ^ 22);
            for (int index = 1; index < length; index++) {
                // Uses the previous byte after it was decoded, so the chain only comes out right
                // when processed in ascending order.
                bytes[index] = (byte) (bytes[index] ^ (bytes[index - 1] ^ mask));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Failures are printed and swallowed; the caller gets the fallback value instead of an
            // exception.
            e.printStackTrace();
            return "";
        }
    }

}
