/*
 * Gives callers a typed handle on R.layout.common_dialog_upgrade_vip_act and exposes its card list
 * and four text views as final fields. A subclass supplies those views through the protected
 * constructor after mapping the inflated tree. The inflate and bind overloads without a component
 * add DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding to create that subclass.
 */
package com.jalsalix.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalix.commonui.R;

/**
 * Typed holder for R.layout.common_dialog_upgrade_vip_act, one field per view with an id.
 */
public abstract class CommonDialogUpgradeVipActBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, so it refers to the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in the order rvCards, tvBuy, tvClose, tvContent, tvTitle. The
   * four TextView parameters share one type, so swapping two of them would still compile and would
   * wire a field to the wrong view.
   */
  protected CommonDialogUpgradeVipActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCards, TextView tvBuy, TextView tvClose, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCards = rvCards;
    this.tvBuy = tvBuy;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogUpgradeVipActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component now and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout parameters only. The view is not
    // added to root.
    return ViewDataBinding.<CommonDialogUpgradeVipActBinding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogUpgradeVipActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpgradeVipActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout_ attributes do not take effect until
    // the caller adds it with parameters.
    return ViewDataBinding.<CommonDialogUpgradeVipActBinding>inflateInternal(inflater, R.layout.common_dialog_upgrade_vip_act, null, false, component);
  }

  public static CommonDialogUpgradeVipActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogUpgradeVipActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a common_dialog_upgrade_vip_act inflation.
    return (CommonDialogUpgradeVipActBinding)bind(component, view, R.layout.common_dialog_upgrade_vip_act);
  }
}
