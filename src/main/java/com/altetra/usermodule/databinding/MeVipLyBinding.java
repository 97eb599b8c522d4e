/*
 * Gives typed ways to obtain a MeVipLyBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.me_vip_ly and builds a new view tree. Each bind
 * overload ends in the framework bind with the same layout id and wraps a tree that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() down to the
 * deprecated overload that takes one.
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
 * Typed holder for R.layout.me_vip_ly, one field per view with an id.
 */
public abstract class MeVipLyBinding extends ViewDataBinding {
  protected MeVipLyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeVipLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still used to build layout params from the XML, but the new
    // view is not added to it. With true, the view is added to root straight away.
    return ViewDataBinding.<MeVipLyBinding>inflateInternal(inflater, R.layout.me_vip_ly, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater has nothing to size against, so the layout_* attributes on the
    // XML root do not become layout params until the view is added somewhere.
    return ViewDataBinding.<MeVipLyBinding>inflateInternal(inflater, R.layout.me_vip_ly, null, false, component);
  }

  public static MeVipLyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipLyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated me_vip_ly tree; the cast only narrows what the
    // framework bind returns.
    return (MeVipLyBinding)bind(component, view, R.layout.me_vip_ly);
  }
}
