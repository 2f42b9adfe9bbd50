package com.ll.spicechat.widget.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment built from a data-binding layout. D is the data type the popup shows;
 * subclasses give the layout and set up their views in initView.
 */
public abstract class BaseFragmentPopupWindow<D, B extends ViewDataBinding> extends DialogFragment {

    protected B binding;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return binding.getRoot();
    }
}
