/*
 * Exposes the four views with ids in the layout me_vip_not_proplan_year_christmas_activity, which
 * are one AppCompatTextView and three RecyclerViews. It also provides the static calls that create
 * a binding for the layout or attach one to it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, both with
 * this layout's resource id. The concrete subclass then fills the fields from the inflated tree.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() as the
 * component.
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
 * Typed holder for R.layout.me_vip_not_proplan_year_christmas_activity, one field per view with an id.
 */
public abstract class MeVipNotProplanYearChristmasActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView meVipBtnGetYear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview3;

  /**
   * Each field is final and set once here. The subclass passes the views in this parameter order,
   * which differs from their slot order in its binding array.
   */
  protected MeVipNotProplanYearChristmasActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView meVipBtnGetYear,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      androidx.recyclerview.widget.RecyclerView recyclerview2,
      androidx.recyclerview.widget.RecyclerView recyclerview3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meVipBtnGetYear = meVipBtnGetYear;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
  }

  @NonNull
  public static MeVipNotProplanYearChristmasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipNotProplanYearChristmasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the inflated root view, and attachToRoot true
    // also adds that view to root.
    return ViewDataBinding.<MeVipNotProplanYearChristmasActivityBinding>inflateInternal(inflater, R.layout.me_vip_not_proplan_year_christmas_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipNotProplanYearChristmasActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipNotProplanYearChristmasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back unattached and the
    // caller must add it somewhere.
    return ViewDataBinding.<MeVipNotProplanYearChristmasActivityBinding>inflateInternal(inflater, R.layout.me_vip_not_proplan_year_christmas_activity, null, false, component);
  }

  public static MeVipNotProplanYearChristmasActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipNotProplanYearChristmasActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the generic result is cast to this
    // binding type.
    return (MeVipNotProplanYearChristmasActivityBinding)bind(component, view, R.layout.me_vip_not_proplan_year_christmas_activity);
  }
}
