/*
 * Binds the fragment_three layout: a LinearLayout root with two MaterialCardViews, a RecyclerView
 * and two AppCompatTextViews. inflate creates the tree and delegates to bind, which fetches the
 * five children by id in declaration order. It stops at the first null and throws with that id's
 * name instead of building a partial binding.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentThreeBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot because it is the view callers attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView iconCard,
      @NonNull RecyclerView rv, @NonNull MaterialCardView searchCard,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.rv = rv;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the single addView below is the only attach. A null
    // parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the error path knows which view failed. Example: if iconCard
    // and rv are found but searchCard is null, id is R.id.searchCard, and subtitle and title are
    // never looked up.
    missingId: {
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

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentThreeBinding((LinearLayout) rootView, iconCard, rv, searchCard, subtitle,
          title);
    }
    // Resource name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
