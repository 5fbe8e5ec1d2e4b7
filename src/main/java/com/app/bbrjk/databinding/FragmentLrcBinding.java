/*
 * Binds the fragment_lrc layout, a ConstraintLayout root holding a single LrcView, so callers get
 * that view without searching for it. inflate inflates the layout and hands the root to bind. bind
 * looks up lrcview by id and either wraps the root and that view or throws naming the missing id.
 * The constructor runs only after the lookup succeeds.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;

import me.wcy.lrcview.LrcView;

public final class FragmentLrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LrcView lrcview;

  /**
   * Private, so bind is the only way to build a binding and it checks the view first.
   */
  private FragmentLrcBinding(@NonNull ConstraintLayout rootView, @NonNull LrcView lrcview) {
    this.rootView = rootView;
    this.lrcview = lrcview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLrcBinding bind(@NonNull View rootView) {
    // On a missing child view, the id of that view is reported by its resource name.
    int id;
    // With one lookup there is only one id the error can name.
    missingId: {
      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLrcBinding((ConstraintLayout) rootView, lrcview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the result of stringDecrypt for seed 53 followed by the lrcview resource name.
    throw new NullPointerException(stringDecrypt("", 53).concat(missingId));
  }

  /**
   * Turns pairs of characters into bytes by their positions in a lookup string, then runs a
   * chained XOR; on any exception the trace is printed and an empty string returned.
   */
  public static String stringDecrypt(String encoded, int seed) {
    try {
      int length = (encoded.length() / 2); char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] = (byte) (("".indexOf(chars[index*2]) << 4) | ("".indexOf(chars[index*2+1])));
      }
      // The first byte is XORed with a constant; the key from seed applies from the second byte
      // on.
      byte key = (byte) (seed ^ 0x1); byte current = bytes[0]; current ^= 0x20;
      bytes[0] = current;
      int index = 1;
      // Same chain as a for loop: each byte depends on the one already written before it, so the
      // order matters.
      while (index < length) {
        current = (byte) (current ^ bytes[index] ^ key);
        bytes[index] = current;
        index++;
      }
      return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return "";
  }

}
