/*
 * Gives typed access to the dialog_vip_loop layout via static inflate and bind methods. It holds
 * no view fields, so callers work through getRoot().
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
 * Typed holder for R.layout.dialog_vip_loop, one field per view with an id.
 */
public abstract class DialogVipLoopBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 observable fields.
   */
  protected DialogVipLoopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogVipLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_vip_loop, attaching to root only if attachToRoot is true.
    return ViewDataBinding.<DialogVipLoopBinding>inflateInternal(inflater, R.layout.dialog_vip_loop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, with no parent layout params.
    return ViewDataBinding.<DialogVipLoopBinding>inflateInternal(inflater, R.layout.dialog_vip_loop, null, false, component);
  }

  public static DialogVipLoopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipLoopBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of this layout.
    return (DialogVipLoopBinding)bind(component, view, R.layout.dialog_vip_loop);
  }
}
