/*
 * Returns a typed binding for the item_old_user_discount layout, built by inflating that layout or
 * by binding a view already inflated from it. Each overload ends in one of two ViewDataBinding
 * helpers, passing R.layout.item_old_user_discount; the overloads without a component use
 * DataBindingUtil's default component.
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
 * Typed holder for R.layout.item_old_user_discount, one field per view with an id.
 */
public abstract class ItemOldUserDiscountBinding extends ViewDataBinding {
  /**
   * The local field count is handed unchanged to ViewDataBinding; ItemOldUserDiscountBindingImpl
   * uses 0 because it watches nothing.
   */
  protected ItemOldUserDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the views are added under it only if attachToRoot is true.
    return ViewDataBinding.<ItemOldUserDiscountBinding>inflateInternal(inflater, R.layout.item_old_user_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller has to insert the returned root
    // itself.
    return ViewDataBinding.<ItemOldUserDiscountBinding>inflateInternal(inflater, R.layout.item_old_user_discount, null, false, component);
  }

  public static ItemOldUserDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOldUserDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_old_user_discount.
    return (ItemOldUserDiscountBinding)bind(component, view, R.layout.item_old_user_discount);
  }
}
