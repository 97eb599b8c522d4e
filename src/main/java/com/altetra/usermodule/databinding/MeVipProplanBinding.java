/*
 * Provides the entry points for the layout me_vip_proplan, whose binding holds no view fields, so
 * only the root is bound. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads end in ViewDataBinding.bind, both with R.layout.me_vip_proplan. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.me_vip_proplan, one field per view with an id.
 */
public abstract class MeVipProplanBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the observed-field count reach the base class, since the
   * layout exposes no views.
   */
  protected MeVipProplanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeVipProplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipProplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeVipProplanBinding>inflateInternal(inflater, R.layout.me_vip_proplan, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipProplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipProplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached for the caller to
    // add.
    return ViewDataBinding.<MeVipProplanBinding>inflateInternal(inflater, R.layout.me_vip_proplan, null, false, component);
  }

  public static MeVipProplanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipProplanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of me_vip_proplan and casts the result to this type.
    return (MeVipProplanBinding)bind(component, view, R.layout.me_vip_proplan);
  }
}
