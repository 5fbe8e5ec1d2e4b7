/*
 * Wraps a fragment_one view tree, rooted at a NestedScrollView, and exposes its eight required
 * children as typed final fields. Both inflate overloads create the tree and hand it to bind,
 * which looks each child up by id in a fixed order and either returns the filled binding or throws
 * naming the first id it could not find.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.bbrjk.view.MarqueeTextView;
import com.app.video.R;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentOneBinding implements ViewBinding {
  /**
   * The tree's root. bind casts it into this field and getRoot returns it; it is not looked up by
   * id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MarqueeTextView gdtz;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private FragmentOneBinding(@NonNull NestedScrollView rootView, @NonNull BannerViewPager banner,
      @NonNull MarqueeTextView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
      @NonNull MaterialCardView searchCard, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.gdtz = gdtz;
    this.iconCard = iconCard;
    this.rv = rv;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and the
    // addView below does any attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. Example: if
    // banner through text are found but title is null, id equals R.id.title at the break and the
    // thrown message names that resource. Lookups after the failing one never run.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentOneBinding((NestedScrollView) rootView, banner, gdtz, iconCard, rv,
          searchCard, subtitle, text, title);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
