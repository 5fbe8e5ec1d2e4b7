/*
 * Binds the item_audio_sniff layout to typed fields: a card root holding an icon card, an image
 * and two text views. The inflate overloads create the hierarchy and pass its root to bind. bind
 * casts the root to MaterialCardView and resolves four children by id. The first one missing
 * aborts binding with an exception naming it.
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

public final class ItemAudioSniffBinding implements ViewBinding {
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

  private ItemAudioSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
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

      byte b = (byte) (xorKey ^ 0x53);
      result = (byte) (34 ^ xor[0]);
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
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only provides layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_audio_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSniffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the four lookups, so a break exits with the id of the first
    // child not found.
    missingId: {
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

      // Reached only after content, icon_card, image and name were all found.
      return new ItemAudioSniffBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, name);
    }
    // Converts the failing id to its resource name. An unknown id throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException(stringDecrypt("", 0x49).concat(missingId));
  }
}
