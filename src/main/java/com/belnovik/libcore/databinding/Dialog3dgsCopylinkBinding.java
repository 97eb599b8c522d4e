/*
 * Inflates or binds the dialog_3dgs_copylink layout and returns the typed binding. Overloads
 * without a component pass DataBindingUtil's default to the deprecated ones. Those deprecated
 * overloads call inflateInternal or the inherited bind with R.layout.dialog_3dgs_copylink. No
 * views in the layout have ids, so there are no view fields.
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
 * Typed holder for R.layout.dialog_3dgs_copylink, one field per view with an id.
 */
public abstract class Dialog3dgsCopylinkBinding extends ViewDataBinding {
  protected Dialog3dgsCopylinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Dialog3dgsCopylinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the root and attach arguments as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog3dgsCopylinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Without attachment root only provides layout params. With attachToRoot true the view joins
    // root, and the binding is returned either way.
    return ViewDataBinding.<Dialog3dgsCopylinkBinding>inflateInternal(inflater, R.layout.dialog_3dgs_copylink, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog3dgsCopylinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog3dgsCopylinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root comes back unattached.
    return ViewDataBinding.<Dialog3dgsCopylinkBinding>inflateInternal(inflater, R.layout.dialog_3dgs_copylink, null, false, component);
  }

  public static Dialog3dgsCopylinkBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog3dgsCopylinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to dialog_3dgs_copylink.
    return (Dialog3dgsCopylinkBinding)bind(component, view, R.layout.dialog_3dgs_copylink);
  }
}
