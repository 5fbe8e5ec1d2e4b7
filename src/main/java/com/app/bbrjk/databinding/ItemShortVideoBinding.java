/*
 * Binds the item_short_video layout: a card root holding content, name and size labels, an image
 * and two inner cards. Both inflate overloads end in bind, which looks up the six children in a
 * fixed order. It then either builds the binding or throws a NullPointerException naming the first
 * absent id. The root also fills the cardview field, so cardview and getRoot return the same
 * object.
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

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final AppCompatTextView size;

  private ItemShortVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView playCard,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.playCard = playCard;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true the root is added to
    // parent here, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The lookup order content, icon_card, image, name, play_card, size decides which id is
    // reported: if both image and size are absent, only image is named.
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child exists.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every public field is set.
      return new ItemShortVideoBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, name, playCard, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the stringDecrypt prefix followed by the full resource name that
    // getResourceName gives for the missing id.
    throw new NullPointerException(stringDecrypt("", 10) + missingId);
  }

  // Decodes a hex string whose bytes are chained with XOR.
  public static String stringDecrypt(String encoded, int key) {
    String str = "";
    try {
      // Characters are read in pairs as hex digits, so n pairs yield n bytes.
      int length = encoded.length() / 2;
      char[] charArray = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] =
            (byte) (("".indexOf(charArray[index * 2]) << 4)
                | "".indexOf(charArray[(index * 2) + 1]));
      }

      // Key 10 gives mask 0x0a ^ 0x03 = 0x09, applied to every byte after the first.
      byte mask = (byte) (key ^ 0x03);
      // Only the first byte uses the fixed 0x47 and not the mask, which seeds the chain below.
      byte current = (byte) (bytes[0] ^ 0x47);
      bytes[0] = current;

      for (int index = 1; index < length; index++) {
        // Input 0x05 after an output of 0x40 becomes 0x40 ^ 0x05 ^ 0x09 = 0x4c.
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
