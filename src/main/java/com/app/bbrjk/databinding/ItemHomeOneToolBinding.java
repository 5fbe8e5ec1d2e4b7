/*
 * Binds the item_home_one_tool layout: a MaterialCardView root containing a content text, an icon,
 * a ConstraintLayout held as musicBack, and a name text. inflate creates the view tree and
 * forwards it to bind. bind casts the root and finds each child by id in a fixed order. A missing
 * child ends binding with a NullPointerException that names the resource.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.card.MaterialCardView;

/**
 * layout file : res/layout/item_home_one_tool.xml
 */
public final class ItemHomeOneToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout musicBack;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Only bind constructs this; card and rootView are the same MaterialCardView.
   */
  private ItemHomeOneToolBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout musicBack, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.icon = icon;
    this.musicBack = musicBack;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reads the input as character pairs, each pair giving one byte by keys lookup. It then unrolls
   * an XOR chain in which every byte is combined with the previous result and k. Odd-length input
   * loses its last character. Errors are printed and produce an empty string.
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
              byte k=(byte)(key ^ 0x3e);
              // Byte 0 is unmasked with a fixed constant only; it then seeds prev for the chain
              // that follows.
              byte prev=(byte)(bytes[0] ^ 0x25);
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
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while inflation stays detached. Attaching is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_one_tool, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOneToolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // Cast from the root, not looked up. A root of a different type throws ClassCastException
      // before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.music_back;
      // Found by id beneath the root like the other children; being a layout container does not
      // change how it is looked up.
      ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ItemHomeOneToolBinding((MaterialCardView) rootView, card, content, icon, musicBack,
          name);
    }
    // Entered only by a break; id names the first child not found, and its resource name completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",27).concat(missingId));
  }
}
