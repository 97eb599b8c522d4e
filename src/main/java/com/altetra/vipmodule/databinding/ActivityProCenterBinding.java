/*
 * Declares the views of the activity_pro_center layout as public final fields and offers static
 * ways to get a binding for it. The inflate overloads inflate the layout with the default
 * component or a given one, and bind wraps a view already inflated from that layout. Both go
 * through ViewDataBinding, which creates the concrete subclass that supplies every field through
 * the protected constructor. Each field is set once there.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.vipmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityProCenterBinding extends ViewDataBinding {

    public final FrameLayout flContent;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivToolbarBack;

    public final AppCompatImageView ivUserVip;

    public final AppCompatImageView proCenterIcon;

    public final RecyclerView rvProCenter;

    public final RecyclerView rvPurchaseHistory;

    public final SmartRefreshLayout smartFreshLayout;

    public final SmartRefreshLayout srlContent;

    /**
     * toolBar and toolbar are two separate views: ActivityProCenterBindingImpl maps tool_bar and
     * toolbar to different slots, 1 and 14.
     */
    public final FrameLayout toolBar;

    public final FrameLayout toolbar;

    public final AppCompatTextView tvExpiresTime;

    public final AppCompatTextView tvUserName;

    public final AppCompatTextView tvUserStatus;

    public final AppCompatTextView tvVipType;

    public final View viewClickMask;

    /**
     * The concrete subclass passes the views in exactly this parameter order. Several parameters
     * share a type, so swapping two of the same type still compiles and binds the wrong view.
     */
    protected ActivityProCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContent, AppCompatImageView ivBack, AppCompatImageView ivToolbarBack,
            AppCompatImageView ivUserVip, AppCompatImageView proCenterIcon, RecyclerView rvProCenter,
            RecyclerView rvPurchaseHistory, SmartRefreshLayout smartFreshLayout,
            SmartRefreshLayout srlContent, FrameLayout toolBar, FrameLayout toolbar,
            AppCompatTextView tvExpiresTime, AppCompatTextView tvUserName,
            AppCompatTextView tvUserStatus, AppCompatTextView tvVipType, View viewClickMask) {
        // _localFieldCount is the number of observed fields the base class tracks for this
        // binding; ActivityProCenterBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivToolbarBack = ivToolbarBack;
        this.ivUserVip = ivUserVip;
        this.proCenterIcon = proCenterIcon;
        this.rvProCenter = rvProCenter;
        this.rvPurchaseHistory = rvPurchaseHistory;
        this.smartFreshLayout = smartFreshLayout;
        this.srlContent = srlContent;
        this.toolBar = toolBar;
        this.toolbar = toolbar;
        this.tvExpiresTime = tvExpiresTime;
        this.tvUserName = tvUserName;
        this.tvUserStatus = tvUserStatus;
        this.tvVipType = tvVipType;
        this.viewClickMask = viewClickMask;
    }

    public static ActivityProCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates activity_pro_center under root, attaching the new tree only
        // when attachToRoot is true, and returns the binding made for that tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_center, root, attachToRoot, component);
    }

    public static ActivityProCenterBinding inflate(LayoutInflater inflater) {
        // Same as the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProCenterBinding inflate(LayoutInflater inflater, Object component) {
        // Null and false give a tree with no parent, so the caller must add binding.getRoot() to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_center, null, false, component);
    }

    public static ActivityProCenterBinding bind(View view) {
        // For a view already inflated from activity_pro_center.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProCenterBinding bind(View view, Object component) {
        // The cast holds because the binding for activity_pro_center,
        // ActivityProCenterBindingImpl, subclasses this type.
        return (ActivityProCenterBinding)bind(component, view, R.layout.activity_pro_center);
    }
}
