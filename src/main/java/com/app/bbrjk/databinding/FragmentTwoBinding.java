/*
 * Binds the fragment_two layout: a LinearLayout root with three MaterialCardViews, an
 * AppCompatImageView named list, two AppCompatTextViews, a TabLayout and a ViewPager2. inflate
 * builds the tree and delegates to bind, which finds all eight children by id in a fixed order. It
 * either builds the binding or throws naming the first missing id, so callers never see a
 * half-filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTwoBinding implements ViewBinding {
  /**
   * The LinearLayout root, kept apart from the looked-up children and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView list;

  @NonNull
  public final MaterialCardView listCard;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView list, @NonNull MaterialCardView listCard,
      @NonNull MaterialCardView searchCard, @NonNull AppCompatTextView subtitle,
      @NonNull TabLayout tabs, @NonNull AppCompatTextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.list = list;
    this.listCard = listCard;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only provides layout params, and attaching is left
    // to the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it holds the view that failed. Example:
    // if iconCard, list, listCard, searchCard, subtitle and tabs are found but title is null, id
    // is R.id.title and viewpager is never looked up.
    missingId: {
      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.list;
      AppCompatImageView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listCard;
      MaterialCardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must be a LinearLayout.
      return new FragmentTwoBinding((LinearLayout) rootView, iconCard, list, listCard, searchCard,
          subtitle, tabs, title, viewpager);
    }
    // Readable name of the failing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
