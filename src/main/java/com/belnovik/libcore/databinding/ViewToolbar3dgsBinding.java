/*
 * Gives typed static factories for R.layout.view_toolbar_3dgs and returns the result as this
 * abstract type, which declares no view fields, so callers reach the views only through the root.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call ViewDataBinding's inflateInternal or bind with this layout id.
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
 * Typed holder for R.layout.view_toolbar_3dgs, one field per view with an id.
 */
public abstract class ViewToolbar3dgsBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; the concrete subclass gives 0.
   */
  protected ViewToolbar3dgsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewToolbar3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbar3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ViewToolbar3dgsBinding>inflateInternal(inflater, R.layout.view_toolbar_3dgs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbar3dgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbar3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewToolbar3dgsBinding>inflateInternal(inflater, R.layout.view_toolbar_3dgs, null, false, component);
  }

  public static ViewToolbar3dgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbar3dgsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view that is already inflated from this layout.
    return (ViewToolbar3dgsBinding)bind(component, view, R.layout.view_toolbar_3dgs);
  }
}
