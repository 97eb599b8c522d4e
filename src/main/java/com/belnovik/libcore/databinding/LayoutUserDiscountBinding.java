/*
 * Abstract typed holder for the layout_user_discount layout, with twenty view fields that the
 * constructor sets once. The inflate overloads send R.layout.layout_user_discount to
 * ViewDataBinding.inflateInternal. The bind overloads cast the result of ViewDataBinding.bind for
 * the same id. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent(). LayoutUserDiscountBindingImpl finds the views through
 * mapBindings and passes them in here by position.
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
 * Typed holder for R.layout.layout_user_discount, one field per view with an id.
 */
public abstract class LayoutUserDiscountBinding extends ViewDataBinding {
  /**
   * The fields are ordered by name, case-sensitively, so userDiscount fields come before
   * userdiscount fields. This order sets the constructor parameter order, which differs from the
   * subclass's slot order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userDiscountClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountHintText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountHour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn;

  /**
   * A Lottie animation view, the only field of that type here.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountMinute;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountOfferText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountPayBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountSecond;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDiscountTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userdiscountCurrency;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userdiscountCurrencySmall;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userdiscountPrice;

  /**
   * One of the two LinearLayout fields; the other is userdiscountPriceSmallLy.
   */
  @NonNull
  public final android.widget.LinearLayout userdiscountPriceLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userdiscountPricePerMonth;

  @NonNull
  public final android.widget.LinearLayout userdiscountPriceSmallLy;

  /**
   * A VideoView from the xyz.doikki.videoplayer player package, not android.widget.VideoView, so
   * calls on it follow that player's API.
   */
  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView videoView;

  /**
   * Thirteen parameters share the AppCompatTextView type and three share AppCompatImageView.
   * Swapping two of the same type in a caller still compiles and silently swaps the fields. The
   * caller's argument order must match this list exactly.
   */
  protected LayoutUserDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageview,
      androidx.appcompat.widget.AppCompatImageView userDiscountClose,
      androidx.appcompat.widget.AppCompatTextView userDiscountHintText,
      androidx.appcompat.widget.AppCompatTextView userDiscountHour,
      androidx.appcompat.widget.AppCompatTextView userDiscountLearnMore,
      androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn,
      com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim,
      androidx.appcompat.widget.AppCompatTextView userDiscountMinute,
      androidx.appcompat.widget.AppCompatTextView userDiscountOfferText,
      androidx.appcompat.widget.AppCompatTextView userDiscountPayBtn,
      androidx.appcompat.widget.AppCompatTextView userDiscountSecond,
      androidx.appcompat.widget.AppCompatTextView userDiscountSubtitle,
      androidx.appcompat.widget.AppCompatTextView userDiscountTitle,
      androidx.appcompat.widget.AppCompatTextView userdiscountCurrency,
      androidx.appcompat.widget.AppCompatTextView userdiscountCurrencySmall,
      androidx.appcompat.widget.AppCompatTextView userdiscountPrice,
      android.widget.LinearLayout userdiscountPriceLy,
      androidx.appcompat.widget.AppCompatTextView userdiscountPricePerMonth,
      android.widget.LinearLayout userdiscountPriceSmallLy,
      xyz.doikki.videoplayer.player.VideoView videoView) {
    // _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.userDiscountClose = userDiscountClose;
    this.userDiscountHintText = userDiscountHintText;
    this.userDiscountHour = userDiscountHour;
    this.userDiscountLearnMore = userDiscountLearnMore;
    this.userDiscountLoadBtn = userDiscountLoadBtn;
    this.userDiscountLoadingAnim = userDiscountLoadingAnim;
    this.userDiscountMinute = userDiscountMinute;
    this.userDiscountOfferText = userDiscountOfferText;
    this.userDiscountPayBtn = userDiscountPayBtn;
    this.userDiscountSecond = userDiscountSecond;
    this.userDiscountSubtitle = userDiscountSubtitle;
    this.userDiscountTitle = userDiscountTitle;
    this.userdiscountCurrency = userdiscountCurrency;
    this.userdiscountCurrencySmall = userdiscountCurrencySmall;
    this.userdiscountPrice = userdiscountPrice;
    this.userdiscountPriceLy = userdiscountPriceLy;
    this.userdiscountPricePerMonth = userdiscountPricePerMonth;
    this.userdiscountPriceSmallLy = userdiscountPriceSmallLy;
    this.videoView = videoView;
  }

  @NonNull
  public static LayoutUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument form below, both naming
    // layout_user_discount.
    return ViewDataBinding.<LayoutUserDiscountBinding>inflateInternal(inflater, R.layout.layout_user_discount, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<LayoutUserDiscountBinding>inflateInternal(inflater, R.layout.layout_user_discount, null, false, component);
  }

  public static LayoutUserDiscountBinding bind(@NonNull View view) {
    // Forwards to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_user_discount, and casts the general bind result to
    // this type.
    return (LayoutUserDiscountBinding)bind(component, view, R.layout.layout_user_discount);
  }
}
