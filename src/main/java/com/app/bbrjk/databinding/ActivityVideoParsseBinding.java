/*
 * Binds the activity_video_parsse layout to seven typed references under a CoordinatorLayout root,
 * among them a list, Material text input views and the player library's VideoView. inflate turns
 * the layout into a view tree and passes its root to bind, which fetches each view by ID in field
 * order. The private constructor runs only when every lookup succeeds; otherwise bind throws with
 * the name of the first missing ID.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoParsseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView moviesRv;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Uses the player library's VideoView type. The view with ID videoview must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView videoview;

  private ActivityVideoParsseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
      @NonNull RecyclerView moviesRv, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fab = fab;
    this.moviesRv = moviesRv;
    this.textInputEditText = textInputEditText;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root stays detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is the layout's top view for bind. addView attaches it
    // afterward when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_parsse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParsseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. Because it is set before each call, breaking out
    // leaves the first missing ID, for example moviesRv if ctl and fab were found but moviesRv was
    // not.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      RecyclerView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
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

      return new ActivityVideoParsseBinding((CoordinatorLayout) rootView, ctl, fab, moviesRv,
          textInputEditText, textInputLayout1, toolbar, videoview);
    }
    // Turns the numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
