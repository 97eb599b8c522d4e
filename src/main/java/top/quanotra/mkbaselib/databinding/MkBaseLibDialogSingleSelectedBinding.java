/*
 * Gives typed access to the views of the single-selection dialog layout and offers several ways to
 * get such a binding. A caller can inflate a fresh tree, with or without a parent, or wrap a view
 * tree already inflated from that layout. The shorter overloads only fill in the default component
 * from DataBindingUtil and forward. So every path ends in inflateInternal or the superclass bind,
 * using the same layout id.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.quanotra.mkbaselib.R;

public abstract class MkBaseLibDialogSingleSelectedBinding extends ViewDataBinding {
  public final AppCompatTextView actvCancel;

  public final CardView cvCancel;

  public final LinearLayout llData;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlEmpty;

  public final ConstraintLayout rlRoot;

  public final RecyclerView rvData;

  /**
   * Each view reference is set once here, in final fields, so a binding keeps pointing at the
   * views of its own tree.
   */
  protected MkBaseLibDialogSingleSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvCancel, CardView cvCancel, LinearLayout llData,
      RelativeLayout rlContent, RelativeLayout rlEmpty, ConstraintLayout rlRoot,
      RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCancel = actvCancel;
    this.cvCancel = cvCancel;
    this.llData = llData;
    this.rlContent = rlContent;
    this.rlEmpty = rlEmpty;
    this.rlRoot = rlRoot;
    this.rvData = rvData;
  }

  @NonNull
  public static MkBaseLibDialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component held by DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibDialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new tree, and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<MkBaseLibDialogSingleSelectedBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_single_selected, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibDialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibDialogSingleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached, and LayoutInflater
    // ignores the layout params of the layout's root element.
    return ViewDataBinding.<MkBaseLibDialogSingleSelectedBinding>inflateInternal(inflater, R.layout.mk_base_lib_dialog_single_selected, null, false, component);
  }

  public static MkBaseLibDialogSingleSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibDialogSingleSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from mk_base_lib_dialog_single_selected; the result is cast to this type.
    return (MkBaseLibDialogSingleSelectedBinding)bind(component, view, R.layout.mk_base_lib_dialog_single_selected);
  }
}
