/*
 * Gives typed access to the four views of R.layout.view_button_shape: two ConstraintLayouts, an
 * action background and a root group, and two AppCompatTextViews. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. The overloads without a component get it from
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set only in the
 * constructor.
 */
package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewButtonShapeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionBackground;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvFunction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAction;

    /**
     * The views are received in field order: actionBackground, actvFunction, clRoot, tvAction.
     * _localFieldCount goes to ViewDataBinding.
     */
    protected ViewButtonShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout actionBackground,
        androidx.appcompat.widget.AppCompatTextView actvFunction,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        androidx.appcompat.widget.AppCompatTextView tvAction) {
        // ViewDataBinding must be set up before the references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBackground = actionBackground;
        this.actvFunction = actvFunction;
        this.clRoot = clRoot;
        this.tvAction = tvAction;
    }
    @NonNull
    public static ViewButtonShapeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonShapeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // supplies layout params.
        return (ViewButtonShapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_shape, root, attachToRoot, component);
    }
    @NonNull
    public static ViewButtonShapeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonShapeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root leaves the view without a parent.
        return (ViewButtonShapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_shape, null, false, component);
    }
    @NonNull
    public static ViewButtonShapeBinding bind(@NonNull View view) {
        // Expects a view inflated from view_button_shape.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonShapeBinding bind(@NonNull View view, @Nullable Object component) {
        // Matches against this layout id and casts the result.
        return (ViewButtonShapeBinding)bind(component, view, R.layout.view_button_shape);
    }
}
