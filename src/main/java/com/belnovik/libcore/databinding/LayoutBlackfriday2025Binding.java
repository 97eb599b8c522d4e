/*
 * Gives typed access to the sixteen views of R.layout.layout_blackfriday2025 that carry ids. These
 * include a VideoView, a LottieAnimationView, six AppCompat text views, three AppCompat image
 * views, two LinearLayouts, a ConstraintLayout and two plain Views. inflate builds the layout and
 * bind wraps a root that already exists. Both route through ViewDataBinding, which creates the
 * concrete subclass and passes the found views to the protected constructor. Each field is final
 * and set once there, so all of them can be read as soon as inflate or bind returns.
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
 * Typed holder for R.layout.layout_blackfriday2025, one field per view with an id.
 */
public abstract class LayoutBlackfriday2025Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout blackfriday2023OriginLy;

  @NonNull
  public final android.widget.LinearLayout blackfriday2023TxtLy;

  /**
   * Typed as android.widget.VideoView, so playback methods can be called on it directly.
   */
  @NonNull
  public final android.widget.VideoView blackfridayVideoviewBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView buyBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView currencyTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView learnMoreTv;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View navigationBarView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originPriceTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceTv;

  /**
   * Also a plain View, with the same limit as navigationBarView.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn;

  /**
   * Typed as the Lottie library's LottieAnimationView, so its animation controls are reachable
   * without a cast.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim;

  /**
   * All sixteen views arrive in field name order. Several share a type, such as the six
   * AppCompatTextView parameters, so a subclass passing two of them in swapped positions would
   * still compile.
   */
  protected LayoutBlackfriday2025Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout blackfriday2023OriginLy,
      android.widget.LinearLayout blackfriday2023TxtLy,
      android.widget.VideoView blackfridayVideoviewBg,
      androidx.appcompat.widget.AppCompatTextView buyBtn,
      androidx.appcompat.widget.AppCompatImageView closeBtn,
      androidx.constraintlayout.widget.ConstraintLayout contentLy,
      androidx.appcompat.widget.AppCompatTextView currencyTv,
      androidx.appcompat.widget.AppCompatImageView imageview,
      androidx.appcompat.widget.AppCompatTextView learnMoreTv,
      android.view.View navigationBarView,
      androidx.appcompat.widget.AppCompatTextView originPriceTv,
      androidx.appcompat.widget.AppCompatTextView priceTv,
      android.view.View statusBarView,
      androidx.appcompat.widget.AppCompatTextView titleTv,
      androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn,
      com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackfriday2023OriginLy = blackfriday2023OriginLy;
    this.blackfriday2023TxtLy = blackfriday2023TxtLy;
    this.blackfridayVideoviewBg = blackfridayVideoviewBg;
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
    this.contentLy = contentLy;
    this.currencyTv = currencyTv;
    this.imageview = imageview;
    this.learnMoreTv = learnMoreTv;
    this.navigationBarView = navigationBarView;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.statusBarView = statusBarView;
    this.titleTv = titleTv;
    this.userDiscountLoadBtn = userDiscountLoadBtn;
    this.userDiscountLoadingAnim = userDiscountLoadingAnim;
  }

  /**
   * A non-null root with attachToRoot false lends layout parameters to the inflated root without
   * adding it as a child; with true, the view is added to root.
   */
  @NonNull
  public static LayoutBlackfriday2025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default one from DataBindingUtil, which
   * the non-deprecated overloads supply.
   */
  @NonNull
  @Deprecated
  public static LayoutBlackfriday2025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBlackfriday2025Binding>inflateInternal(inflater, R.layout.layout_blackfriday2025, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static LayoutBlackfriday2025Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlackfriday2025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBlackfriday2025Binding>inflateInternal(inflater, R.layout.layout_blackfriday2025, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.layout_blackfriday2025; the result is cast
   * to this type.
   */
  public static LayoutBlackfriday2025Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlackfriday2025Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBlackfriday2025Binding)bind(component, view, R.layout.layout_blackfriday2025);
  }
}
