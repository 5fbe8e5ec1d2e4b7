/*
 * Binds the activity_task layout, whose root is a LinearLayout, to ten typed references to views
 * inside it. inflate produces the view tree from the layout and hands its root to bind. bind
 * locates each view by ID, in the same order as the fields, and builds the binding only when every
 * one is present. If any view is missing, bind throws instead and names the first missing ID, so
 * code using a binding can read all fields without null checks.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatEditText searchEdit;

  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView back,
      @NonNull MaterialButton button, @NonNull MaterialButton button1,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView name, @NonNull RecyclerView rv,
      @NonNull AppCompatEditText searchEdit) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.button1 = button1;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.content = content;
    this.img = img;
    this.name = name;
    this.rv = rv;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's top view and the parent only contributes
    // layout parameters. Attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found. With
    // back, button and button1 present but cardOne missing, the error reports cardOne.
    int id;
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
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

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityTaskBinding((LinearLayout) rootView, back, button, button1, cardOne,
          cardTwo, content, img, name, rv, searchEdit);
    }
    // Resolves the ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
