/*
 * Declares the 24 views of the activity_upgrade_premium layout as public final fields and provides
 * static ways to obtain the binding. The inflate overloads inflate that layout with the default
 * component or a given one, and bind wraps a view already inflated from it. Both go through
 * ViewDataBinding, which builds the concrete subclass that passes every view into the protected
 * constructor. Each field is assigned once there and cannot be reassigned afterwards.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.widget.VIPVideoOutView;
import com.altetra.vipmodule.R;

public abstract class ActivityUpgradePremiumBinding extends ViewDataBinding {

    public final AppCompatImageView acivBack;

    public final AppCompatTextView actvNoteNote;

    public final AppCompatTextView actvNoteTermOfService;

    /**
     * The monthly and yearly groups each have a name view, a current price view and an original
     * price view; only the yearly group adds a save description and the llYearlyInfo container.
     */
    public final AppCompatTextView actvPayMonthlyName;

    public final AppCompatTextView actvPayMonthlyPriceNow;

    public final AppCompatTextView actvPayMonthlyPriceOriginal;

    public final AppCompatTextView actvPayYearlyName;

    public final AppCompatTextView actvPayYearlyPriceNow;

    public final AppCompatTextView actvPayYearlyPriceOriginal;

    public final AppCompatTextView actvPayYearlySaveDescription;

    public final AppCompatTextView actvPremiumDescriptionContent;

    public final AppCompatTextView actvPremiumDescriptionTitle;

    public final AppCompatTextView actvSubscriptionDescription;

    public final ConstraintLayout clPayTypeMonthly;

    public final ConstraintLayout clPayTypeYearly;

    public final ConstraintLayout clTopView;

    public final FrameLayout flActionView;

    /**
     * Typed as VIPVideoOutView rather than FrameLayout, despite sharing the fl prefix with
     * flActionView, so callers reach that widget's own methods without a cast.
     */
    public final VIPVideoOutView flVideoView;

    public final LinearLayoutCompat llBottomNote;

    public final LinearLayoutCompat llMonthlyPrice;

    public final LinearLayoutCompat llYearlyInfo;

    public final LinearLayoutCompat llYearlyPrice;

    /**
     * Monthly and yearly each get their own LottieAnimationView, so one can play while the other
     * is stopped or hidden.
     */
    public final LottieAnimationView lottieLoadingForMonthly;

    public final LottieAnimationView lottieLoadingForYearly;

    /**
     * The concrete subclass passes the views in exactly this order. Most share the type
     * AppCompatTextView, so two swapped text views still compile and bind the wrong widget to a
     * field.
     */
    protected ActivityUpgradePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView acivBack, AppCompatTextView actvNoteNote, AppCompatTextView actvNoteTermOfService,
            AppCompatTextView actvPayMonthlyName, AppCompatTextView actvPayMonthlyPriceNow,
            AppCompatTextView actvPayMonthlyPriceOriginal, AppCompatTextView actvPayYearlyName,
            AppCompatTextView actvPayYearlyPriceNow, AppCompatTextView actvPayYearlyPriceOriginal,
            AppCompatTextView actvPayYearlySaveDescription, AppCompatTextView actvPremiumDescriptionContent,
            AppCompatTextView actvPremiumDescriptionTitle, AppCompatTextView actvSubscriptionDescription,
            ConstraintLayout clPayTypeMonthly, ConstraintLayout clPayTypeYearly, ConstraintLayout clTopView,
            FrameLayout flActionView, VIPVideoOutView flVideoView, LinearLayoutCompat llBottomNote,
            LinearLayoutCompat llMonthlyPrice, LinearLayoutCompat llYearlyInfo, LinearLayoutCompat llYearlyPrice,
            LottieAnimationView lottieLoadingForMonthly, LottieAnimationView lottieLoadingForYearly) {
        // The base class records the binding component, the root and the count of observed fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivBack = acivBack;
        this.actvNoteNote = actvNoteNote;
        this.actvNoteTermOfService = actvNoteTermOfService;
        this.actvPayMonthlyName = actvPayMonthlyName;
        this.actvPayMonthlyPriceNow = actvPayMonthlyPriceNow;
        this.actvPayMonthlyPriceOriginal = actvPayMonthlyPriceOriginal;
        this.actvPayYearlyName = actvPayYearlyName;
        this.actvPayYearlyPriceNow = actvPayYearlyPriceNow;
        this.actvPayYearlyPriceOriginal = actvPayYearlyPriceOriginal;
        this.actvPayYearlySaveDescription = actvPayYearlySaveDescription;
        this.actvPremiumDescriptionContent = actvPremiumDescriptionContent;
        this.actvPremiumDescriptionTitle = actvPremiumDescriptionTitle;
        this.actvSubscriptionDescription = actvSubscriptionDescription;
        this.clPayTypeMonthly = clPayTypeMonthly;
        this.clPayTypeYearly = clPayTypeYearly;
        this.clTopView = clTopView;
        this.flActionView = flActionView;
        this.flVideoView = flVideoView;
        this.llBottomNote = llBottomNote;
        this.llMonthlyPrice = llMonthlyPrice;
        this.llYearlyInfo = llYearlyInfo;
        this.llYearlyPrice = llYearlyPrice;
        this.lottieLoadingForMonthly = lottieLoadingForMonthly;
        this.lottieLoadingForYearly = lottieLoadingForYearly;
    }

    public static ActivityUpgradePremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpgradePremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates activity_upgrade_premium under root, attaching the new tree only when
        // attachToRoot is true, and returns the binding created for that tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_premium, root, attachToRoot, component);
    }

    public static ActivityUpgradePremiumBinding inflate(LayoutInflater inflater) {
        // Same as calling the next overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpgradePremiumBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false give a tree with no parent, so the caller must add
        // binding.getRoot() to a container or the window itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_premium, null, false, component);
    }

    public static ActivityUpgradePremiumBinding bind(View view) {
        // For a view already inflated from activity_upgrade_premium.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpgradePremiumBinding bind(View view, Object component) {
        // The cast relies on the binding for activity_upgrade_premium being a subclass of this
        // type.
        return (ActivityUpgradePremiumBinding)bind(component, view, R.layout.activity_upgrade_premium);
    }
}
