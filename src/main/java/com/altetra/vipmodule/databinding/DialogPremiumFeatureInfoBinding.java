/*
 * Typed binding for dialog_premium_feature_info. It holds a DiscreteScrollView from the
 * discretescrollview library, a MyAnyViewIndicator from this module's view package, and the
 * ConstraintLayout root. Static inflate and bind methods create the binding or attach it to an
 * existing tree. The subclass maps the three views and passes them to the protected constructor.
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
 * Typed holder for R.layout.dialog_premium_feature_info, one field per view with an id.
 */
public abstract class DialogPremiumFeatureInfoBinding extends ViewDataBinding {
  /**
   * DiscreteScrollView looked up by R.id.dv_info, slot 1 in the subclass.
   */
  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView dvInfo;

  /**
   * Looked up by R.id.indicator, slot 2.
   */
  @NonNull
  public final com.altetra.vipmodule.view.MyAnyViewIndicator indicator;

  /**
   * Layout root from slot 0 of the mapped array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The order dvInfo, indicator, rootView matches slots 1, 2, 0 in the subclass.
   */
  protected DialogPremiumFeatureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.yarolegovich.discretescrollview.DiscreteScrollView dvInfo,
      com.altetra.vipmodule.view.MyAnyViewIndicator indicator,
      androidx.constraintlayout.widget.ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvInfo = dvInfo;
    this.indicator = indicator;
    this.rootView = rootView;
  }

  @NonNull
  public static DialogPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the XML. Root and attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.<DialogPremiumFeatureInfoBinding>inflateInternal(inflater, R.layout.dialog_premium_feature_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumFeatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent layout params.
    return ViewDataBinding.<DialogPremiumFeatureInfoBinding>inflateInternal(inflater, R.layout.dialog_premium_feature_info, null, false, component);
  }

  public static DialogPremiumFeatureInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremiumFeatureInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_premium_feature_info tree.
    return (DialogPremiumFeatureInfoBinding)bind(component, view, R.layout.dialog_premium_feature_info);
  }
}
