/*
 * Gives typed access to the four views of the tab_item_home_tab_indicator layout: a name label, a
 * hat image, the ConstraintLayout root group and a line view. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and filled only by the constructor,
 * so they keep pointing at the same view objects for the binding's whole life.
 */
package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class TabItemHomeTabIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView christmasHat;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llTabRoot;
    @NonNull
    public final View viewLine;

    /**
     * The parameters follow the field order: actvName, christmasHat, llTabRoot, viewLine.
     * _localFieldCount goes to the superclass.
     */
    protected TabItemHomeTabIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView actvName
        , androidx.appcompat.widget.AppCompatImageView christmasHat
        , androidx.constraintlayout.widget.ConstraintLayout llTabRoot
        , View viewLine
        ) {
        // ViewDataBinding is set up first, then the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvName = actvName;
        this.christmasHat = christmasHat;
        this.llTabRoot = llTabRoot;
        this.viewLine = viewLine;
    }
    @NonNull
    public static TabItemHomeTabIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemHomeTabIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot flag decides whether the new view is added to root or only measured
        // against root's layout params.
        return (TabItemHomeTabIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_item_home_tab_indicator, root, attachToRoot, component);
    }
    @NonNull
    public static TabItemHomeTabIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemHomeTabIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false gives a view that no ViewGroup owns yet.
        return (TabItemHomeTabIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_item_home_tab_indicator, null, false, component);
    }
    @NonNull
    public static TabItemHomeTabIndicatorBinding bind(@NonNull android.view.View view) {
        // Use this on a view that was already inflated from tab_item_home_tab_indicator.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabItemHomeTabIndicatorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds with this layout id and casts the result.
        return (TabItemHomeTabIndicatorBinding)bind(component, view, R.layout.tab_item_home_tab_indicator);
    }
}
