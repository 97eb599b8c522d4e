/*
 * Abstract typed holder for the layout_user_discount_back layout, with its close, confirm and
 * description text views as final fields set once by the constructor. The inflate overloads pass
 * that layout id to ViewDataBinding.inflateInternal. The bind overloads pass it to
 * ViewDataBinding.bind. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent(). LayoutUserDiscountBackBindingImpl supplies the three
 * views from its mapped slots.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.layout_user_discount_back, one field per view with an id.
 */
public abstract class LayoutUserDiscountBackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDes;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected LayoutUserDiscountBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvClose,
      androidx.appcompat.widget.AppCompatTextView tvConfirm,
      androidx.appcompat.widget.AppCompatTextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
  }

  @NonNull
  public static LayoutUserDiscountBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserDiscountBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is untyped here and goes to inflateInternal as given.
    return ViewDataBinding.<LayoutUserDiscountBackBinding>inflateInternal(inflater, R.layout.layout_user_discount_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDiscountBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserDiscountBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<LayoutUserDiscountBackBinding>inflateInternal(inflater, R.layout.layout_user_discount_back, null, false, component);
  }

  public static LayoutUserDiscountBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserDiscountBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_user_discount_back, and casts the result of the
    // general bind to this type.
    return (LayoutUserDiscountBackBinding)bind(component, view, R.layout.layout_user_discount_back);
  }
}
