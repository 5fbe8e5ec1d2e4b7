/*
 * Binds the fragment_app_list layout, rooted in a CoordinatorLayout, to six child views of mixed
 * library and app types. inflate creates the tree and passes its root to bind. bind resolves all
 * six children by id in the order the fields are declared and throws with the resource name of the
 * first missing id. The result only holds these references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.bbrjk.view.MarqueeTextView;
import com.app.video.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Typed as MarqueeTextView, so the view with id gdtz must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView gdtz;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatImageView sx;

  private FragmentAppListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MarqueeTextView gdtz,
      @NonNull LinearLayout layout, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull AppCompatImageView sx) {
    this.rootView = rootView;
    this.fab = fab;
    this.gdtz = gdtz;
    this.layout = layout;
    this.rv = rv;
    this.srl = srl;
    this.sx = sx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root, which bind needs; addView attaches it only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below. id is set before each search, so a missing
    // srl after fab, gdtz, layout and rv were found reports the srl id.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gdtz;
      MarqueeTextView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.sx;
      AppCompatImageView sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      return new FragmentAppListBinding((CoordinatorLayout) rootView, fab, gdtz, layout, rv, srl,
          sx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
