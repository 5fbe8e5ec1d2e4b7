/*
 * Base activity that builds its view binding from its own generic type argument. onCreate finds
 * the ViewBinding class by reflection, inflates it, sets its root as the content view and then
 * calls initActivity. Subclasses only name the binding type and implement initActivity, which can
 * rely on binding and context already being set.
 */
package com.app.bbrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    public B binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A null parent inflates the layout unattached, and setContentView then attaches the root.
        binding = BaseAdapter.inflateBinding(bindingClass(getClass()), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public B getBinding() {
        return binding;
    }

    public abstract void initActivity(Bundle savedInstanceState);

    /**
     * Walks up the superclasses until one is declared with type arguments, and returns the first
     * argument, which must be the binding class. If no class in the chain is parameterized, the
     * walk passes Object and ends in a NullPointerException.
     */
    static Class<?> bindingClass(Class<?> type) {
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
