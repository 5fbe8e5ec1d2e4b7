/*
 * Binds the item_movie_hot layout: a LinearLayout root with two AppCompatTextViews, newGo and
 * title, and a RecyclerView rv. bind fetches them by id in the order newGo, rv, title and either
 * builds the binding or throws naming the first one missing.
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

public final class ItemMovieHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newGo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  private ItemMovieHotBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView newGo,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. The addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHotBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Example: if newGo is found but rv is null, id is R.id.rv at
    // the break, title is never looked up, and the message names rv.
    missingId: {
      id = R.id.newGo;
      AppCompatTextView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMovieHotBinding((LinearLayout) rootView, newGo, rv, title);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
