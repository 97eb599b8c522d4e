/*
 * Gives callers a typed binding for the item_vip_loop_tab layout, either from a fresh inflation or
 * from a view already inflated with it. All overloads route to one of two ViewDataBinding helpers
 * with R.layout.item_vip_loop_tab; the overloads without a component pass DataBindingUtil's
 * default component.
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
 * Typed holder for R.layout.item_vip_loop_tab, one field per view with an id.
 */
public abstract class ItemVipLoopTabBinding extends ViewDataBinding {
  /**
   * ItemVipLoopTabBindingImpl calls this with 0, as it observes no fields.
   */
  protected ItemVipLoopTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVipLoopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipLoopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the views are added to root; either way root supplies layout
    // parameters.
    return ViewDataBinding.<ItemVipLoopTabBinding>inflateInternal(inflater, R.layout.item_vip_loop_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipLoopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipLoopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the returned root must be added by the caller.
    return ViewDataBinding.<ItemVipLoopTabBinding>inflateInternal(inflater, R.layout.item_vip_loop_tab, null, false, component);
  }

  public static ItemVipLoopTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipLoopTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from item_vip_loop_tab.
    return (ItemVipLoopTabBinding)bind(component, view, R.layout.item_vip_loop_tab);
  }
}
