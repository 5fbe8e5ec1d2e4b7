/*
 * Binds the activity_movie_details layout to typed fields: an app bar with toolbar, an image,
 * several text views, an inner LinearLayout and a RecyclerView under a CoordinatorLayout root.
 * Both inflate overloads produce the view tree and pass it to bind, which looks up all nine ids in
 * a fixed order. A successful bind means every field holds a live view from that tree. A missing
 * view stops the lookups and ends in a NullPointerException naming its resource.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView pubdate;

  @NonNull
  public final AppCompatTextView remarks;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Four of the arguments are AppCompatTextView (content, name, pubdate, remarks), so the order
   * used in bind must match this list exactly or texts would land in the wrong fields without any
   * compile error.
   */
  private ActivityMovieDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView image, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView pubdate,
      @NonNull AppCompatTextView remarks, @NonNull RecyclerView rv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.pubdate = pubdate;
    this.remarks = remarks;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout type instead of View, so callers can use coordinator features
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which is what bind
    // needs. A true attachToParent is honoured afterwards by addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches below rootView by id alone, so it does not matter how deep each view
    // is nested, for example whether toolbar sits inside appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The view with id layout must really be a LinearLayout; a different view type under this id
      // throws ClassCastException at this assignment rather than returning null.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pubdate;
      AppCompatTextView pubdate = ViewBindings.findChildViewById(rootView, id);
      if (pubdate == null) {
        break missingId;
      }

      id = R.id.remarks;
      AppCompatTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires a
      // CoordinatorLayout.
      return new ActivityMovieDetailsBinding((CoordinatorLayout) rootView, appbar, content, image,
          layout, name, pubdate, remarks, rv, toolbar);
    }
    // id holds whichever lookup broke out; for a layout lacking pubdate and rv, the message names
    // pubdate, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
