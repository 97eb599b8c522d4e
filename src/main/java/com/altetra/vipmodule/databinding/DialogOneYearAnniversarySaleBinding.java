/*
 * Gives typed access to the dialog_one_year_anniversary_sale layout's two image views, btnClose
 * and iv. The static inflate and bind methods create the binding and return it under this type.
 * The subclass maps both views from the tree and passes them to the protected constructor, which
 * stores them in final fields.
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
 * Typed holder for R.layout.dialog_one_year_anniversary_sale, one field per view with an id.
 */
public abstract class DialogOneYearAnniversarySaleBinding extends ViewDataBinding {
  /**
   * Image view mapped from R.id.btn_close, which is slot 2 in the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  /**
   * Image view mapped from R.id.iv, which is slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv;

  /**
   * Parameter order is btnClose then iv, the reverse of their slot numbers.
   */
  protected DialogOneYearAnniversarySaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.iv = iv;
  }

  @NonNull
  public static DialogOneYearAnniversarySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneYearAnniversarySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: the tree joins root only if attachToRoot is true.
    return ViewDataBinding.<DialogOneYearAnniversarySaleBinding>inflateInternal(inflater, R.layout.dialog_one_year_anniversary_sale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneYearAnniversarySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneYearAnniversarySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params yet.
    return ViewDataBinding.<DialogOneYearAnniversarySaleBinding>inflateInternal(inflater, R.layout.dialog_one_year_anniversary_sale, null, false, component);
  }

  public static DialogOneYearAnniversarySaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneYearAnniversarySaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (DialogOneYearAnniversarySaleBinding)bind(component, view, R.layout.dialog_one_year_anniversary_sale);
  }
}
