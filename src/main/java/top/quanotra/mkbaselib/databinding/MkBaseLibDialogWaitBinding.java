/*
 * Holds the progress view and message text of the wait dialog layout. It creates bindings either
 * by inflating that layout or by binding a view already built from it. The overloads without a
 * component forward with the default one from DataBindingUtil.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;
import top.quanotra.mkbaselib.view.CircleProgressView;

public abstract class MkBaseLibDialogWaitBinding extends ViewDataBinding {
  public final CircleProgressView pvDialogWaitProgress;

  public final TextView tvDialogWaitMessage;

  /**
   * The superclass takes the root and local field count; the two views are kept in final fields
   * for direct use by callers.
   */
  protected MkBaseLibDialogWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView pvDialogWaitProgress, TextView tvDialogWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvDialogWaitProgress = pvDialogWaitProgress;
    this.tvDialogWaitMessage = tvDialogWaitMessage;
  }

  @NonNull
  public static MkBaseLibDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mk_base_lib_dialog_wait; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MkBaseLibDialogWaitBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_wait, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibDialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, without parent-based
    // layout params.
    return ViewDataBinding.<MkBaseLibDialogWaitBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_wait, null, false, component);
  }

  public static MkBaseLibDialogWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibDialogWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view from the wait dialog layout through the superclass and casts the result to this
    // type.
    return (MkBaseLibDialogWaitBinding)bind(component, view, R.layout.mk_base_lib_dialog_wait);
  }
}
