/*
 * Ties the four views of R.layout.view_bottom_operate to final fields that are set once in the
 * constructor. Layouts are created through inflate, either attached to a parent, laid out against
 * one or parentless, and existing views are wrapped through bind. Each path ends in
 * ViewDataBinding with the same layout id and casts the result back to this type. The overloads
 * without a component take it from DataBindingUtil.getDefaultComponent().
 */
package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding for R.layout.view_bottom_operate. It has the select-all and delete blocks, and the
 * delete block's icon and label.
 */
public abstract class ViewBottomOperateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout deleteLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  @NonNull
  public final android.widget.LinearLayout selectAllLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDelete;

    /**
     * The parameter order follows the field order, and _localFieldCount is handed to the
     * superclass.
     */
    protected ViewBottomOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout deleteLayout,
        androidx.appcompat.widget.AppCompatImageView ivDelete,
        android.widget.LinearLayout selectAllLayout,
        androidx.appcompat.widget.AppCompatTextView tvDelete) {
        // The superclass is set up first, then each view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteLayout;
        this.ivDelete = ivDelete;
        this.selectAllLayout = selectAllLayout;
        this.tvDelete = tvDelete;
    }
    @NonNull
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot set to true adds the view to root. Set to false, root is still used for
        // layout params.
        return (ViewBottomOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_operate, root, attachToRoot, component);
    }
    @NonNull
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes on to the parentless form below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with false means no parent is attached and no parent layout params are
        // applied.
        return (ViewBottomOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_operate, null, false, component);
    }
    @NonNull
    public static ViewBottomOperateBinding bind(@NonNull View view) {
        // The view passed in should be one inflated from view_bottom_operate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses R.layout.view_bottom_operate, and the result is cast to this type.
        return (ViewBottomOperateBinding)bind(component, view, R.layout.view_bottom_operate);
    }
}
