/*
 * Gives typed access to the me_vip_icon_ly layout. Three LinearLayouts and two AppCompatTextViews
 * are exposed as public final fields, which the protected constructor fills from views its
 * subclass supplies. The static factories inflate the layout or wrap an existing view through
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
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
 * Typed holder for R.layout.me_vip_icon_ly, one field per view with an id.
 */
public abstract class MeVipIconLyBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the mapped array, since me_vip_base_ly is listed with 3 in the
   * implementing class.
   */
  @NonNull
  public final android.widget.LinearLayout meVipBaseLy;

  /**
   * Comes from slot 2, where me_vip_month_ly is mapped.
   */
  @NonNull
  public final android.widget.LinearLayout meVipMonthLy;

  /**
   * Comes from slot 1, the slot given to me_vip_year_ly.
   */
  @NonNull
  public final android.widget.LinearLayout meVipYearLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVipCountdown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVipCountdownLabel;

  /**
   * The view parameters must arrive in this order. The subclass passes slots 3, 2, 1, 4 and 5, so
   * base, month and year appear in the reverse of their id-map order.
   */
  protected MeVipIconLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout meVipBaseLy,
      android.widget.LinearLayout meVipMonthLy,
      android.widget.LinearLayout meVipYearLy,
      androidx.appcompat.widget.AppCompatTextView tvVipCountdown,
      androidx.appcompat.widget.AppCompatTextView tvVipCountdownLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meVipBaseLy = meVipBaseLy;
    this.meVipMonthLy = meVipMonthLy;
    this.meVipYearLy = meVipYearLy;
    this.tvVipCountdown = tvVipCountdown;
    this.tvVipCountdownLabel = tvVipCountdownLabel;
  }

  @NonNull
  public static MeVipIconLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipIconLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeVipIconLyBinding>inflateInternal(inflater, R.layout.me_vip_icon_ly, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipIconLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipIconLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root in a view tree
    // itself.
    return ViewDataBinding.<MeVipIconLyBinding>inflateInternal(inflater, R.layout.me_vip_icon_ly, null, false, component);
  }

  public static MeVipIconLyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipIconLyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to me_vip_icon_ly.
    return (MeVipIconLyBinding)bind(component, view, R.layout.me_vip_icon_ly);
  }
}
