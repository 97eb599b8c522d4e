/*
 * Binding for R.layout.fragment_guid_introduce_2 that exposes no view fields, only the root held
 * by ViewDataBinding; its static factories inflate the layout or attach to an existing view from
 * it.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class FragmentGuidIntroduce2Binding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only passes the component, root and local field count up
   * to ViewDataBinding.
   */
  protected FragmentGuidIntroduce2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null root gives the inflated view its layout params, and attachToRoot decides whether
   * the view is also added to that root.
   */
  @NonNull
  public static FragmentGuidIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the introduce_2 layout id.
    return ViewDataBinding.<FragmentGuidIntroduce2Binding>inflateInternal(inflater, R.layout.fragment_guid_introduce_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidIntroduce2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root view has no layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidIntroduce2Binding>inflateInternal(inflater, R.layout.fragment_guid_introduce_2, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout and builds no new tree.
   */
  public static FragmentGuidIntroduce2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidIntroduce2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because this layout id is passed.
    return (FragmentGuidIntroduce2Binding)bind(component, view, R.layout.fragment_guid_introduce_2);
  }
}
