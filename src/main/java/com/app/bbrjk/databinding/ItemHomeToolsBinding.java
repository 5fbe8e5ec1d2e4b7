/*
 * Binds the item_home_tools layout: a MaterialCardView root containing a content text, an image, a
 * button and a name text. inflate creates the views, then calls bind. bind casts the root and
 * resolves the four children by id, in order, into final fields. The first child not found stops
 * binding with a NullPointerException that includes that id's resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * layout file : res/layout/item_home_tools.xml
 */
public final class ItemHomeToolsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Invoked only by bind after every lookup succeeds; cardview duplicates rootView.
   */
  private ItemHomeToolsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView imageview1, @NonNull MaterialButton materialbutton1,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each pair of characters yields one byte through keys positions, and the bytes are then rebuilt
   * through a XOR chain with k. An odd trailing character is ignored. Any exception is printed and
   * an empty string is returned.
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
              // The fixed mask here differs from the first-byte mask, so byte 0 and the later
              // bytes are unmasked differently.
              byte k=(byte)(key ^ 0x76);
              byte prev=(byte)(bytes[0] ^ 0x49);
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
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent supplies layout params only. The optional attach happens
    // separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_tools, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToolsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // Root cast instead of a lookup, so the card can never be the missing id.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // Lookups run in field order, so if several children are absent, only the earliest one is
      // reported.
      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root appears as both rootView and cardview.
      return new ItemHomeToolsBinding((MaterialCardView) rootView, cardview, content, imageview1,
          materialbutton1, name);
    }
    // Only reachable by break; id holds the missing child's id, resolved here to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",70).concat(missingId));
  }
}
