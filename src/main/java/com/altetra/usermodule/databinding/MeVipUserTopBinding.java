/*
 * Exposes the five views with ids in me_vip_user_top: two LinearLayouts, an image view, a text
 * view and a MeVipIconLayout. The static inflate overloads end in ViewDataBinding.inflateInternal,
 * and the bind overloads end in ViewDataBinding.bind, each with R.layout.me_vip_user_top. The
 * subclass pulls the views from the inflated tree and passes them to the constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.me_vip_user_top, one field per view with an id.
 */
public abstract class MeVipUserTopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout guestInfoLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  @NonNull
  public final android.widget.LinearLayout userInfoLy;

  @NonNull
  public final com.altetra.usermodule.wight.views.MeVipIconLayout vipStateView;

  /**
   * Fields are set once from these arguments. Their order here follows the field names, not the
   * order of slots in the subclass's array.
   */
  protected MeVipUserTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout guestInfoLy,
      androidx.appcompat.widget.AppCompatImageView ivAvatar,
      androidx.appcompat.widget.AppCompatTextView tvUserName,
      android.widget.LinearLayout userInfoLy,
      com.altetra.usermodule.wight.views.MeVipIconLayout vipStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestInfoLy = guestInfoLy;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.userInfoLy = userInfoLy;
    this.vipStateView = vipStateView;
  }

  @NonNull
  public static MeVipUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the view takes its layout params from it, and attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<MeVipUserTopBinding>inflateInternal(inflater, R.layout.me_vip_user_top, root, attachToRoot, component);
  }

  @NonNull
  public static MeVipUserTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVipUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view unattached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<MeVipUserTopBinding>inflateInternal(inflater, R.layout.me_vip_user_top, null, false, component);
  }

  public static MeVipUserTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeVipUserTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root, and the generic binding is cast to this type.
    return (MeVipUserTopBinding)bind(component, view, R.layout.me_vip_user_top);
  }
}
