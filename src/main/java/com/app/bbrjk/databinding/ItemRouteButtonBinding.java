/*
 * Binds the item_route_button layout, a card root holding one text view. Both inflate overloads
 * end in bind, which finds the text view once and either returns the binding or throws with the
 * missing view's resource name, after a prefix built by stringDecrypt.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRouteButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemRouteButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_route_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteButtonBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the resource whose lookup returned null, which is what the
    // exception reports.
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root of another view type throws
      // ClassCastException at this point.
      return new ItemRouteButtonBinding((MaterialCardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 26) + missingId);
  }

  // Decodes a hex string whose bytes are chained with XOR.
  public static String stringDecrypt(String encoded, int key) {
    String str = "";
    try {
      int length = encoded.length() / 2;
      char[] charArray = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] =
            (byte) (("".indexOf(charArray[index * 2]) << 4)
                | "".indexOf(charArray[(index * 2) + 1]));
      }

      // Key 26 gives mask 0x1a ^ 0x2f = 0x35, and the first byte is XORed with the fixed 0x77
      // instead.
      byte mask = (byte) (key ^ 0x2f);
      byte current = (byte) (bytes[0] ^ 0x77);
      bytes[0] = current;

      // Decoding is chained, so changing one input byte alters that output byte and every one
      // after it.
      for (int index = 1; index < length; index++) {
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }

      return new String(bytes, str);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
