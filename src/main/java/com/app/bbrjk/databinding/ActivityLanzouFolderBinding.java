/*
 * Gives typed, non-null access to the views of the activity_lanzou_folder layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and pass it to bind, and bind also
 * accepts a tree inflated elsewhere. bind resolves every required id before calling the private
 * constructor, so an instance exists only when all five views were found. If any view is missing,
 * bind throws rather than return a partial binding.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLanzouFolderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so bind is the only way to get an instance and all five views are always present.
   * back and contentCard share a type, so the argument order in bind must match this list or the
   * two cards would be swapped silently.
   */
  private ActivityLanzouFolderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView back, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView contentCard, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.contentCard = contentCard;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters for the root here; attaching is done by
    // the step below.
    View root = inflater.inflate(R.layout.activity_lanzou_folder, parent, false);
    // Passing true with a null parent fails at parent.addView, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzouFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id holding the lookup that
    // failed.
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentCard;
      MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityLanzouFolderBinding((CoordinatorLayout) rootView, back, content,
          contentCard, rv, srl);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so a layout
    // without rv fails with a message naming rv's resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
