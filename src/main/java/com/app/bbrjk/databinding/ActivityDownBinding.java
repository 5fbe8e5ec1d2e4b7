/*
 * Holds typed references to the views of the activity_down layout, which has two RecyclerViews, rv
 * and switchRv, told apart only by their ids. Either inflate overload inflates the layout and
 * hands the root to bind, and bind can also be called directly on an existing tree. bind finds
 * seven children in a fixed order and throws on the first one missing. Only then does it create
 * the holder through the private constructor, so no instance exists with a null field.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.bbrjk.view.MarqueeTextView;
import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MarqueeTextView gdtz;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RecyclerView switchRv;

  private ActivityDownBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView back,
      @NonNull MarqueeTextView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
      @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
      @NonNull RecyclerView switchRv) {
    this.rootView = rootView;
    this.back = back;
    this.gdtz = gdtz;
    this.iconCard = iconCard;
    this.rv = rv;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can size the root's layout params. false keeps
    // the return value the inflated root, and the manual addView attaches it afterwards. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id still set to the id just
    // searched. If back is found but gdtz is not, the message names gdtz, and iconCard through
    // switchRv are not looked up at all.
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gdtz;
      MarqueeTextView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switchCard;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchRv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. rv and switchRv share a type,
      // so swapping them would still compile.
      return new ActivityDownBinding((CoordinatorLayout) rootView, back, gdtz, iconCard, rv,
          switchCard, switchLayout, switchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
