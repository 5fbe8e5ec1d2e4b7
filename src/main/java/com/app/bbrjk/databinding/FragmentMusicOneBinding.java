/*
 * Binds the fragment_music_one layout, whose root is a SmartRefreshLayout, to that root and the
 * RecyclerView it wraps. Both inflate overloads inflate the layout and hand the root to bind. bind
 * searches only for rv and reuses the root as srl. If rv is absent, it throws with the rv resource
 * name instead of returning a binding.
 */
package com.app.bbrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMusicOneBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMusicOneBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always sees the layout root; if attachToParent is true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_music_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOneBinding bind(@NonNull View rootView) {
    // On a missing child view, the id of that view is reported by its resource name.
    int id;
    // rv is the only lookup, so a break always leaves id on R.id.rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // A root of any other type makes these casts throw ClassCastException.
      return new FragmentMusicOneBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of stringDecrypt for seed 78 joined to the resource name of rv.
    throw new NullPointerException(stringDecrypt("", 78).concat(missingId));
  }

  /**
   * Reads character pairs as high and low four bits through a lookup string, then runs a chained
   * XOR keyed by seed; any failure is printed and an empty string returned.
   */
  public static String stringDecrypt(String encoded, int seed) {
    try {
      int length = (encoded.length() / 2); char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        bytes[index] = (byte) (("".indexOf(chars[index*2]) << 4) | ("".indexOf(chars[index*2+1])));
      }
      byte key = (byte) (seed ^ 0x4e); byte current = bytes[0]; current ^= 0x5e;
      bytes[0] = current;
      // Each output byte becomes the previous output for the next step, so the loop cannot run out
      // of order.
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
