/*
 * Abstract data-binding class for a single-choice dialog row, holding the row's RelativeLayout, a
 * text view and a divider view. Its static inflate and bind methods all resolve through
 * ViewDataBinding with one layout id, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the located views through the
 * constructor.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

public abstract class MkBaseLibDialogItemSingleChooseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final View viewLine;

  /**
   * Each field is set once from views the subclass has already found; _localFieldCount is
   * forwarded to ViewDataBinding, and the subclass shown passes 0 since the layout observes no
   * fields.
   */
  public MkBaseLibDialogItemSingleChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContent, TextView tvData, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.tvData = tvData;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MkBaseLibDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the row's root element are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MkBaseLibDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attaching rules follow LayoutInflater: root is only used as a parent when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MkBaseLibDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant below, so these and bind are the
    // only places naming the layout id.
    return ViewDataBinding.<MkBaseLibDialogItemSingleChooseBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_item_single_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MkBaseLibDialogItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MkBaseLibDialogItemSingleChooseBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_item_single_choose, null, false, component);
  }

  public static MkBaseLibDialogItemSingleChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibDialogItemSingleChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the single-choice row layout for the runtime to return a binding of
    // this type.
    return (MkBaseLibDialogItemSingleChooseBinding)bind(component, view, R.layout.mk_base_lib_dialog_item_single_choose);
  }
}
