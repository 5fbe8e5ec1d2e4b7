/*
 * View binding for a LinearLayout root that holds back, cardOne and cardTwo cards and a
 * RecyclerView named rv. inflate loads the layout and calls bind, which looks up each view by id
 * in a fixed order and either builds the binding or throws naming the first id not found.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAtlasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * The RecyclerView shows nothing until the caller sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances only come from bind, with all four views present.
   */
  private ActivityAtlasBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView back,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand only on request, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any missing view to one error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // rv is looked up last, so when several views are missing the error names the first in the
      // order back, cardOne, cardTwo, rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityAtlasBinding((LinearLayout) rootView, back, cardOne, cardTwo, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the missing view, so the error points at the
    // exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
