/*
 * Gives callers a typed handle on R.layout.common_dialog_upgrade_vip_act_bottom4, either freshly
 * inflated or bound to a view already inflated from it. The overloads without a component look up
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those give the
 * layout id to ViewDataBinding, which builds the concrete subclass that keeps the views.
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
 * Typed holder for R.layout.common_dialog_upgrade_vip_act_bottom4, one field per view with an id.
 */
public abstract class CommonDialogUpgradeVipActBottom4Binding extends ViewDataBinding {
  /**
   * The class has no view fields, so construction only forwards its arguments to the base.
   */
  protected CommonDialogUpgradeVipActBottom4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonDialogUpgradeVipActBottom4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed along with the caller's root and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBottom4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only shapes the layout parameters. If attachToRoot
    // is true, the inflater also adds the view to root.
    return ViewDataBinding.<CommonDialogUpgradeVipActBottom4Binding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act_bottom4, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogUpgradeVipActBottom4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBottom4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root view have no parent to resolve
    // against. The caller must supply parameters when it adds the view.
    return ViewDataBinding.<CommonDialogUpgradeVipActBottom4Binding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act_bottom4, null, false, component);
  }

  public static CommonDialogUpgradeVipActBottom4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogUpgradeVipActBottom4Binding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast here, so the view is expected to be the root of a
    // common_dialog_upgrade_vip_act_bottom4 inflation.
    return (CommonDialogUpgradeVipActBottom4Binding)bind(component, view, R.layout.common_dialog_upgrade_vip_act_bottom4);
  }
}
