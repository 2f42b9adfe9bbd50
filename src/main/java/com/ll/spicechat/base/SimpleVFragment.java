/*
 * Inflates the fragment layout through data binding and keeps the generated binding, whose root
 * becomes the fragment's view; SimpleFragment's onViewCreated then still binds ButterKnife and
 * calls initEventAndData.
 */
package com.ll.spicechat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fragment whose layout is a data-binding layout, reached through binding.
 */
public abstract class SimpleVFragment<B extends ViewDataBinding> extends SimpleFragment {

    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }
}
