/*
 * Binds the item_app_manager1 layout to typed fields. The two inflate overloads build the view
 * tree and pass its root to bind. bind casts the root to MaterialCardView and then resolves seven
 * required descendants by id, including a second card and a ConstraintLayout container. The first
 * missing id aborts binding with an exception naming that resource. The resulting object holds
 * only final references, set once by the private constructor.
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
import com.haozhang.lib.SlantedTextView;

public final class ItemAppManager1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final ConstraintLayout linear2;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppManager1Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView cardview2,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView imageview1,
      @NonNull ConstraintLayout linear2, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size, @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cardview2 = cardview2;
    this.content = content;
    this.imageview1 = imageview1;
    this.linear2 = linear2;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManager1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: there is no parent, so there are no parent-derived layout
    // params and nothing is attached.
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

      byte b = (byte) (xorKey ^ 0x43);
      result = (byte) (14 ^ xor[0]);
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
  public static ItemAppManager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The inflater never
    // attaches it, and the conditional below does that instead. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app_manager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional attach, so a lookup failure can leave the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemAppManager1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being searched for. Breaking out therefore carries
    // the first id that was not found to the error path below. Lookups stop at the first miss.
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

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

      id = R.id.linear2;
      // As with every lookup here, a view that matches the id but is not a ConstraintLayout
      // triggers ClassCastException on assignment rather than the null branch.
      ConstraintLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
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

      id = R.id.st;
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      // Only reachable once all seven views were found, so no constructor argument is null.
      return new ItemAppManager1Binding((MaterialCardView) rootView, cardview, cardview2, content,
          imageview1, linear2, name, size, st);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException(stringDecrypt("", 0x6d).concat(missingId));
  }
}
