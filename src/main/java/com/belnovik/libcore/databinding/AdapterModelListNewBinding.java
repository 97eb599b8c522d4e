/*
 * Inflates or attaches the adapter_model_list_new layout and returns its typed binding. Every
 * overload ends in either inflateInternal or the inherited bind. Where the caller passes no
 * component, the default binding component is filled in. The layout exposes no views with ids, so
 * the class declares no view fields.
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
 * Typed holder for R.layout.adapter_model_list_new, one field per view with an id.
 */
public abstract class AdapterModelListNewBinding extends ViewDataBinding {
  protected AdapterModelListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterModelListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterModelListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. When attachToRoot is true, the new view is also added to
    // root, but the return value is still this binding.
    return ViewDataBinding.<AdapterModelListNewBinding>inflateInternal(inflater, R.layout.adapter_model_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterModelListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterModelListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<AdapterModelListNewBinding>inflateInternal(inflater, R.layout.adapter_model_list_new, null, false, component);
  }

  public static AdapterModelListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterModelListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_model_list_new, since bind reads it as
    // that layout.
    return (AdapterModelListNewBinding)bind(component, view, R.layout.adapter_model_list_new);
  }
}
