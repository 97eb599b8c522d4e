/*
 * Exposes R.layout.fragment_user_mine_home_new as twenty-four public final references. Three of
 * them are nested bindings for included layouts, and all are set once by the protected
 * constructor. Callers get an instance from the static inflate overloads, which inflate the layout
 * and build the binding, or from bind, which wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. FragmentUserMineHomeNewBindingImpl supplies the
 * actual view objects from its mapped slots.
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
 * Typed holder for R.layout.fragment_user_mine_home_new, one field per view with an id.
 */
public abstract class FragmentUserMineHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivProCardArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivProCardBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivProCardRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meAboutAppLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meAboutLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meContactLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meFaqLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meFeedbackLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mePolicyLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mePrivacyLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meRateUsLy;

  /**
   * This is the scroll container mapped to slot 1 by the subclass.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView meScrollView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meSettingsLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meTermsLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meTutorialLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meUpgradeLy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout meUserAgreementLy;

  /**
   * This holds the binding of the included me_vip_user_top layout, not a view. Its views are
   * reached through its own fields or getRoot(), and the subclass links it as a contained binding
   * so invalidation and execution pass through to it.
   */
  @NonNull
  public final com.altetra.usermodule.databinding.MeVipUserTopBinding meUserInfoLy;

  /**
   * This is the included me_vip_ly binding, which the subclass takes from slot 3.
   */
  @NonNull
  public final com.altetra.usermodule.databinding.MeVipLyBinding meVipLy;

  /**
   * This is the included me_vip_not_ly binding, which the subclass takes from slot 4.
   */
  @NonNull
  public final com.altetra.usermodule.databinding.MeVipNotLyBinding meVipNotLy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProCardButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProCardDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProCardTitle;

  /**
   * It is typed as a plain View, so only View methods such as setVisibility can be used without a
   * cast.
   */
  @NonNull
  public final android.view.View vVersionRedPoint;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout, so the subclass must pass its slots in exactly this sequence. Swapping two arguments
   * of the same type, such as two ConstraintLayouts, still compiles but wires the wrong view.
   */
  protected FragmentUserMineHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivProCardArrow,
      androidx.appcompat.widget.AppCompatImageView ivProCardBg,
      androidx.appcompat.widget.AppCompatImageView ivProCardRight,
      androidx.constraintlayout.widget.ConstraintLayout meAboutAppLy,
      androidx.constraintlayout.widget.ConstraintLayout meAboutLy,
      androidx.constraintlayout.widget.ConstraintLayout meContactLy,
      androidx.constraintlayout.widget.ConstraintLayout meFaqLy,
      androidx.constraintlayout.widget.ConstraintLayout meFeedbackLy,
      androidx.constraintlayout.widget.ConstraintLayout mePolicyLy,
      androidx.constraintlayout.widget.ConstraintLayout mePrivacyLy,
      androidx.constraintlayout.widget.ConstraintLayout meRateUsLy,
      androidx.core.widget.NestedScrollView meScrollView,
      androidx.constraintlayout.widget.ConstraintLayout meSettingsLy,
      androidx.constraintlayout.widget.ConstraintLayout meTermsLy,
      androidx.constraintlayout.widget.ConstraintLayout meTutorialLy,
      androidx.constraintlayout.widget.ConstraintLayout meUpgradeLy,
      androidx.constraintlayout.widget.ConstraintLayout meUserAgreementLy,
      com.altetra.usermodule.databinding.MeVipUserTopBinding meUserInfoLy,
      com.altetra.usermodule.databinding.MeVipLyBinding meVipLy,
      com.altetra.usermodule.databinding.MeVipNotLyBinding meVipNotLy,
      androidx.appcompat.widget.AppCompatTextView tvProCardButton,
      androidx.appcompat.widget.AppCompatTextView tvProCardDesc,
      androidx.appcompat.widget.AppCompatTextView tvProCardTitle,
      android.view.View vVersionRedPoint) {
    // The subclass passes 0 here, because this binding watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProCardArrow = ivProCardArrow;
    this.ivProCardBg = ivProCardBg;
    this.ivProCardRight = ivProCardRight;
    this.meAboutAppLy = meAboutAppLy;
    this.meAboutLy = meAboutLy;
    this.meContactLy = meContactLy;
    this.meFaqLy = meFaqLy;
    this.meFeedbackLy = meFeedbackLy;
    this.mePolicyLy = mePolicyLy;
    this.mePrivacyLy = mePrivacyLy;
    this.meRateUsLy = meRateUsLy;
    this.meScrollView = meScrollView;
    this.meSettingsLy = meSettingsLy;
    this.meTermsLy = meTermsLy;
    this.meTutorialLy = meTutorialLy;
    this.meUpgradeLy = meUpgradeLy;
    this.meUserAgreementLy = meUserAgreementLy;
    this.meUserInfoLy = meUserInfoLy;
    this.meVipLy = meVipLy;
    this.meVipNotLy = meVipNotLy;
    this.tvProCardButton = tvProCardButton;
    this.tvProCardDesc = tvProCardDesc;
    this.tvProCardTitle = tvProCardTitle;
    this.vVersionRedPoint = vVersionRedPoint;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static FragmentUserMineHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMineHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which resource to inflate; the result is the binding
    // created for that layout.
    return ViewDataBinding.<FragmentUserMineHomeNewBinding>inflateInternal(inflater, R.layout.fragment_user_mine_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserMineHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMineHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_ attributes on the XML root are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentUserMineHomeNewBinding>inflateInternal(inflater, R.layout.fragment_user_mine_home_new, null, false, component);
  }

  /**
   * This wraps a view already inflated from this layout, for example one handed to a fragment
   * after its view is created.
   */
  public static FragmentUserMineHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMineHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view so the lookup builds this layout's binding type before
    // the cast.
    return (FragmentUserMineHomeNewBinding)bind(component, view, R.layout.fragment_user_mine_home_new);
  }
}
