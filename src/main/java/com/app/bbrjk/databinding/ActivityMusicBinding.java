/*
 * Binds the activity_music layout to typed fields: a toolbar with a search field and tabs, a main
 * ViewPager2, a player bar with buttons, slider and progress indicator, and a sheet with its own
 * ViewPager2 and controls, all under a CoordinatorLayout root. inflate builds the tree and always
 * hands it to bind. bind resolves all twenty-four ids in a fixed order and builds the binding only
 * when every one is found. The first missing view stops the lookups and becomes a
 * NullPointerException naming its resource. The binding holds the view references and no other
 * state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.video.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView listButton;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final AppCompatImageView sheetIcon;

  @NonNull
  public final AppCompatImageView sheetListButton;

  @NonNull
  public final AppCompatTextView sheetName;

  @NonNull
  public final MaterialButton sheetPlayButton;

  @NonNull
  public final AppCompatTextView sheetSubname;

  @NonNull
  public final ViewPager2 sheetViewpager;

  @NonNull
  public final AppCompatTextView singerName;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded. Many arguments
   * share a type: seven AppCompatImageView, five AppCompatTextView and two ViewPager2. The
   * positional call in bind must therefore match this order, or views would be assigned to the
   * wrong fields with no compile error.
   */
  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottom, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView listButton, @NonNull AppCompatTextView max,
      @NonNull AppCompatImageView nextButton, @NonNull FloatingActionButton playFab,
      @NonNull AppCompatImageView prevButton, @NonNull CircularProgressIndicator progressCircular,
      @NonNull Slider seekbar, @NonNull LinearLayout sheet, @NonNull AppCompatImageView sheetIcon,
      @NonNull AppCompatImageView sheetListButton, @NonNull AppCompatTextView sheetName,
      @NonNull MaterialButton sheetPlayButton, @NonNull AppCompatTextView sheetSubname,
      @NonNull ViewPager2 sheetViewpager, @NonNull AppCompatTextView singerName,
      @NonNull AppCompatTextView songName, @NonNull AppCompatImageView switchButton,
      @NonNull TabLayout tabs, @NonNull TextInputEditText textInputEditText1,
      @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imageBack = imageBack;
    this.listButton = listButton;
    this.max = max;
    this.nextButton = nextButton;
    this.playFab = playFab;
    this.prevButton = prevButton;
    this.progressCircular = progressCircular;
    this.seekbar = seekbar;
    this.sheet = sheet;
    this.sheetIcon = sheetIcon;
    this.sheetListButton = sheetListButton;
    this.sheetName = sheetName;
    this.sheetPlayButton = sheetPlayButton;
    this.sheetSubname = sheetSubname;
    this.sheetViewpager = sheetViewpager;
    this.singerName = singerName;
    this.songName = songName;
    this.switchButton = switchButton;
    this.tabs = tabs;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which is safe only because bind
   * casts the root to that type before construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself. Attaching, when
    // requested, happens by addView afterwards, and a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and each one first stores its id. The first null breaks out
    // with id naming that view, so if both seekbar and tabs are absent, only seekbar is reported.
    missingId: {
      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.listButton;
      AppCompatImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playFab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.prevButton;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // The assignment fixes the expected type: a view with this id that is not a
      // CircularProgressIndicator throws ClassCastException instead of being treated as missing.
      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.sheetIcon;
      AppCompatImageView sheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (sheetIcon == null) {
        break missingId;
      }

      id = R.id.sheetListButton;
      AppCompatImageView sheetListButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetListButton == null) {
        break missingId;
      }

      id = R.id.sheetName;
      AppCompatTextView sheetName = ViewBindings.findChildViewById(rootView, id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheetPlayButton;
      MaterialButton sheetPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetPlayButton == null) {
        break missingId;
      }

      id = R.id.sheetSubname;
      AppCompatTextView sheetSubname = ViewBindings.findChildViewById(rootView, id);
      if (sheetSubname == null) {
        break missingId;
      }

      // sheetViewpager and viewPager are separate ids; each ViewPager2 field receives the view
      // found under its own id.
      id = R.id.sheetViewpager;
      ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sheetViewpager == null) {
        break missingId;
      }

      id = R.id.singerName;
      AppCompatTextView singerName = ViewBindings.findChildViewById(rootView, id);
      if (singerName == null) {
        break missingId;
      }

      id = R.id.songName;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.switchButton;
      AppCompatImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The edit text is looked up by its own id under rootView, not through textInputLayout1, so
      // the search does not depend on how the two are nested.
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all twenty-four lookups returned non-null; the argument order here must
      // follow the constructor's parameter list.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, bottom, imageBack, listButton,
          max, nextButton, playFab, prevButton, progressCircular, seekbar, sheet, sheetIcon,
          sheetListButton, sheetName, sheetPlayButton, sheetSubname, sheetViewpager, singerName,
          songName, switchButton, tabs, textInputEditText1, textInputLayout1, toolbar, viewPager);
    }
    // Reached only by a break from the block above; getResourceName turns the numeric id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
