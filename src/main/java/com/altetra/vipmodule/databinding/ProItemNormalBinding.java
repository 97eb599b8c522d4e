/*
 * Typed entry points for the pro_item_normal layout. Every inflate overload and bind resolve to
 * the same layout id and pass the work to ViewDataBinding. The forms without a component argument
 * fill in DataBindingUtil's default one. No view in this layout has an id, so the class declares
 * no view fields, and the concrete subclass holds only the root.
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
 * Typed holder for R.layout.pro_item_normal, one field per view with an id.
 */
public abstract class ProItemNormalBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected ProItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProItemNormalBinding>inflateInternal(inflater, R.layout.pro_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ProItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ProItemNormalBinding>inflateInternal(inflater, R.layout.pro_item_normal, null, false, component);
  }

  public static ProItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from pro_item_normal; the cast expects the view
    // to come from this layout.
    return (ProItemNormalBinding)bind(component, view, R.layout.pro_item_normal);
  }
}
