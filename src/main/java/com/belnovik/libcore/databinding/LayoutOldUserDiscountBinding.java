/*
 * Gives typed access to the fifteen views with ids in layout_old_user_discount. They include three
 * text views named for hours, minutes and seconds, price and currency texts, and a load button
 * paired with a Lottie animation. There are also factories that inflate the layout or attach to an
 * inflated copy. Each overload without a component passes the library's default component to the
 * overload that takes one, which hands the layout id to inflateInternal or bind. The protected
 * constructor only stores the views a subclass provides.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.layout_old_user_discount, one field per view with an id.
 */
public abstract class LayoutOldUserDiscountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hourText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView learnMoreText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView minuteText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView monthCurrencyText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView monthPriceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oldPriceCurrencyText;

  @NonNull
  public final android.widget.LinearLayout oldPriceLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oldPriceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView oldUserDiscountLoadBtn;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView oldUserDiscountLoadingAnim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userNameText;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass views in exactly that
   * order. Many are text views of the same type, so swapping hourText and minuteText, for example,
   * compiles yet binds each field to the other view. _localFieldCount is how many observable
   * fields the binding tracks.
   */
  protected LayoutOldUserDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView closeBtn,
      androidx.appcompat.widget.AppCompatTextView confirmBtn,
      androidx.appcompat.widget.AppCompatTextView hourText,
      androidx.appcompat.widget.AppCompatTextView learnMoreText,
      androidx.appcompat.widget.AppCompatTextView minuteText,
      androidx.appcompat.widget.AppCompatTextView monthCurrencyText,
      androidx.appcompat.widget.AppCompatTextView monthPriceText,
      androidx.appcompat.widget.AppCompatTextView oldPriceCurrencyText,
      android.widget.LinearLayout oldPriceLy,
      androidx.appcompat.widget.AppCompatTextView oldPriceText,
      androidx.appcompat.widget.AppCompatImageView oldUserDiscountLoadBtn,
      com.airbnb.lottie.LottieAnimationView oldUserDiscountLoadingAnim,
      androidx.appcompat.widget.AppCompatTextView secondText,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView userNameText) {
    // Base-class setup with root and field count comes before the fifteen assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.hourText = hourText;
    this.learnMoreText = learnMoreText;
    this.minuteText = minuteText;
    this.monthCurrencyText = monthCurrencyText;
    this.monthPriceText = monthPriceText;
    this.oldPriceCurrencyText = oldPriceCurrencyText;
    this.oldPriceLy = oldPriceLy;
    this.oldPriceText = oldPriceText;
    this.oldUserDiscountLoadBtn = oldUserDiscountLoadBtn;
    this.oldUserDiscountLoadingAnim = oldUserDiscountLoadingAnim;
    this.secondText = secondText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @NonNull
  public static LayoutOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, matching the four-argument form called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies the top view's
    // layout params, and a null root supplies none.
    return ViewDataBinding.<LayoutOldUserDiscountBinding>inflateInternal(inflater, R.layout.layout_old_user_discount, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOldUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the inflated tree is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<LayoutOldUserDiscountBinding>inflateInternal(inflater, R.layout.layout_old_user_discount, null, false, component);
  }

  public static LayoutOldUserDiscountBinding bind(@NonNull View view) {
    // view should be the top view of an inflated layout_old_user_discount, since lookup goes by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOldUserDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the library returns a binding made for layout_old_user_discount.
    return (LayoutOldUserDiscountBinding)bind(component, view, R.layout.layout_old_user_discount);
  }
}
