/*
 * Binds the activity_search_app layout: a root CoordinatorLayout and twelve children, including an
 * app bar, three MaterialCardViews for back, card_one and card_two, a search card with its icons
 * and edit text, a SmartRefreshLayout, a RecyclerView and a title. Callers inflate through either
 * inflate overload or call bind on an existing root. bind resolves every child id in a fixed order
 * and creates the binding only if all twelve exist; the first absent id is reported by resource
 * name in a NullPointerException.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The id back is bound as a MaterialCardView, so the layout must declare that view with this
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final AppCompatImageView searchHot;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * The editable search input; bind requires it to be an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText searchText;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only way to obtain an instance is through bind after all twelve views were
   * found.
   */
  private ActivitySearchAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView back,
      @NonNull ConstraintLayout bottom, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull RecyclerView rv,
      @NonNull MaterialCardView searchCard, @NonNull AppCompatImageView searchHot,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchText,
      @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bottom = bottom;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.rv = rv;
    this.searchCard = searchCard;
    this.searchHot = searchHot;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that the inflated root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    // attachToParent true assumes a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the missing view's id. For
    // example, with every view present except search_icon, ten lookups succeed and the block exits
    // with id equal to R.id.search_icon.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Resource ids here use snake_case, such as card_one, while the fields use the camel-case
      // form.
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_card;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.search_hot;
      AppCompatImageView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text;
      AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast happens here and throws
      // ClassCastException for a root that is not a CoordinatorLayout.
      return new ActivitySearchAppBinding((CoordinatorLayout) rootView, appBarLayout, back, bottom,
          cardOne, cardTwo, rv, searchCard, searchHot, searchIcon, searchText, srl, title);
    }
    // Names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Key 14 gives stringDecrypt the mask 14 ^ 73 = 71 while it decodes the message prefix.
    throw new NullPointerException(stringDecrypt("",14).concat(missingId));
  }

    // Decodes pairs of characters into bytes, then reverses a chained XOR with the given key.
    public static String stringDecrypt(String s, int key) {
        try {
            // Each pair of input characters yields one byte, so the output is half the input
            // length, rounded down.
            int length = s.length() / 2;
            char[] charArray = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Packs the lookup-string indexes of the two characters as the high and low nibble
                // of one byte.
                bytes[index] = (byte) (("" .indexOf(charArray[pos]) << 4) | "" .indexOf(charArray[pos + 1]));
            }
            byte mask = (byte) (key ^ 73);
            // The first byte uses a fixed constant because there is no earlier decoded byte to
            // chain from.
            bytes[0] = (byte) (bytes[0] ^ 31);
            for (int index = 1; index < length; index++) {
                // Reads the previous byte after it has been decoded, so the bytes must be
                // processed from first to last.
                bytes[index] = (byte) (bytes[index] ^ (bytes[index - 1] ^ mask));
            }
            // The second argument is the charset name for the conversion; an unknown name throws
            // into the catch below.
            return new String(bytes, "");
        } catch (Exception e) {
            // All exceptions are printed and swallowed, so bind still throws its own
            // NullPointerException with the fallback prefix.
            e.printStackTrace();
            return "";
        }
    }

}
