/*
 * Gives typed access to the thirteen views with ids in layout_christmas2023, plus factories that
 * inflate that layout or attach to a view already inflated from it. Each inflate or bind overload
 * without a component fills in the library's default component and delegates to the overload that
 * takes one. Those pass the layout id to inflateInternal or bind and cast the result. The
 * protected constructor only stores the views a subclass hands it.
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
 * Typed holder for R.layout.layout_christmas2023, one field per view with an id.
 */
public abstract class LayoutChristmas2023Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout blackfriday2023OriginLy;

  @NonNull
  public final android.widget.LinearLayout blackfriday2023TxtLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView christmas2023Img;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView currencyTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView learnMoreTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originCurrencyTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originPriceTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView payBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim;

  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * Parameters come in alphabetical field order, and a subclass must pass views in exactly this
   * order. Swapping two of the same type, such as currencyTv and priceTv, still compiles but
   * points each field at the other view. _localFieldCount is how many observable fields the
   * binding tracks.
   */
  protected LayoutChristmas2023Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout blackfriday2023OriginLy,
      android.widget.LinearLayout blackfriday2023TxtLy,
      androidx.appcompat.widget.AppCompatImageView christmas2023Img,
      androidx.appcompat.widget.AppCompatImageView closeBtn,
      androidx.appcompat.widget.AppCompatTextView currencyTv,
      androidx.appcompat.widget.AppCompatTextView learnMoreTv,
      androidx.appcompat.widget.AppCompatTextView originCurrencyTv,
      androidx.appcompat.widget.AppCompatTextView originPriceTv,
      androidx.appcompat.widget.AppCompatTextView payBtn,
      androidx.appcompat.widget.AppCompatTextView priceTv,
      androidx.appcompat.widget.AppCompatImageView userDiscountLoadBtn,
      com.airbnb.lottie.LottieAnimationView userDiscountLoadingAnim,
      android.widget.VideoView videoView) {
    // The base class takes the root and field count first, and only then are the view fields
    // filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackfriday2023OriginLy = blackfriday2023OriginLy;
    this.blackfriday2023TxtLy = blackfriday2023TxtLy;
    this.christmas2023Img = christmas2023Img;
    this.closeBtn = closeBtn;
    this.currencyTv = currencyTv;
    this.learnMoreTv = learnMoreTv;
    this.originCurrencyTv = originCurrencyTv;
    this.originPriceTv = originPriceTv;
    this.payBtn = payBtn;
    this.priceTv = priceTv;
    this.userDiscountLoadBtn = userDiscountLoadBtn;
    this.userDiscountLoadingAnim = userDiscountLoadingAnim;
    this.videoView = videoView;
  }

  @NonNull
  public static LayoutChristmas2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChristmas2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the new top view, and a null root gives none.
    return ViewDataBinding.<LayoutChristmas2023Binding>inflateInternal(inflater, R.layout.layout_christmas2023, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChristmas2023Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChristmas2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new tree is attached nowhere and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutChristmas2023Binding>inflateInternal(inflater, R.layout.layout_christmas2023, null, false, component);
  }

  public static LayoutChristmas2023Binding bind(@NonNull View view) {
    // view should be the top view of an inflated layout_christmas2023, since the binding is looked
    // up for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChristmas2023Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns a binding for layout_christmas2023.
    return (LayoutChristmas2023Binding)bind(component, view, R.layout.layout_christmas2023);
  }
}
