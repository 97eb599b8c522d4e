/*
 * Gives typed access to the adapter_premium_offer_card layout. The static inflate and bind methods
 * either build the view tree or attach to an existing one, and return the result under this type.
 * The class declares no view fields, so callers reach the tree only through getRoot().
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
 * Typed holder for R.layout.adapter_premium_offer_card, one field per view with an id.
 */
public abstract class AdapterPremiumOfferCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding watches. The subclass passes 0.
   */
  protected AdapterPremiumOfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterPremiumOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned root is not
    // yet in the tree.
    return ViewDataBinding.<AdapterPremiumOfferCardBinding>inflateInternal(inflater, R.layout.adapter_premium_offer_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPremiumOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no layout params until a caller adds it somewhere.
    return ViewDataBinding.<AdapterPremiumOfferCardBinding>inflateInternal(inflater, R.layout.adapter_premium_offer_card, null, false, component);
  }

  public static AdapterPremiumOfferCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPremiumOfferCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_premium_offer_card inflation.
    return (AdapterPremiumOfferCardBinding)bind(component, view, R.layout.adapter_premium_offer_card);
  }
}
