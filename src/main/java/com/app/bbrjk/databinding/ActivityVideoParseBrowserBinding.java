/*
 * Binds the activity_video_parse_browser layout. inflate builds its view tree under a
 * CoordinatorLayout root and passes that root to bind, which finds four required views by ID and
 * constructs the binding, or throws naming the first one not found.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView tipHide;

  @NonNull
  public final MaterialCardView tipLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as a LinearLayout, so the layout's view with ID web must be a LinearLayout for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout web;

  private ActivityVideoParseBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView tipHide, @NonNull MaterialCardView tipLayout,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.tipHide = tipHide;
    this.tipLayout = tipLayout;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so root is the layout's own top view. addView attaches
    // it separately when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the missing view. If tipHide is present
    // but tipLayout is absent, the exception names tipLayout.
    missingId: {
      id = R.id.tipHide;
      AppCompatImageView tipHide = ViewBindings.findChildViewById(rootView, id);
      if (tipHide == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      MaterialCardView tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ActivityVideoParseBrowserBinding((CoordinatorLayout) rootView, tipHide, tipLayout,
          toolbar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
