/*
 * Gives the cannot-receive-code bottom dialog layout a binding type with no view fields, only
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_cannot_rec_code_bottom, and each bind overload ends in ViewDataBinding.bind with
 * that id. Calls that omit the component use DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.dialog_cannot_rec_code_bottom, one field per view with an id.
 */
public abstract class DialogCannotRecCodeBottomBinding extends ViewDataBinding {
  /**
   * Has no views to store. The observed-field count passes straight to ViewDataBinding, and
   * DialogCannotRecCodeBottomBindingImpl gives 0.
   */
  protected DialogCannotRecCodeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCannotRecCodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCannotRecCodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCannotRecCodeBottomBinding>inflateInternal(inflater, R.layout.dialog_cannot_rec_code_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCannotRecCodeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCannotRecCodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, as a dialog content view
    // usually needs.
    return ViewDataBinding.<DialogCannotRecCodeBottomBinding>inflateInternal(inflater, R.layout.dialog_cannot_rec_code_bottom, null, false, component);
  }

  public static DialogCannotRecCodeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCannotRecCodeBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of R.layout.dialog_cannot_rec_code_bottom.
    return (DialogCannotRecCodeBottomBinding)bind(component, view, R.layout.dialog_cannot_rec_code_bottom);
  }
}
