package com.belnovik.libcore.base;

import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment;

/**
 * kiri 使用 databinding 的懒加载基类
 */
public abstract class KiriBaseLazyBindingFragment<BD extends ViewDataBinding> extends MKBaseLazyBindingFragment<BD> {
}
