/*
 * Abstract binding for the upgrade-VIP bottom dialog layout. Its static inflate and bind overloads
 * all pass R.layout.common_dialog_upgrade_vip_act_bottom to the data binding library, which
 * returns the concrete subclass for that layout. Each non-deprecated overload only adds
 * DataBindingUtil's default component and then calls its deprecated counterpart, so the layout id
 * appears in just three places.
 */
package com.jalsalix.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.commonui.R;

/**
 * Typed holder for R.layout.common_dialog_upgrade_vip_act_bottom, one field per view with an id.
 */
public abstract class CommonDialogUpgradeVipActBottomBinding extends ViewDataBinding {
  /**
   * Hands the component, the root view and the number of observed local fields straight to
   * ViewDataBinding; subclasses add their own views.
   */
  protected CommonDialogUpgradeVipActBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonDialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null, so a null root always leaves the
    // inflated view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<CommonDialogUpgradeVipActBottomBinding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout params of the XML root element are not resolved
    // against any container.
    return ViewDataBinding.<CommonDialogUpgradeVipActBottomBinding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act_bottom, null, false, component);
  }

  public static CommonDialogUpgradeVipActBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogUpgradeVipActBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this binding
    // type.
    return (CommonDialogUpgradeVipActBottomBinding)bind(component, view, R.layout.common_dialog_upgrade_vip_act_bottom);
  }
}
