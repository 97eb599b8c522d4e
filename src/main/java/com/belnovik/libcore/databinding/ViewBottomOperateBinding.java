package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding for R.layout.view_bottom_operate. It has two LinearLayoutCompat action containers, a
 * delete icon and a delete label.
 */
public abstract class ViewBottomOperateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView acivDeleteIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvDeleteText;
  @NonNull
  public final android.widget.LinearLayout deleteLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llActionDelete;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llActionSelectAll;

  @NonNull
  public final android.widget.LinearLayout selectAllLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDelete;

    /**
     * llActionDelete and llActionSelectAll share a type, so passing them in the wrong order
     * compiles but swaps the two actions.
     */
    protected ViewBottomOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView acivDeleteIcon,
        androidx.appcompat.widget.AppCompatTextView actvDeleteText,
        android.widget.LinearLayout deleteLayout,
        androidx.appcompat.widget.AppCompatImageView ivDelete,
        androidx.appcompat.widget.LinearLayoutCompat llActionDelete,
        androidx.appcompat.widget.LinearLayoutCompat llActionSelectAll,
        android.widget.LinearLayout selectAllLayout,
        androidx.appcompat.widget.AppCompatTextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acivDeleteIcon = acivDeleteIcon;
        this.actvDeleteText = actvDeleteText;
        this.deleteLayout = deleteLayout;
        this.ivDelete = ivDelete;
        this.llActionDelete = llActionDelete;
        this.llActionSelectAll = llActionSelectAll;
        this.selectAllLayout = selectAllLayout;
        this.tvDelete = tvDelete;
    }
    @NonNull
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBottomOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_operate, root, attachToRoot, component);
    }
    @NonNull
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the returned root is unattached and has no parent layout params.
        return (ViewBottomOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_operate, null, false, component);
    }
    @NonNull
    public static ViewBottomOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBottomOperateBinding bind(@NonNull View view, @Nullable Object component) {
        // Only for a root from view_bottom_operate; the cast expects this layout's binding.
        return (ViewBottomOperateBinding)bind(component, view, R.layout.view_bottom_operate);
    }
}
