/*
 * Gives typed access to the dialog_promo_code_card_bottom layout through static inflate and bind
 * methods that return this type. It declares no view fields, so callers use getRoot() for the
 * tree.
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
 * Typed holder for R.layout.dialog_promo_code_card_bottom, one field per view with an id.
 */
public abstract class DialogPromoCodeCardBottomBinding extends ViewDataBinding {
  /**
   * The local field count is 0 from the subclass, so no observable is watched.
   */
  protected DialogPromoCodeCardBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPromoCodeCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoCodeCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogPromoCodeCardBottomBinding>inflateInternal(inflater, R.layout.dialog_promo_code_card_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromoCodeCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoCodeCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without layout params.
    return ViewDataBinding.<DialogPromoCodeCardBottomBinding>inflateInternal(inflater, R.layout.dialog_promo_code_card_bottom, null, false, component);
  }

  public static DialogPromoCodeCardBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromoCodeCardBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being this layout's root.
    return (DialogPromoCodeCardBottomBinding)bind(component, view, R.layout.dialog_promo_code_card_bottom);
  }
}
