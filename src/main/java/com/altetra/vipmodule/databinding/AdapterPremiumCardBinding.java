/*
 * Holds typed references to the seventeen views with ids in the plan card layout. The references
 * are set once per item view by the implementation's constructor and then read by
 * CardAdapter.convert on every bind. convert swaps llPriceAre and vLoadAnim on the loading flag
 * and fills the price texts. The back card, icons and purchase-state views are exposed but not set
 * by convert. All static inflate and bind overloads reach the library with this layout's id.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.adapter_premium_card, one field per view with an id.
 */
public abstract class AdapterPremiumCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout frontCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSuccessfulPurchase;

  /**
   * CardAdapter shows this only when originPrice is non-blank and differs from price. For example,
   * price "4.99" with originPrice "9.99" shows it, while an equal or blank originPrice hides it.
   */
  @NonNull
  public final android.widget.LinearLayout llPerMonthlyPrice;

  /**
   * Hidden while item.loading is true, with vLoadAnim shown in its place; the two swap back on the
   * next bind after loading ends.
   */
  @NonNull
  public final android.widget.LinearLayout llPriceAre;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancelExplain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrency;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  /**
   * Receives currency and originPrice joined by a space, e.g. "USD 9.99". Its paint flags are set
   * to exactly strike-through plus anti-alias.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrice;

  /**
   * Set from pricePerMonth on every bind that is not loading, even when llPerMonthlyPrice is
   * hidden.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPricePerMonth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSuccessfulPurchase;

  /**
   * The text depends only on cardType: 2 gives the monthly title and any other value the annual
   * one. It is set before the loading check, so loading cards show it too.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Shown in place of the price area while the card's item is loading.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView vLoadAnim;

  /**
   * This parameter order is the contract with the implementation's super call. Swapping two views
   * of the same type would still compile but would wire the wrong widgets.
   */
  protected AdapterPremiumCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout backCard,
      androidx.constraintlayout.widget.ConstraintLayout frontCard,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatImageView ivBackBg,
      androidx.appcompat.widget.AppCompatImageView ivBg,
      androidx.appcompat.widget.AppCompatImageView ivSuccessfulPurchase,
      android.widget.LinearLayout llPerMonthlyPrice,
      android.widget.LinearLayout llPriceAre,
      androidx.appcompat.widget.AppCompatTextView tvCancelExplain,
      androidx.appcompat.widget.AppCompatTextView tvCurrency,
      androidx.appcompat.widget.AppCompatTextView tvDesc,
      androidx.appcompat.widget.AppCompatTextView tvOriginPrice,
      androidx.appcompat.widget.AppCompatTextView tvPrice,
      androidx.appcompat.widget.AppCompatTextView tvPricePerMonth,
      androidx.appcompat.widget.AppCompatTextView tvSuccessfulPurchase,
      androidx.appcompat.widget.AppCompatTextView tvTitle,
      com.airbnb.lottie.LottieAnimationView vLoadAnim) {
    // _localFieldCount arrives as 0 from the implementation, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backCard = backCard;
    this.frontCard = frontCard;
    this.icon = icon;
    this.ivBackBg = ivBackBg;
    this.ivBg = ivBg;
    this.ivSuccessfulPurchase = ivSuccessfulPurchase;
    this.llPerMonthlyPrice = llPerMonthlyPrice;
    this.llPriceAre = llPriceAre;
    this.tvCancelExplain = tvCancelExplain;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvSuccessfulPurchase = tvSuccessfulPurchase;
    this.tvTitle = tvTitle;
    this.vLoadAnim = vLoadAnim;
  }

  @NonNull
  public static AdapterPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the card view is returned
    // unattached.
    return ViewDataBinding.<AdapterPremiumCardBinding>inflateInternal(inflater, R.layout.adapter_premium_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the card comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<AdapterPremiumCardBinding>inflateInternal(inflater, R.layout.adapter_premium_card, null, false, component);
  }

  public static AdapterPremiumCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPremiumCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_premium_card.
    return (AdapterPremiumCardBinding)bind(component, view, R.layout.adapter_premium_card);
  }
}
