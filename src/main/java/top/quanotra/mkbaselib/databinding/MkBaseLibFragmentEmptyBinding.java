/*
 * Wraps the empty fragment layout, whose only named view is a FrameLayout. Bindings are built by
 * inflating that layout or by binding an existing view of it. Overloads without a component
 * forward with DataBindingUtil's default one.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

public abstract class MkBaseLibFragmentEmptyBinding extends ViewDataBinding {
  /**
   * This field is a view inside the layout; it differs from the ViewGroup parameter of the same
   * name taken by inflate.
   */
  public final FrameLayout root;

  protected MkBaseLibFragmentEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static MkBaseLibFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the optional parent passed in, not the FrameLayout field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MkBaseLibFragmentEmptyBinding>inflateInternal(inflater, R.layout.mk_base_lib_fragment_empty, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and its root layout params are not
    // applied.
    return ViewDataBinding.<MkBaseLibFragmentEmptyBinding>inflateInternal(inflater, R.layout.mk_base_lib_fragment_empty, null, false, component);
  }

  public static MkBaseLibFragmentEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibFragmentEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to mk_base_lib_fragment_empty; the superclass result is cast to this
    // type.
    return (MkBaseLibFragmentEmptyBinding)bind(component, view, R.layout.mk_base_lib_fragment_empty);
  }
}
