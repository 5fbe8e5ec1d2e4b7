/*
 * Binds the activity_music_qq layout to typed fields: a collapsing toolbar with search input, a
 * RecyclerView, a progress indicator and a bottom player section with icon, two names and play
 * controls, inside a CoordinatorLayout root. The same thirteen ids and types are resolved as for
 * the other music layout binding, but against this layout. inflate creates the view tree and
 * passes it to bind. bind builds an instance only after every lookup succeeds, so no field is ever
 * null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMusicQqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding can only come from bind with every view present. nameOne and nameTwo
   * share a type, as do icon and play. The argument order in bind must follow this list, or those
   * pairs would be swapped without any compile error.
   */
  private ActivityMusicQqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bottom, @NonNull CollapsingToolbarLayout ctl,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView nameOne,
      @NonNull AppCompatTextView nameTwo, @NonNull AppCompatImageView play,
      @NonNull MaterialCardView playCard, @NonNull LinearLayout playLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rv,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputLayout textInputLayout1,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ctl = ctl;
    this.icon = icon;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.play = play;
    this.playCard = playCard;
    this.playLayout = playLayout;
    this.progressBar = progressBar;
    this.rv = rv;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
  }

  /**
   * The CoordinatorLayout return type relies on bind having cast the root before construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicQqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. Any attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_music_qq, parent, false);
    // A true value with a null parent fails at addView, so callers asking to attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicQqBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view that was
    // not found. If nameTwo and rv are both missing, the message names nameTwo.
    missingId: {
      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      // A view under this id that is not an AppCompatImageView throws ClassCastException here
      // instead of being reported as missing.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameOne;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.nameTwo;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playCard;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      // Distinct from playCard and playLayout: each lookup matches one id and checks it against
      // its own declared type.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The edit text is located directly under rootView by id, so the lookup does not depend on
      // it being inside textInputLayout1.
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups have produced views. Arguments must stay in
      // constructor order, and the root must be a CoordinatorLayout.
      return new ActivityMusicQqBinding((CoordinatorLayout) rootView, bottom, ctl, icon, nameOne,
          nameTwo, play, playCard, playLayout, progressBar, rv, textInputEditText1,
          textInputLayout1, toolbar);
    }
    // getResourceName maps the failing id to its resource name, so the exception tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
