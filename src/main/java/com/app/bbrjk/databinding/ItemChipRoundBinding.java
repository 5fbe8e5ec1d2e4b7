/*
 * Binds the item_chip_round layout, whose root view is itself a Chip, so the binding holds one
 * view under two names. Callers either call inflate, which creates the view and then binds it, or
 * pass an existing view to bind, which only checks it for null and casts it. stringDecrypt
 * supplies the message for the exception bind throws when the view is null.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.google.android.material.chip.Chip;

/**
 * layout file : res/layout/item_chip_round.xml
 */
public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  /**
   * When built by bind, rootView and chip are the same Chip instance.
   */
  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Turns each pair of characters into one byte, the first character giving the high four bits and
   * the second the low four. It then undoes a running XOR chain. Any exception is printed and
   * yields an empty string.
   */
  public static String stringDecrypt(String originBase64, int key) {
          try {
              int length = originBase64.length() / 2;
              char[] chars= originBase64.toCharArray();
              String keys="";
              byte[] bytes = new byte[length];
              for (int i=0;i<length;i++){
                  int n=keys.indexOf(chars[2 * i])<<4 | keys.indexOf(chars[2 * i + 1]);
                  bytes[i]=(byte) n;
              }
              byte k=(byte)(key ^ 0x4d);
              // The first byte has its own fixed mask. Each later byte depends on k and on the
              // byte decoded just before it, so the loop must run in order from index 1.
              byte prev=(byte)(bytes[0] ^ 0x52);
              bytes[0]=prev;
              // each byte is chained with the previously decoded one
              for (int i=1;i<length;i++){
                  prev=(byte)(prev ^ bytes[i] ^ k);
                  bytes[i]=prev;
              }
              String value=new String(bytes, "");
              return value;
          }catch (Exception e){
              e.printStackTrace();
              return "";
          }
      }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Any attaching is
    // done explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("",37));
    }

    // The cast throws ClassCastException if the root is not a Chip.
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
  }
}
