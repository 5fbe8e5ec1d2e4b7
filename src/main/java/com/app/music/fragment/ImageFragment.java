/*
 * Hosts one image view. setImage puts a bitmap into the bound view, and because it goes through
 * binding it must only be called once the view has been created.
 */
package com.app.music.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentImageBinding;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentImageBinding binding, FragmentActivity context) {

    }

    public void setImage(Bitmap cover) {
        binding.image.setImageBitmap(cover);
    }

    @Override
    public void lazyLoad() {
    }
}
