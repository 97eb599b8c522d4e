/*
 * Holds the one MKBanner view of the view_deal_banner layout in a final field that is set at
 * construction. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * either with or without a parent, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take it as an Object.
 */
package com.belnovik.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

import top.quanotra.mkbaselib.widget.banner.MKBanner;

public abstract class ViewDealBannerBinding extends ViewDataBinding {
    @NonNull
    public final MKBanner mkbanner;

    /**
     * _localFieldCount is forwarded to the superclass, and the banner is stored after that.
     */
    protected ViewDealBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MKBanner mkbanner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mkbanner = mkbanner;
    }
    @NonNull
    public static ViewDealBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Looks up the default component on each call, then defers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root.
        return (ViewDealBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_deal_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDealBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent.
        return (ViewDealBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_deal_banner, null, false, component);
    }
    @NonNull
    public static ViewDealBannerBinding bind(@NonNull android.view.View view) {
        // The view passed in should come from view_deal_banner.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealBannerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses this layout id for the lookup and casts the result to this type.
        return (ViewDealBannerBinding)bind(component, view, R.layout.view_deal_banner);
    }
}
