/*
 * Binds the activity_route layout, giving typed access to its root CoordinatorLayout and seven
 * children: an app bar, an icon card, three image views, a RecyclerView and a title text.
 * Inflation through either inflate overload ends in bind, which resolves the children by id in a
 * fixed order. Construction happens only when every child is found; otherwise the first missing id
 * is named in a NullPointerException.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityRouteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the id app_bar_layout; the field carries the camel-case form of that id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that only bind, which has already verified each view, can create an instance.
   */
  private ActivityRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageview1, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.iconCard = iconCard;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageview1 = imageview1;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that the returned view is the layout root, which bind needs;
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_route, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that view's id; for example, if imageTwo is
    // absent, id is R.id.imageTwo and the later lookups are skipped.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the tree below rootView and returns null when no view has the
      // id; a match of a different class throws ClassCastException on assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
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

      // Reached only after all seven lookups succeed; the root cast here throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityRouteBinding((CoordinatorLayout) rootView, appBarLayout, iconCard,
          imageOne, imageTwo, imageview1, rv, title);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Key 123 gives stringDecrypt the mask 123 ^ 110 = 21 while it builds the message prefix.
    throw new NullPointerException(stringDecrypt("",123).concat(missingId));
  }

    // Decodes pairs of characters into bytes, then reverses a chained XOR with the given key.
    public static String stringDecrypt(String s, int key) {
        try {
            // Two characters encode each byte; an odd final character is dropped.
            int length = s.length() / 2;
            char[] charArray = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // The two lookup-string indexes become the high and low four bits of one byte.
                bytes[index] = (byte) (("" .indexOf(charArray[pos]) << 4) | "" .indexOf(charArray[pos + 1]));
            }
            byte mask = (byte) (key ^ 110);
            // The first byte is undone with a fixed constant because no earlier byte exists to
            // chain from.
            bytes[0] = (byte) (bytes[0] ^ 114);
            for (int index = 1; index < length; index++) {
                // Each step reads the byte decoded just before it, so the order of the loop
                // matters.
                bytes[index] = (byte) (bytes[index] ^ (bytes[index - 1] ^ mask));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed and swallowed instead of reaching bind.
            e.printStackTrace();
            return "";
        }
    }

}
