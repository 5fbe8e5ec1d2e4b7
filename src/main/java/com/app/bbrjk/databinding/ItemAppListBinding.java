/*
 * Binds the item_app_list layout to typed fields. One inflate overload delegates to the other,
 * which builds the view tree, optionally attaches it, and hands the root to bind. bind looks up
 * each required child by id and fails at the first one it cannot find. The root is itself a
 * MaterialCardView, exposed both by getRoot and as the cardview field. All fields are set once in
 * the private constructor and never reassigned.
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
import com.haozhang.lib.SlantedTextView;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView imageview1, @NonNull MaterialButton materialbutton1,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size,
      @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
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
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and its layout
    // params are not derived from any container.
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

      byte b = (byte) (xorKey ^ (0x1c + 0x42));
      result = (byte) (7 ^ xor[0]);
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
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, even when a parent is supplied. The
    // parent still shapes the root's layout params, and adding to it happens in the step below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block. Each lookup stores its id in id before searching, so a break leaves id naming
    // the first child not found. The seven lookups run in the order shown and stop at the first
    // miss.
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      // findChildViewById searches the root's descendants. A view with this id but a different
      // class fails with ClassCastException at this assignment, not at the null check.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups returned non-null, which keeps the @NonNull fields
      // honest.
      return new ItemAppListBinding((MaterialCardView) rootView, cardview, content, iconCard,
          imageview1, materialbutton1, name, size, st);
    }
    // getResourceName turns the failing id into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException(stringDecrypt("", 0x2d).concat(missingId));
  }
}
