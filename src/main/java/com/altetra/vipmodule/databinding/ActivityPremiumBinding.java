/*
 * Defines a typed holder for the 39 identified views of the activity_premium layout, with one
 * final field per view, each set once by the protected constructor. The inflate overloads build
 * the tree from that layout resource, and bind wraps a tree already inflated from it. The forms
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * deprecated forms, which hand off to ViewDataBinding. Besides platform and AppCompat widgets, the
 * layout uses Lottie animation views, CustomMotionLayout, VIPCarousel and VIPImage from the
 * libcore widget packages, and ChristmasSaleView from this module, so every one of them must be on
 * the classpath for inflation to work.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.widget.CustomMotionLayout;
import com.belnovik.libcore.widget.vip.VIPCarousel;
import com.belnovik.libcore.widget.vip.VIPImage;
import com.altetra.vipmodule.R;
import com.altetra.vipmodule.view.ChristmasSaleView;

/**
 * Abstract, so instances come only from a subclass that locates each view and passes it to the
 * protected constructor.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivUserIcon;

  @NonNull
  public final AppCompatTextView actvNoteNote;

  @NonNull
  public final AppCompatTextView actvNoteTermOfService;

  @NonNull
  public final AppCompatTextView actvPayMonthlyName;

  @NonNull
  public final AppCompatTextView actvPayMonthlyPriceNow;

  @NonNull
  public final AppCompatTextView actvPayMonthlyPriceOriginal;

  @NonNull
  public final AppCompatTextView actvPayMonthlySubsription;

  @NonNull
  public final AppCompatTextView actvPayYearlyName;

  @NonNull
  public final AppCompatTextView actvPayYearlyPriceNow;

  @NonNull
  public final AppCompatTextView actvPayYearlyPriceOriginal;

  @NonNull
  public final AppCompatTextView actvPayYearlySaveDescription;

  @NonNull
  public final AppCompatTextView actvPayYearlySubsription;

  @NonNull
  public final AppCompatTextView actvSubscriptionDescription;

  @NonNull
  public final AppCompatTextView actvUsername;

  @NonNull
  public final AppCompatTextView actvVipExpiredTime;

  /**
   * VIPCarousel and the five VIPImage fields use types from the libcore vip widget package, so
   * their behaviour is defined there rather than in this binding.
   */
  @NonNull
  public final VIPCarousel carousel;

  /**
   * A widget type from this module's view package, so changes to its class can affect how this
   * layout inflates.
   */
  @NonNull
  public final ChristmasSaleView christmasSaleView;

  @NonNull
  public final ConstraintLayout clPayTypeMonthly;

  @NonNull
  public final ConstraintLayout clPayTypeYearly;

  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * iv1 to iv5 all share one type, as do view1 to view5, so which field holds which view depends
   * only on constructor argument order.
   */
  @NonNull
  public final VIPImage iv1;

  @NonNull
  public final VIPImage iv2;

  @NonNull
  public final VIPImage iv3;

  @NonNull
  public final VIPImage iv4;

  @NonNull
  public final VIPImage iv5;

  @NonNull
  public final LinearLayoutCompat llBottomNote;

  @NonNull
  public final LinearLayoutCompat llMonthlyPrice;

  @NonNull
  public final LinearLayoutCompat llPointIndicator;

  @NonNull
  public final LinearLayoutCompat llVipAction;

  @NonNull
  public final LinearLayoutCompat llYearlyPrice;

  /**
   * The monthly and yearly loading animations are separate LottieAnimationView instances, so each
   * can be started or stopped without touching the other.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingForMonthly;

  @NonNull
  public final LottieAnimationView lottieLoadingForYearly;

  @NonNull
  public final CustomMotionLayout mlPremium;

  /**
   * view1 to view5 are typed as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Arguments must follow field order: fourteen are AppCompatTextView, five VIPImage, five View,
   * five LinearLayoutCompat and three ConstraintLayout. Swapping two of the same type still
   * compiles but binds the wrong view to a field.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivUserIcon, AppCompatTextView actvNoteNote,
      AppCompatTextView actvNoteTermOfService, AppCompatTextView actvPayMonthlyName,
      AppCompatTextView actvPayMonthlyPriceNow, AppCompatTextView actvPayMonthlyPriceOriginal,
      AppCompatTextView actvPayMonthlySubsription, AppCompatTextView actvPayYearlyName,
      AppCompatTextView actvPayYearlyPriceNow, AppCompatTextView actvPayYearlyPriceOriginal,
      AppCompatTextView actvPayYearlySaveDescription, AppCompatTextView actvPayYearlySubsription,
      AppCompatTextView actvSubscriptionDescription, AppCompatTextView actvUsername,
      AppCompatTextView actvVipExpiredTime, VIPCarousel carousel,
      ChristmasSaleView christmasSaleView, ConstraintLayout clPayTypeMonthly,
      ConstraintLayout clPayTypeYearly, ConstraintLayout clVipInfo, FrameLayout flToolbar,
      VIPImage iv1, VIPImage iv2, VIPImage iv3, VIPImage iv4, VIPImage iv5,
      LinearLayoutCompat llBottomNote, LinearLayoutCompat llMonthlyPrice,
      LinearLayoutCompat llPointIndicator, LinearLayoutCompat llVipAction,
      LinearLayoutCompat llYearlyPrice, LottieAnimationView lottieLoadingForMonthly,
      LottieAnimationView lottieLoadingForYearly, CustomMotionLayout mlPremium, View view1,
      View view2, View view3, View view4, View view5) {
    // The _localFieldCount a subclass passes sets how many observable fields ViewDataBinding
    // tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment runs once here; the fields are final, so a binding always refers to the
    // views it was built with.
    this.acivUserIcon = acivUserIcon;
    this.actvNoteNote = actvNoteNote;
    this.actvNoteTermOfService = actvNoteTermOfService;
    this.actvPayMonthlyName = actvPayMonthlyName;
    this.actvPayMonthlyPriceNow = actvPayMonthlyPriceNow;
    this.actvPayMonthlyPriceOriginal = actvPayMonthlyPriceOriginal;
    this.actvPayMonthlySubsription = actvPayMonthlySubsription;
    this.actvPayYearlyName = actvPayYearlyName;
    this.actvPayYearlyPriceNow = actvPayYearlyPriceNow;
    this.actvPayYearlyPriceOriginal = actvPayYearlyPriceOriginal;
    this.actvPayYearlySaveDescription = actvPayYearlySaveDescription;
    this.actvPayYearlySubsription = actvPayYearlySubsription;
    this.actvSubscriptionDescription = actvSubscriptionDescription;
    this.actvUsername = actvUsername;
    this.actvVipExpiredTime = actvVipExpiredTime;
    this.carousel = carousel;
    this.christmasSaleView = christmasSaleView;
    this.clPayTypeMonthly = clPayTypeMonthly;
    this.clPayTypeYearly = clPayTypeYearly;
    this.clVipInfo = clVipInfo;
    this.flToolbar = flToolbar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.llBottomNote = llBottomNote;
    this.llMonthlyPrice = llMonthlyPrice;
    this.llPointIndicator = llPointIndicator;
    this.llVipAction = llVipAction;
    this.llYearlyPrice = llYearlyPrice;
    this.lottieLoadingForMonthly = lottieLoadingForMonthly;
    this.lottieLoadingForYearly = lottieLoadingForYearly;
    this.mlPremium = mlPremium;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_premium; with attachToRoot false, root only
    // supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout params until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give detached inflation, leaving the caller to add the returned
    // root to a hierarchy.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_premium, because bind looks up
    // the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves R.layout.activity_premium to this layout's binding
    // subclass.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
