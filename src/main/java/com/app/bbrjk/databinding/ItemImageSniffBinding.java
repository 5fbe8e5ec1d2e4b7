/*
 * Gives typed access to the item_image_sniff layout: a MaterialCardView root with an inner card,
 * an image and three text views (content, name, size). The inflate overloads inflate the layout
 * and pass its root to bind. bind checks for each child by id, builds the binding when all five
 * are present, and otherwise throws with the resource name of the first one missing. stringDecrypt
 * decodes the fixed text that starts that message.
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

/**
 * Only the private constructor creates instances, and bind calls it only after every child is
 * found, so no field is null.
 */
public final class ItemImageSniffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field holds the root card, not a child. bind assigns it from a cast of the root, so it is
   * the same object that getRoot returns.
   */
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
  public final AppCompatTextView size;

  private ItemImageSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; the parent
    // still supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSniffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The local cardview1 is the root cast to MaterialCardView and later becomes the cardview
      // field; a root of any other type throws ClassCastException.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      // Five lookups run in the order content, iconCard, image, name, size. Before each one, id is
      // set so that it holds the id that failed when the block is left early.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconCard;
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

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardview1 for the public
      // cardview field.
      return new ItemImageSniffBinding((MaterialCardView) rootView, cardview1, content, iconCard,
          image, name, size);
    }
    // Runs only after a break; getResourceName maps the failed id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",65).concat(missingId));
  }

    /**
     * Converts each pair of characters into one byte, using their positions in a lookup string as
     * high and low four bits. It then removes a chained XOR and builds a string with a named
     * charset. Any exception is caught, and a fallback string is returned.
     */
    public static String stringDecrypt(String password,int key) {
        try {
            // 将十六进制字符串转换为字节数组
            int length = password.length() / 2;
            byte[] bytes = new byte[length];
            char[] chars = password.toCharArray();
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("").indexOf(chars[i * 2]) << 4 | ("").indexOf(chars[i * 2 + 1]));
            }

            // 解密
            key = (byte) (key ^ 0x4b); // 密钥扩展
            // With key 65, the byte key is 65 ^ 0x4b = 10. The first byte is not XORed with the
            // key, only with its own constant.
            bytes[0] = (byte) (bytes[0] ^ 0x5a);
            for (int j = 1; j < length; j++) {
                // Because bytes[j - 1] has already been decoded, each result depends on the one
                // before it, so the loop order cannot change.
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }

            // 将解密后的字节数组转换为字符串
            return new String(bytes, (""));
        } catch (Exception e) {
            // The failure is only logged here, so the caller receives the fallback string and no
            // exception.
            e.printStackTrace();
            return ("");
        }
    }
}
