/*
 * Binds the activity_cgw layout to a holder with one typed field per required view. The inflate
 * overloads inflate the layout and pass its root to bind, while bind alone can wrap an already
 * inflated tree. bind searches for the six ids in a fixed order, and throws on the first miss
 * instead of returning a partly filled holder. A successful result therefore always has non-null
 * fields and a CoordinatorLayout root.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.video.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCgwBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCgwBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
      @NonNull TabLayout tab, @NonNull TextInputEditText textInputEditText,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fab = fab;
    this.tab = tab;
    this.textInputEditText = textInputEditText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCgwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCgwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create fitting layout params while still
    // returning the layout's own root, which bind expects. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_cgw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCgwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl;
      // The lookup's return type is inferred from this variable. A view with the ctl id but of an
      // unrelated class therefore fails here with a ClassCastException instead of yielding null.
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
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

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // CoordinatorLayout.
      return new ActivityCgwBinding((CoordinatorLayout) rootView, ctl, fab, tab, textInputEditText,
          toolbar, viewPager);
    }
    // Callers see a NullPointerException, not a dedicated exception type, when the layout lacks
    // any of the six ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
