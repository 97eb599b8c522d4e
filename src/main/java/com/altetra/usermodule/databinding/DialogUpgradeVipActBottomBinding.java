/*
 * Gives the upgrade-VIP bottom dialog layout a binding type with no view fields and only static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_upgrade_vip_act_bottom, and every bind overload ends in ViewDataBinding.bind
 * with that id. Calls that omit the component get DataBindingUtil.getDefaultComponent().
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Typed holder for R.layout.dialog_upgrade_vip_act_bottom, one field per view with an id.
 */
public abstract class DialogUpgradeVipActBottomBinding extends ViewDataBinding {
  /**
   * Holds no views. The observed-field count goes straight up, and
   * DialogUpgradeVipActBottomBindingImpl passes 0.
   */
  protected DialogUpgradeVipActBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpgradeVipActBottomBinding>inflateInternal(inflater, R.layout.dialog_upgrade_vip_act_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<DialogUpgradeVipActBottomBinding>inflateInternal(inflater, R.layout.dialog_upgrade_vip_act_bottom, null, false, component);
  }

  public static DialogUpgradeVipActBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeVipActBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of R.layout.dialog_upgrade_vip_act_bottom.
    return (DialogUpgradeVipActBottomBinding)bind(component, view, R.layout.dialog_upgrade_vip_act_bottom);
  }
}
