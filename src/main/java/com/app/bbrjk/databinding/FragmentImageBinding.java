/*
 * Binds the fragment_image layout, whose root is a ConstraintLayout, to typed references for an
 * image view and the card around it. Both inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each child by id and throws with the resource name of the first child it
 * cannot find. The private constructor is reached only from bind, and only after both lookups
 * succeed, so a binding never holds a null view.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialCardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so bind runs the same way
    // either way; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // On a missing child view, the id of that view is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; image is
    // checked before image_card.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentImageBinding((ConstraintLayout) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 31).concat(missingId));
  }

  /**
   * Reads the input as character pairs, the position of each character in a lookup string giving
   * the high and low four bits of a byte, then runs a chained XOR over the bytes; any exception is
   * printed and an empty string returned.
   */
  public static String stringDecrypt(String encoded, int seed) {
    try {
      int length = (encoded.length() / 2); char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] = (byte) (("".indexOf(chars[index*2]) << 4) | ("".indexOf(chars[index*2+1])));
      }
      // Each later byte is XORed with the previous result and with a key from seed, so the loop
      // must go in order; seed does not change the first byte.
      byte key = (byte) (seed ^ 0x68); byte current = bytes[0]; current ^= 0x2;
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        current = (byte) (current ^ bytes[index] ^ key);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return "";
  }

}
