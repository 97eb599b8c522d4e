/*
 * Holds typed references to the views of the activity_model_export layout and offers static
 * factories that inflate that layout or wrap a tree already inflated from it. The overloads that
 * take no component forward to their siblings, passing DataBindingUtil.getDefaultComponent().
 * Those siblings pass R.layout.activity_model_export to ViewDataBinding, which builds the concrete
 * binding. There are twenty-seven final view fields, set once in the constructor, and callers read
 * them directly to fill in and react to the screen.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityModelExportBinding extends ViewDataBinding {
  /**
   * One of three image views whose names pair with the subscribe, single purchase and free coupon
   * rows; each is a separate view, set independently.
   */
  @NonNull
  public final AppCompatImageView acivASinglePurchaseSelector;

  @NonNull
  public final AppCompatImageView acivFreeExportCouponsSelector;

  @NonNull
  public final AppCompatImageView acivModelCover;

  @NonNull
  public final AppCompatImageView acivSubscribePremiumSelector;

  @NonNull
  public final AppCompatTextView actvActionGet;

  @NonNull
  public final AppCompatTextView actvBottomInfoOriginalPrice;

  @NonNull
  public final AppCompatTextView actvBottomInfoRealPrice;

  @NonNull
  public final AppCompatTextView actvBottomInfoTotalText;

  @NonNull
  public final AppCompatTextView actvModelCreateTime;

  @NonNull
  public final AppCompatTextView actvModelName;

  /**
   * Uses the MultiActionTextView class from top.quanotra.mkbaselib instead of an AppCompat text
   * view, so callers reach that class's own API through this field.
   */
  @NonNull
  public final MultiActionTextView actvNoteStep4;

  @NonNull
  public final AppCompatTextView actvPurchaseTypeASinglePurchaseText;

  @NonNull
  public final AppCompatTextView actvPurchaseTypeFreeExportCouponsText;

  @NonNull
  public final AppCompatTextView actvPurchaseTypeRecommendText;

  @NonNull
  public final AppCompatTextView actvPurchaseTypeSubscribePremiumText;

  @NonNull
  public final AppCompatTextView actvPurchaseTypeTopDescriptionText;

  @NonNull
  public final ConstraintLayout clActionASinglePurchase;

  @NonNull
  public final ConstraintLayout clActionFreeExportCoupons;

  @NonNull
  public final ConstraintLayout clActionSubscribePremium;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clModelInfo;

  /**
   * A CardView from androidx.cardview; the cover image acivModelCover is a separate field, so both
   * can be reached without a view lookup.
   */
  @NonNull
  public final CardView cvModelCoverInfo;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayout llNoCouponsLeft;

  /**
   * A LottieAnimationView from com.airbnb.lottie, so animation playback is driven through that
   * library's API on this field.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingPrice;

  /**
   * Typed as plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View viewBottomPriceGap;

  /**
   * The twenty-seven view parameters follow the three base arguments in alphabetical order of
   * field name, which the subclass relies on when it passes array slots by position.
   */
  protected ActivityModelExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivASinglePurchaseSelector,
      AppCompatImageView acivFreeExportCouponsSelector, AppCompatImageView acivModelCover,
      AppCompatImageView acivSubscribePremiumSelector, AppCompatTextView actvActionGet,
      AppCompatTextView actvBottomInfoOriginalPrice, AppCompatTextView actvBottomInfoRealPrice,
      AppCompatTextView actvBottomInfoTotalText, AppCompatTextView actvModelCreateTime,
      AppCompatTextView actvModelName, MultiActionTextView actvNoteStep4,
      AppCompatTextView actvPurchaseTypeASinglePurchaseText,
      AppCompatTextView actvPurchaseTypeFreeExportCouponsText,
      AppCompatTextView actvPurchaseTypeRecommendText,
      AppCompatTextView actvPurchaseTypeSubscribePremiumText,
      AppCompatTextView actvPurchaseTypeTopDescriptionText,
      ConstraintLayout clActionASinglePurchase, ConstraintLayout clActionFreeExportCoupons,
      ConstraintLayout clActionSubscribePremium, ConstraintLayout clBottomArea,
      ConstraintLayout clContent, ConstraintLayout clModelInfo, CardView cvModelCoverInfo,
      FrameLayout flToolbar, LinearLayout llNoCouponsLeft, LottieAnimationView lottieLoadingPrice,
      View viewBottomPriceGap) {
    // The base state has to exist before the view fields are set, since the base constructor runs
    // first in any case and keeps the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivASinglePurchaseSelector = acivASinglePurchaseSelector;
    this.acivFreeExportCouponsSelector = acivFreeExportCouponsSelector;
    this.acivModelCover = acivModelCover;
    this.acivSubscribePremiumSelector = acivSubscribePremiumSelector;
    this.actvActionGet = actvActionGet;
    this.actvBottomInfoOriginalPrice = actvBottomInfoOriginalPrice;
    this.actvBottomInfoRealPrice = actvBottomInfoRealPrice;
    this.actvBottomInfoTotalText = actvBottomInfoTotalText;
    this.actvModelCreateTime = actvModelCreateTime;
    this.actvModelName = actvModelName;
    this.actvNoteStep4 = actvNoteStep4;
    this.actvPurchaseTypeASinglePurchaseText = actvPurchaseTypeASinglePurchaseText;
    this.actvPurchaseTypeFreeExportCouponsText = actvPurchaseTypeFreeExportCouponsText;
    this.actvPurchaseTypeRecommendText = actvPurchaseTypeRecommendText;
    this.actvPurchaseTypeSubscribePremiumText = actvPurchaseTypeSubscribePremiumText;
    this.actvPurchaseTypeTopDescriptionText = actvPurchaseTypeTopDescriptionText;
    this.clActionASinglePurchase = clActionASinglePurchase;
    this.clActionFreeExportCoupons = clActionFreeExportCoupons;
    this.clActionSubscribePremium = clActionSubscribePremium;
    this.clBottomArea = clBottomArea;
    this.clContent = clContent;
    this.clModelInfo = clModelInfo;
    this.cvModelCoverInfo = cvModelCoverInfo;
    this.flToolbar = flToolbar;
    this.llNoCouponsLeft = llNoCouponsLeft;
    this.lottieLoadingPrice = lottieLoadingPrice;
    this.viewBottomPriceGap = viewBottomPriceGap;
  }

  @NonNull
  public static ActivityModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, and attachToRoot decides whether the new tree joins root or
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means this factory always inflates activity_model_export, whatever the
    // caller passes for root.
    return ViewDataBinding.<ActivityModelExportBinding>inflateInternal(inflater, R.layout.activity_model_export, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the caller attaches the returned root, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached tree with no parent layout parameters until
    // the caller attaches it.
    return ViewDataBinding.<ActivityModelExportBinding>inflateInternal(inflater, R.layout.activity_model_export, null, false, component);
  }

  public static ActivityModelExportBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_model_export instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id; the cast holds only when the view came from
    // activity_model_export.
    return (ActivityModelExportBinding)bind(component, view, R.layout.activity_model_export);
  }
}
