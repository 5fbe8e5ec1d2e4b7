/*
 * View binding for a layout with a CoordinatorLayout root and eighteen named children: cards, text
 * and image views, a button, a LinearLayout, two RecyclerViews and a WebView. inflate loads the
 * layout and hands the root to bind. bind looks up every child by id in a fixed order and either
 * builds the binding with all views present or throws naming the first missing id. Callers read
 * the public fields after inflation, and filling the lists and the WebView is left to them.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and set once in the private constructor, and only bind creates instances, after
 * every view has been found.
 */
public final class ActivityAppDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final MaterialCardView hot;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MaterialCardView loveCard;

  @NonNull
  public final AppCompatImageView loveIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView rjjt;

  /**
   * rv and rv1 are two separate RecyclerViews, and each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final AppCompatTextView size;

  /**
   * The WebView is looked up like the other views, and its settings and content are left to the
   * caller.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build one. The parameter order matches the field order.
   */
  private ActivityAppDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView back, @NonNull MaterialCardView bottom,
      @NonNull AppCompatTextView content, @NonNull MaterialButton download,
      @NonNull MaterialCardView hot, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView info, @NonNull AppCompatImageView infoImage,
      @NonNull LinearLayout linear, @NonNull MaterialCardView loveCard,
      @NonNull AppCompatImageView loveIcon, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView rjjt, @NonNull RecyclerView rv, @NonNull RecyclerView rv1,
      @NonNull MaterialCardView shareCard, @NonNull AppCompatTextView size,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.content = content;
    this.download = download;
    this.hot = hot;
    this.image = image;
    this.info = info;
    this.infoImage = infoImage;
    this.linear = linear;
    this.loveCard = loveCard;
    this.loveIcon = loveIcon;
    this.name = name;
    this.rjjt = rjjt;
    this.rv = rv;
    this.rv1 = rv1;
    this.shareCard = shareCard;
    this.size = size;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and only added by hand when
    // requested, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the error path can read which lookup failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      // download is a MaterialButton, unlike the cards around it. The generic lookup is cast to
      // the declared type, so a different widget class in the layout throws ClassCastException at
      // this assignment.
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.hot;
      MaterialCardView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoImage;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.linear;
      // findChildViewById searches the views below the root but not the root itself, so linear can
      // sit at any depth.
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loveCard;
      MaterialCardView loveCard = ViewBindings.findChildViewById(rootView, id);
      if (loveCard == null) {
        break missingId;
      }

      id = R.id.loveIcon;
      AppCompatImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rjjt;
      AppCompatTextView rjjt = ViewBindings.findChildViewById(rootView, id);
      if (rjjt == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.shareCard;
      MaterialCardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.webview;
      // webview is the last lookup, so reaching the return means all eighteen views were found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityAppDetailsBinding((CoordinatorLayout) rootView, back, bottom, content,
          download, hot, image, info, infoImage, linear, loveCard, loveIcon, name, rjjt, rv, rv1,
          shareCard, size, webview);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, because every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
