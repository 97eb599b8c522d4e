/*
 * Provides a typed binding for the pro_item_more layout, made by inflating that layout or by
 * wrapping a view already inflated from it. Every overload ends in one of two ViewDataBinding
 * helpers given R.layout.pro_item_more; the overloads without a component use DataBindingUtil's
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
 * Typed holder for R.layout.pro_item_more, one field per view with an id.
 */
public abstract class ProItemMoreBinding extends ViewDataBinding {
  /**
   * The count passes unchanged to ViewDataBinding; ProItemMoreBindingImpl supplies 0, having no
   * observable fields.
   */
  protected ProItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the views are added to it only if attachToRoot is true.
    return ViewDataBinding.<ProItemMoreBinding>inflateInternal(inflater, R.layout.pro_item_more, root, attachToRoot, component);
  }

  @NonNull
  public static ProItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<ProItemMoreBinding>inflateInternal(inflater, R.layout.pro_item_more, null, false, component);
  }

  public static ProItemMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from pro_item_more.
    return (ProItemMoreBinding)bind(component, view, R.layout.pro_item_more);
  }
}
