/*
 * Binds the fragment_four layout, whose root is a NestedScrollView, to twenty-four typed child
 * views: Material cards, text views and one RecyclerView. The inflate overloads build the tree and
 * pass its root to bind, which resolves every child by id before calling the private constructor,
 * so a FragmentFourBinding never holds a null field. If any child is absent, bind stops at the
 * first one and throws a NullPointerException naming it. The binding keeps no state besides these
 * references.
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

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView five;

  @NonNull
  public final MaterialCardView four;

  @NonNull
  public final AppCompatTextView fourContent;

  @NonNull
  public final AppCompatTextView fourName;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialCardView itemFour;

  @NonNull
  public final MaterialCardView itemOne;

  @NonNull
  public final MaterialCardView itemThree;

  @NonNull
  public final MaterialCardView itemTwo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView one;

  @NonNull
  public final AppCompatTextView oneContent;

  @NonNull
  public final AppCompatTextView oneName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final MaterialCardView three;

  @NonNull
  public final AppCompatTextView threeContent;

  @NonNull
  public final AppCompatTextView threeName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialCardView two;

  @NonNull
  public final AppCompatTextView twoContent;

  @NonNull
  public final AppCompatTextView twoName;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null.
   * Parameters are positional and many share a type, so the order here must match the call in bind
   * exactly.
   */
  private FragmentFourBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView five,
      @NonNull MaterialCardView four, @NonNull AppCompatTextView fourContent,
      @NonNull AppCompatTextView fourName, @NonNull MaterialCardView iconCard,
      @NonNull MaterialCardView itemFour, @NonNull MaterialCardView itemOne,
      @NonNull MaterialCardView itemThree, @NonNull MaterialCardView itemTwo,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView one,
      @NonNull AppCompatTextView oneContent, @NonNull AppCompatTextView oneName,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView subtitle, @NonNull MaterialCardView three,
      @NonNull AppCompatTextView threeContent, @NonNull AppCompatTextView threeName,
      @NonNull AppCompatTextView title, @NonNull MaterialCardView two,
      @NonNull AppCompatTextView twoContent, @NonNull AppCompatTextView twoName) {
    // Each parameter is stored as is; the binding adds no listeners and changes no view state.
    this.rootView = rootView;
    this.content = content;
    this.five = five;
    this.four = four;
    this.fourContent = fourContent;
    this.fourName = fourName;
    this.iconCard = iconCard;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.name = name;
    this.one = one;
    this.oneContent = oneContent;
    this.oneName = oneName;
    this.rv = rv;
    this.size = size;
    this.subtitle = subtitle;
    this.three = three;
    this.threeContent = threeContent;
    this.threeName = threeName;
    this.title = title;
    this.two = two;
    this.twoContent = twoContent;
    this.twoName = twoName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the NestedScrollView root rather than parent; addView attaches
    // it afterwards only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all twenty-four lookups one shared failure path: a null result
    // breaks out, and because id was set just before the search, it still holds the missing view's
    // id.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups follow the fields' alphabetical order, not numeric order, so five is checked
      // before four; when several views are missing, this order decides which id is reported.
      id = R.id.five;
      MaterialCardView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      MaterialCardView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.fourContent;
      AppCompatTextView fourContent = ViewBindings.findChildViewById(rootView, id);
      if (fourContent == null) {
        break missingId;
      }

      id = R.id.fourName;
      AppCompatTextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.itemFour;
      MaterialCardView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.itemOne;
      MaterialCardView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemThree;
      MaterialCardView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      MaterialCardView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // one is a MaterialCardView while oneName and oneContent are text views. Each lookup casts
      // to its declared type, so a view of another class under the same id throws
      // ClassCastException here instead of the missing-view error.
      id = R.id.one;
      MaterialCardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneContent;
      AppCompatTextView oneContent = ViewBindings.findChildViewById(rootView, id);
      if (oneContent == null) {
        break missingId;
      }

      id = R.id.oneName;
      AppCompatTextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      // rv is resolved like the cards, and a missing rv is reported before size, subtitle and the
      // later ids are even searched.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // This id is subtitle in lower case, distinct from the subTitle id used by the dialog
      // bindings.
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialCardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeContent;
      AppCompatTextView threeContent = ViewBindings.findChildViewById(rootView, id);
      if (threeContent == null) {
        break missingId;
      }

      id = R.id.threeName;
      AppCompatTextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialCardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoContent;
      AppCompatTextView twoContent = ViewBindings.findChildViewById(rootView, id);
      if (twoContent == null) {
        break missingId;
      }

      id = R.id.twoName;
      AppCompatTextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. A swapped pair of MaterialCardView or
      // AppCompatTextView values would still compile, so keep this list aligned with the
      // constructor when adding or removing a view.
      return new FragmentFourBinding((NestedScrollView) rootView, content, five, four, fourContent,
          fourName, iconCard, itemFour, itemOne, itemThree, itemTwo, name, one, oneContent, oneName,
          rv, size, subtitle, three, threeContent, threeName, title, two, twoContent, twoName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing twoName after twenty-three found views reports the twoName id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
