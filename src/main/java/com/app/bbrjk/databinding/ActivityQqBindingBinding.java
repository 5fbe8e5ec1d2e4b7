/*
 * Wraps the view tree of the activity_qq_binding layout and exposes eleven typed, non-null view
 * fields, one of which is the root itself. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind; both routes end in bind, which
 * looks up each child id in a fixed order. It builds the binding only when every lookup succeeds.
 * The first absent id stops the lookups and is reported by resource name in a NullPointerException
 * whose message prefix comes from stringDecrypt.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQqBindingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the same object as rootView: bind casts the root to CoordinatorLayout instead of
   * searching for a child with this id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final AutoCompleteTextView textview;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every child view for null
   * before passing it in.
   */
  private ActivityQqBindingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView copy,
      @NonNull CollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayoutCompat linear, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputLayout textInputLayout1,
      @NonNull AutoCompleteTextView textview, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.copy = copy;
    this.ctl = ctl;
    this.fab = fab;
    this.linear = linear;
    this.srl = srl;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.textview = textview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below, so the parent only supplies layout params
    // and the returned view is the inflated root rather than the parent; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_qq_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqBindingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched. For example, if appbar and copy are found but ctl is not, id equals R.id.ctl when
    // the block exits, and the code after the block reports it.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the views under rootView for the id and yields
      // null when none matches; the result is assigned to the declared type, so a view of another
      // class with this id throws ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Runs before the remaining lookups, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException rather than with the missing-id exception.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copy;
      MaterialCardView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textview;
      AutoCompleteTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityQqBindingBinding((CoordinatorLayout) rootView, appbar, coordinator, copy,
          ctl, fab, linear, srl, textInputEditText1, textInputLayout1, textview, toolbar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",53).concat(missingId));
  }

    // Decodes pairs of characters into bytes, then reverses a chained XOR with the given key.
    public static String stringDecrypt(String s, int key) {
        try {
            // Two input characters form one output byte, so an odd trailing character is ignored.
            int length = s.length() / 2;
            char[] charArray = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // The position of each character in the lookup string gives a four-bit value: the
                // first character of the pair becomes the high nibble and the second the low
                // nibble.
                bytes[index] = (byte) (("" .indexOf(charArray[pos]) << 4) | "" .indexOf(charArray[pos + 1]));
            }
            // Only the low eight bits survive the cast; with the key 53 passed by bind, the mask
            // is 53 ^ 94 = 107.
            byte mask = (byte) (key ^ 94);
            bytes[0] = (byte) (bytes[0] ^ 74);
            for (int index = 1; index < length; index++) {
                // bytes[index - 1] has already been rewritten by the previous step, so each byte
                // is undone with the decoded byte before it plus the mask, and the loop must run
                // left to right.
                bytes[index] = (byte) (bytes[index] ^ (bytes[index - 1] ^ mask));
            }
            // The second argument names the charset that turns the decoded bytes into text; an
            // unknown name throws and lands in the catch below.
            return new String(bytes, "");
        } catch (Exception e) {
            // Exceptions from decoding are printed and swallowed, so bind still throws its own
            // NullPointerException, just with the fallback prefix.
            e.printStackTrace();
            return "";
        }
    }

}
