/*
 * Binds the item_banner layout to typed fields. Unlike the card-rooted item bindings, its root is
 * a RelativeLayout, and the card is a child found by id. The inflate overloads build the tree and
 * pass its root to bind. bind resolves three required children in order, then casts the root, and
 * throws on the first missing id.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView title;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatImageView imageview1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static String stringDecrypt(String orderKey, int xorKey) {
    String text = "";
    byte[] xor = null;
    try {
      char[] ch = orderKey.toCharArray();
      int length = (ch.length / 2);
      xor = new byte[length];

      byte temp = 0;
      byte result = 0;

      for (int i = 0; i < length; ++i) {
        temp = (byte) ((("").indexOf(ch[i * 2])) << 4);
        xor[i] = (byte) (temp | ("").indexOf(ch[i * 2 + 1]));
      }

      byte b = (byte) (xorKey ^ (0x33 + 0x21));
      result = (byte) (14 ^ xor[0]);
      xor[0] = result;

      for (int i = 1; i < length; ++i) {
        result = (byte) (result ^ (xor[i]) ^ b);
        xor[i] = result;
      }

      text = new String(xor, "");

    } catch (Exception e) {
      e.printStackTrace();
    }

    return text;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent supplies layout params, and
    // addView below attaches explicitly. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the three lookups stores its id first, so a break leaves id naming the first missing
    // child.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last. A root of another type passes every lookup and then
      // throws ClassCastException here.
      return new ItemBannerBinding((RelativeLayout) rootView, cardview, imageview1, title);
    }
    // Converts the failing id to its resource name. An id these resources do not contain throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that name.
    throw new NullPointerException(stringDecrypt("", 0x23).concat(missingId));
  }
}
