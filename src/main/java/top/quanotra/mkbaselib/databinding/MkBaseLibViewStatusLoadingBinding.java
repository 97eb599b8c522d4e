/*
 * Wraps the loading status layout; no child views are exposed as fields, so callers work with the
 * root view the binding holds. It can be inflated fresh or bound to an existing view, and each
 * short overload supplies DataBindingUtil's default component before forwarding to the deprecated
 * overload that does the work.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

@SuppressWarnings("unchecked")
public abstract class MkBaseLibViewStatusLoadingBinding extends ViewDataBinding {

  /**
   * Only the component, root and local field count go to the superclass, as there are no view
   * fields to store.
   */
  protected MkBaseLibViewStatusLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only lends layout parameters.
   */
  public static MkBaseLibViewStatusLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MkBaseLibViewStatusLoadingBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_loading, root, attachToRoot, component);
  }

  public static MkBaseLibViewStatusLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusLoadingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MkBaseLibViewStatusLoadingBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_loading, null, false, component);
  }

  public static MkBaseLibViewStatusLoadingBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusLoadingBinding bind(@androidx.annotation.NonNull android.view.View view,
      Object component) {
    // The view should be inflated from this layout, as the lookup uses its id and the result is
    // cast.
    return (MkBaseLibViewStatusLoadingBinding)bind(component, view, R.layout.mk_base_lib_view_status_loading);
  }
}
