/*
 * Wraps one inflated item_play_list_two layout and gives typed access to its image, its inner card
 * and its title. Both inflate overloads end in bind, which looks up every child once. It then
 * either returns a fully populated instance or throws, naming the first view it could not find,
 * with stringDecrypt supplying the start of that message.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPlayListTwoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView layout;

  @NonNull
  public final AppCompatTextView title;

  private ItemPlayListTwoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialCardView layout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and leaves attaching to the next step; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_play_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListTwoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the resource just searched,
    // and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another class
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemPlayListTwoBinding((MaterialCardView) rootView, image, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 67) + missingId);
  }

  // Decodes a hex string whose bytes are chained with XOR.
  public static String stringDecrypt(String encoded, int key) {
    String str = "";
    try {
      // Every two characters form one byte, high nibble first; an odd trailing character is
      // dropped by the integer division.
      int length = encoded.length() / 2;
      char[] charArray = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] =
            (byte) (("".indexOf(charArray[index * 2]) << 4)
                | "".indexOf(charArray[(index * 2) + 1]));
      }

      // For key 67 the mask is 0x43 ^ 0x56 = 0x15, while the first byte is XORed with the fixed
      // 0x78 and not the mask.
      byte mask = (byte) (key ^ 0x56);
      byte current = (byte) (bytes[0] ^ 0x78);
      bytes[0] = current;

      // Each output byte is the previous output XORed with the current input and the mask, so it
      // depends on every byte before it; previous 0x68 and input 0x01 give 0x68 ^ 0x01 ^ 0x15 =
      // 0x7c.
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
