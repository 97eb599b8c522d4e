/*
 * Gives typed access to eight views of R.layout.view_bottom_operate_new: three LinearLayouts, two
 * image views and three text views, held in final public fields. A subclass passes them to the
 * constructor already resolved, ordered by field name alphabetically. The inflate and bind
 * overloads build an instance from the layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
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
 * Typed holder for R.layout.view_bottom_operate_new, one field per view with an id.
 */
public abstract class ViewBottomOperateNewBinding extends ViewDataBinding {
  /**
   * All eight fields are final and marked non-null, and each is set once by the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout deleteButton;

  @NonNull
  public final android.widget.LinearLayout deleteLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSelectAll;

  @NonNull
  public final android.widget.LinearLayout selectAllLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectedCount;

  /**
   * Parameters come in field-name order, so a subclass must pass each resolved view in the
   * matching position. The three LinearLayouts share a type, as do the three text views, so
   * passing two of them swapped would not fail a cast.
   */
  protected ViewBottomOperateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout deleteButton,
      android.widget.LinearLayout deleteLayout,
      androidx.appcompat.widget.AppCompatImageView ivDelete,
      androidx.appcompat.widget.AppCompatImageView ivSelectAll,
      android.widget.LinearLayout selectAllLayout,
      androidx.appcompat.widget.AppCompatTextView tvDelete,
      androidx.appcompat.widget.AppCompatTextView tvSelectAll,
      androidx.appcompat.widget.AppCompatTextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.selectAllLayout = selectAllLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
  }

  @NonNull
  public static ViewBottomOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_bottom_operate_new with the given parent, the attach choice and the
    // caller's component.
    return ViewDataBinding.<ViewBottomOperateNewBinding>inflateInternal(inflater, R.layout.view_bottom_operate_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomOperateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBottomOperateNewBinding>inflateInternal(inflater, R.layout.view_bottom_operate_new, null, false, component);
  }

  public static ViewBottomOperateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomOperateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout and narrows it to this
    // type.
    return (ViewBottomOperateNewBinding)bind(component, view, R.layout.view_bottom_operate_new);
  }
}
