/*
 * Abstract binding for the toast layout. Its static inflate and bind overloads all hand
 * R.layout.mk_base_lib_layout_toast to the data binding library, which builds the concrete
 * subclass for the layout. The non-deprecated overloads only add DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

/**
 * Typed holder for R.layout.mk_base_lib_layout_toast, one field per view with an id.
 */
public abstract class MkBaseLibLayoutToastBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and number of observed local fields unchanged to
   * ViewDataBinding.
   */
  protected MkBaseLibLayoutToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MkBaseLibLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null, so the inflated view then stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<MkBaseLibLayoutToastBinding>inflateInternal(inflater, R.layout.mk_base_lib_layout_toast, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root element are not resolved against a
    // container.
    return ViewDataBinding.<MkBaseLibLayoutToastBinding>inflateInternal(inflater, R.layout.mk_base_lib_layout_toast, null, false, component);
  }

  public static MkBaseLibLayoutToastBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibLayoutToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout's id and casts the returned binding to this
    // type.
    return (MkBaseLibLayoutToastBinding)bind(component, view, R.layout.mk_base_lib_layout_toast);
  }
}
