/*
 * Fragment base that inflates its binding from its generic type argument, the same way
 * BaseActivity does. It calls onInitView once the view exists and lazyLoad on the first resume
 * after each view creation. Subclasses only name the binding type and implement both hooks.
 */
package com.app.bbrjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    public B binding;
    public FragmentActivity context;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseAdapter.inflateBinding(BaseActivity.bindingClass(getClass()), inflater, container);
        // The flag is reset on every view creation, so lazyLoad runs again after the view is
        // rebuilt.
        loaded = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws if the fragment is not attached. The activity is kept in context
        // for subclasses to use.
        context = requireActivity();
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag limits lazyLoad to once per view creation instead of every resume.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, B binding, FragmentActivity activity);

    public abstract void lazyLoad();
}
