/*
 * Defines a typed holder for the twelve identified views of the activity_pay_result layout, with
 * one final field per view, each set once by the protected constructor. The inflate overloads
 * create the tree from that layout resource, while the bind overloads wrap a tree already inflated
 * from it. The forms without a component argument fetch DataBindingUtil's default component and
 * pass it to the deprecated forms, which hand off to ViewDataBinding.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Abstract, so instances come only from a subclass that locates each view and passes it to the
 * protected constructor.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPayResult;

  @NonNull
  public final AppCompatTextView actvPayFailedActionRepay;

  @NonNull
  public final AppCompatTextView actvPayFailedDescription;

  @NonNull
  public final AppCompatTextView actvPayStatus;

  @NonNull
  public final AppCompatTextView actvResultPaySuccessAmount;

  @NonNull
  public final AppCompatTextView btnFinish;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivResult;

  /**
   * Written with its full package name because only LinearLayoutCompat is imported; it is the
   * platform LinearLayout, a different type from the one llResultPayFailed holds.
   */
  @NonNull
  public final android.widget.LinearLayout layoutFailed;

  @NonNull
  public final LinearLayoutCompat llResultPayFailed;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  /**
   * Arguments must follow field order. Seven share AppCompatTextView and two share
   * AppCompatImageView, so swapping two of the same type still compiles but assigns the wrong
   * view.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivPayResult, AppCompatTextView actvPayFailedActionRepay,
      AppCompatTextView actvPayFailedDescription, AppCompatTextView actvPayStatus,
      AppCompatTextView actvResultPaySuccessAmount, AppCompatTextView btnFinish,
      FrameLayout flToolbar, AppCompatImageView ivResult, android.widget.LinearLayout layoutFailed,
      LinearLayoutCompat llResultPayFailed, AppCompatTextView tvPrice,
      AppCompatTextView tvResultTitle) {
    // The _localFieldCount a subclass passes sets how many observable fields ViewDataBinding
    // tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPayResult = acivPayResult;
    this.actvPayFailedActionRepay = actvPayFailedActionRepay;
    this.actvPayFailedDescription = actvPayFailedDescription;
    this.actvPayStatus = actvPayStatus;
    this.actvResultPaySuccessAmount = actvResultPaySuccessAmount;
    this.btnFinish = btnFinish;
    this.flToolbar = flToolbar;
    this.ivResult = ivResult;
    this.layoutFailed = layoutFailed;
    this.llResultPayFailed = llResultPayFailed;
    this.tvPrice = tvPrice;
    this.tvResultTitle = tvResultTitle;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is returned
    // without being added to root.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout params until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give detached inflation; the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_pay_result, since bind looks up
    // the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves R.layout.activity_pay_result to this layout's binding
    // subclass.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
