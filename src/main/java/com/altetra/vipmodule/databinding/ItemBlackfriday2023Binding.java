/*
 * Gives callers a typed binding for the item_blackfriday_2023 layout, either by inflating that
 * layout or by wrapping a view already inflated from it. Every overload ends in one of two
 * ViewDataBinding helpers called with R.layout.item_blackfriday_2023; the shorter overloads only
 * add DataBindingUtil's default component.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.item_blackfriday_2023, one field per view with an id.
 */
public abstract class ItemBlackfriday2023Binding extends ViewDataBinding {
  /**
   * The local field count passes straight to the base class; ItemBlackfriday2023BindingImpl passes
   * 0 because it observes nothing.
   */
  protected ItemBlackfriday2023Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBlackfriday2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackfriday2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the new views join it only when attachToRoot is true.
    return ViewDataBinding.<ItemBlackfriday2023Binding>inflateInternal(inflater, R.layout.item_blackfriday_2023, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlackfriday2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackfriday2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemBlackfriday2023Binding>inflateInternal(inflater, R.layout.item_blackfriday_2023, null, false, component);
  }

  public static ItemBlackfriday2023Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlackfriday2023Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_blackfriday_2023.
    return (ItemBlackfriday2023Binding)bind(component, view, R.layout.item_blackfriday_2023);
  }
}
