/*
 * Exposes the six views of the view_vip_action layout: the ConstraintLayout actionBackground, the
 * LinearLayoutCompat llFunctionView and four AppCompatTextViews. It offers static inflate and bind
 * factories to create the binding. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated component-taking overloads, which call ViewDataBinding
 * with R.layout.view_vip_action.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewVipActionBinding extends ViewDataBinding {
  /**
   * The type is written fully qualified because ConstraintLayout is not among this file's imports.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionBackground;

  @NonNull
  public final AppCompatTextView actvActionHintText;

  @NonNull
  public final AppCompatTextView actvActionSubscribe;

  @NonNull
  public final LinearLayoutCompat llFunctionView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvHint;

  protected ViewVipActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionBackground,
      AppCompatTextView actvActionHintText, AppCompatTextView actvActionSubscribe,
      LinearLayoutCompat llFunctionView, AppCompatTextView tvAction, AppCompatTextView tvHint) {
    // ViewDataBinding keeps the root and observable field count; the six view references assigned
    // after it stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBackground = actionBackground;
    this.actvActionHintText = actvActionHintText;
    this.actvActionSubscribe = actvActionSubscribe;
    this.llFunctionView = llFunctionView;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ViewVipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can inflate without handling the deprecated
    // component-taking variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params and the caller attaches the
    // returned root view.
    return ViewDataBinding.<ViewVipActionBinding>inflateInternal(inflater, R.layout.view_vip_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout params are not resolved until the view is added
    // to a container.
    return ViewDataBinding.<ViewVipActionBinding>inflateInternal(inflater, R.layout.view_vip_action, null, false, component);
  }

  public static ViewVipActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout; the cast narrows the generic binding the
    // library returns.
    return (ViewVipActionBinding)bind(component, view, R.layout.view_vip_action);
  }
}
