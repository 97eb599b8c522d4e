/*
 * Defines a typed holder for the views of the activity_get_pro layout, where each public final
 * field keeps one view and is set once in the constructor, never reassigned. Callers get an
 * instance in one of two ways: the inflate overloads build the tree from the layout resource, and
 * bind wraps a tree already inflated from it. Both routes end in ViewDataBinding, which returns
 * the concrete subclass it creates. The forms without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated forms that take it as Object.
 */
package com.altetra.vipmodule.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.vipmodule.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Abstract, so only a subclass can create it; ActivityGetProBindingImpl finds each view in the
 * inflated tree and passes it to the protected constructor.
 */
public abstract class ActivityGetProBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnArea;

  @NonNull
  public final CardView btnStartNow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCountdownAlarm;

  @NonNull
  public final AppCompatImageView ivStartNowBg;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final AppCompatImageView mineOrder;

  /**
   * DiscreteScrollView comes from the discretescrollview library rather than the platform, so that
   * library must be on the classpath for inflating this layout to succeed.
   */
  @NonNull
  public final DiscreteScrollView premiumCards;

  @NonNull
  public final RecyclerView rvProFeatures;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final AppCompatTextView tvCardIndicator;

  @NonNull
  public final AppCompatTextView tvCountdownColonFirst;

  @NonNull
  public final AppCompatTextView tvCountdownColonSecond;

  @NonNull
  public final AppCompatTextView tvCountdownEndsIn;

  @NonNull
  public final AppCompatTextView tvCountdownHour;

  @NonNull
  public final AppCompatTextView tvCountdownMinute;

  @NonNull
  public final AppCompatTextView tvCountdownSecond;

  @NonNull
  public final AppCompatTextView tvFeaturesTitle;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvStartNow;

  @NonNull
  public final AppCompatTextView tvStartNowWithExpiry;

  @NonNull
  public final AppCompatTextView tvTermOfService;

  @NonNull
  public final AppCompatImageView vGetProBlink;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vNavigationBar;

  /**
   * Views must arrive in the same order as the fields are declared. Many AppCompatTextView and
   * AppCompatImageView parameters share a type, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  protected ActivityGetProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnArea,
      CardView btnStartNow,
      AppCompatImageView ivBack,
      AppCompatImageView ivCountdownAlarm,
      AppCompatImageView ivStartNowBg,
      LinearLayout llCountdown,
      AppCompatImageView mineOrder,
      DiscreteScrollView premiumCards,
      RecyclerView rvProFeatures,
      FrameLayout toolBar,
      AppCompatTextView tvCardIndicator,
      AppCompatTextView tvCountdownColonFirst,
      AppCompatTextView tvCountdownColonSecond,
      AppCompatTextView tvCountdownEndsIn,
      AppCompatTextView tvCountdownHour,
      AppCompatTextView tvCountdownMinute,
      AppCompatTextView tvCountdownSecond,
      AppCompatTextView tvFeaturesTitle,
      AppCompatTextView tvNote,
      AppCompatTextView tvStartNow,
      AppCompatTextView tvStartNowWithExpiry,
      AppCompatTextView tvTermOfService,
      AppCompatImageView vGetProBlink,
      View vNavigationBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityGetProBindingImpl passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArea = btnArea;
    this.btnStartNow = btnStartNow;
    this.ivBack = ivBack;
    this.ivCountdownAlarm = ivCountdownAlarm;
    this.ivStartNowBg = ivStartNowBg;
    this.llCountdown = llCountdown;
    this.mineOrder = mineOrder;
    this.premiumCards = premiumCards;
    this.rvProFeatures = rvProFeatures;
    this.toolBar = toolBar;
    this.tvCardIndicator = tvCardIndicator;
    this.tvCountdownColonFirst = tvCountdownColonFirst;
    this.tvCountdownColonSecond = tvCountdownColonSecond;
    this.tvCountdownEndsIn = tvCountdownEndsIn;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvFeaturesTitle = tvFeaturesTitle;
    this.tvNote = tvNote;
    this.tvStartNow = tvStartNow;
    this.tvStartNowWithExpiry = tvStartNowWithExpiry;
    this.tvTermOfService = tvTermOfService;
    this.vGetProBlink = vGetProBlink;
    this.vNavigationBar = vNavigationBar;
  }

  @NonNull
  public static ActivityGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component from DataBindingUtil and forwards everything to the
    // four-argument form, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_get_pro and returns the binding for it; with
    // attachToRoot false, root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityGetProBinding>inflateInternal(inflater, R.layout.activity_get_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until a caller attaches it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches LayoutInflater's detached inflation, so the caller owns
    // adding the returned root to a hierarchy.
    return ViewDataBinding.<ActivityGetProBinding>inflateInternal(inflater, R.layout.activity_get_pro, null, false, component);
  }

  public static ActivityGetProBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_get_pro, because bind looks up
    // the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGetProBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves R.layout.activity_get_pro to this layout's binding
    // subclass.
    return (ActivityGetProBinding)bind(component, view, R.layout.activity_get_pro);
  }
}
