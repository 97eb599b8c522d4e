/*
 * Binding base for R.layout.icon_add_devmodel with no view fields, since no view in that layout is
 * mapped by id. It keeps only the inflate and bind entry points, which route through
 * ViewDataBinding to create the concrete subclass.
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
 * Typed holder for R.layout.icon_add_devmodel, one field per view with an id.
 */
public abstract class IconAddDevmodelBinding extends ViewDataBinding {
  /**
   * Sets up only the shared ViewDataBinding state; the layout is reached through getRoot.
   */
  protected IconAddDevmodelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters; the inflated view is
   * not added to it.
   */
  @NonNull
  public static IconAddDevmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddDevmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconAddDevmodelBinding>inflateInternal(inflater, R.layout.icon_add_devmodel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static IconAddDevmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddDevmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconAddDevmodelBinding>inflateInternal(inflater, R.layout.icon_add_devmodel, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.icon_add_devmodel; the result is cast to
   * this type.
   */
  public static IconAddDevmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconAddDevmodelBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconAddDevmodelBinding)bind(component, view, R.layout.icon_add_devmodel);
  }
}
