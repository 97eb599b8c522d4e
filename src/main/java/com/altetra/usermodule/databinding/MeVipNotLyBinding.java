/*
 * Gives typed access to me_vip_not_ly, whose root holds five included sub-layouts. Each include is
 * exposed as its own binding object rather than as a plain view. The implementation class passes
 * the five child bindings to the constructor, which stores them in final fields. Callers reach the
 * views inside an include through those fields, for example meVipProplanMonthLy.meVipBtnGetMonth.
 * The static inflate and bind overloads all resolve to R.layout.me_vip_not_ly, using either a
 * given component or the default one.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Typed holder for R.layout.me_vip_not_ly, one field per view with an id.
 */
public abstract class MeVipNotLyBinding extends ViewDataBinding {
  /**
   * Each of these five fields holds the binding of one include tag, not a view; the include's root
   * view is reachable through getRoot() on it.
   */
  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotProplanYearBlackfridayActivityBinding meVipProplanBlackfridayLy;

  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotProplanYearChristmasActivityBinding meVipProplanChristmasLy;

  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotProplanMonthBinding meVipProplanMonthLy;

  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotProplanYearOldUserDiscountBinding meVipProplanOldYearLy;

  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotProplanYearActBinding meVipProplanYearLy;

  /**
   * Parameters come in field-name order, not in the order the includes appear in the layout, so
   * the implementation must pick each one from its matching slot.
   */
  protected MeVipNotLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.altetra.usermodule.databinding.MeVipNotProplanYearBlackfridayActivityBinding meVipProplanBlackfridayLy,
      com.altetra.usermodule.databinding.MeVipNotProplanYearChristmasActivityBinding meVipProplanChristmasLy,
      com.altetra.usermodule.databinding.MeVipNotProplanMonthBinding meVipProplanMonthLy,
      com.altetra.usermodule.databinding.MeVipNotProplanYearOldUserDiscountBinding meVipProplanOldYearLy,
      com.altetra.usermodule.databinding.MeVipNotProplanYearActBinding meVipProplanYearLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meVipProplanBlackfridayLy = meVipProplanBlackfridayLy;
    this.meVipProplanChristmasLy = meVipProplanChristmasLy;
    this.meVipProplanMonthLy = meVipProplanMonthLy;
    this.meVipProplanOldYearLy = meVipProplanOldYearLy;
    this.meVipProplanYearLy = meVipProplanYearLy;
  }

  @NonNull
  public static MeVipNotLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipNotLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root at once; false only borrows root to build layout
    // params.
    return ViewDataBinding.<MeVipNotLyBinding>inflateInternal(inflater, R.layout.me_vip_not_ly, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipNotLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipNotLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached, without layout params from a parent.
    return ViewDataBinding.<MeVipNotLyBinding>inflateInternal(inflater, R.layout.me_vip_not_ly, null, false, component);
  }

  public static MeVipNotLyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipNotLyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated me_vip_not_ly tree; the included bindings come with
    // it, because the implementation class builds them during mapping.
    return (MeVipNotLyBinding)bind(component, view, R.layout.me_vip_not_ly);
  }
}
