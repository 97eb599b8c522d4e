/*
 * Exposes thirty views of the fragment_user_mine_home layout as public final fields so fragment
 * code can show, hide and fill them directly. They cover a user header, guest and logged-in
 * containers, a set of action entries, settings, a banner area and a pro card. The protected
 * constructor takes every view in one positional list and copies each into its field. The static
 * factories either inflate the layout or bind an existing view of it. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the @Deprecated ones.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class FragmentUserMineHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivUserImage;

  @NonNull
  public final AppCompatImageView acivUserInfoMore;

  @NonNull
  public final AppCompatTextView actvActionSignUp;

  @NonNull
  public final AppCompatTextView actvUserName;

  @NonNull
  public final AppCompatTextView actvUserStatusPremium;

  @NonNull
  public final ConstraintLayout clTopUserInfo;

  @NonNull
  public final CardView cvLlSettings;

  @NonNull
  public final CardView cvMyFeatures;

  @NonNull
  public final CardView cvNewVersionPonit;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivJalsaLixDetailArrow;

  @NonNull
  public final AppCompatImageView ivJalsaLixProCardInCard;

  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llActionCoupons;

  @NonNull
  public final LinearLayoutCompat llActionFeedback;

  @NonNull
  public final LinearLayoutCompat llActionInvite;

  @NonNull
  public final LinearLayoutCompat llActionOrder;

  @NonNull
  public final LinearLayoutCompat llActionQuiz;

  @NonNull
  public final LinearLayoutCompat llActionTutorial;

  @NonNull
  public final LinearLayoutCompat llDraft;

  /**
   * The guest and login containers both exist in the binding; this class sets no visibility, so
   * which one shows is left to calling code.
   */
  @NonNull
  public final LinearLayoutCompat llGuestUser;

  @NonNull
  public final LinearLayoutCompat llLoginUser;

  @NonNull
  public final LinearLayoutCompat llSettings;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvJalsaLixPro;

  @NonNull
  public final AppCompatTextView tvJalsaLixProDetails;

  @NonNull
  public final AppCompatTextView tvProMark;

  @NonNull
  public final CardView vJalsaLixProCardBg;

  /**
   * viewStatusBar is the only field typed as a plain View, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ConstraintLayout vipBannerArea;

  /**
   * Parameters are positional and follow the field order. Several neighbours share a type: two
   * image views first, three text views, eleven LinearLayoutCompat from llAbout to llSettings, and
   * four text views from tvDetails to tvProMark. A reordered argument among these compiles and
   * silently binds the wrong view.
   */
  protected FragmentUserMineHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivUserImage, AppCompatImageView acivUserInfoMore,
      AppCompatTextView actvActionSignUp, AppCompatTextView actvUserName,
      AppCompatTextView actvUserStatusPremium, ConstraintLayout clTopUserInfo,
      CardView cvLlSettings, CardView cvMyFeatures, CardView cvNewVersionPonit,
      FrameLayout flBanner, AppCompatImageView ivJalsaLixDetailArrow,
      AppCompatImageView ivJalsaLixProCardInCard, LinearLayoutCompat llAbout,
      LinearLayoutCompat llActionCoupons, LinearLayoutCompat llActionFeedback,
      LinearLayoutCompat llActionInvite, LinearLayoutCompat llActionOrder,
      LinearLayoutCompat llActionQuiz, LinearLayoutCompat llActionTutorial,
      LinearLayoutCompat llDraft, LinearLayoutCompat llGuestUser,
      LinearLayoutCompat llLoginUser, LinearLayoutCompat llSettings, AppCompatTextView tvDetails,
      AppCompatTextView tvJalsaLixPro, AppCompatTextView tvJalsaLixProDetails,
      AppCompatTextView tvProMark, CardView vJalsaLixProCardBg, View viewStatusBar,
      ConstraintLayout vipBannerArea) {
    // The @NonNull marks are not checked here; whatever the caller passes is stored as is, each
    // field exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivUserImage = acivUserImage;
    this.acivUserInfoMore = acivUserInfoMore;
    this.actvActionSignUp = actvActionSignUp;
    this.actvUserName = actvUserName;
    this.actvUserStatusPremium = actvUserStatusPremium;
    this.clTopUserInfo = clTopUserInfo;
    this.cvLlSettings = cvLlSettings;
    this.cvMyFeatures = cvMyFeatures;
    this.cvNewVersionPonit = cvNewVersionPonit;
    this.flBanner = flBanner;
    this.ivJalsaLixDetailArrow = ivJalsaLixDetailArrow;
    this.ivJalsaLixProCardInCard = ivJalsaLixProCardInCard;
    this.llAbout = llAbout;
    this.llActionCoupons = llActionCoupons;
    this.llActionFeedback = llActionFeedback;
    this.llActionInvite = llActionInvite;
    this.llActionOrder = llActionOrder;
    this.llActionQuiz = llActionQuiz;
    this.llActionTutorial = llActionTutorial;
    this.llDraft = llDraft;
    this.llGuestUser = llGuestUser;
    this.llLoginUser = llLoginUser;
    this.llSettings = llSettings;
    this.tvDetails = tvDetails;
    this.tvJalsaLixPro = tvJalsaLixPro;
    this.tvJalsaLixProDetails = tvJalsaLixProDetails;
    this.tvProMark = tvProMark;
    this.vJalsaLixProCardBg = vJalsaLixProCardBg;
    this.viewStatusBar = viewStatusBar;
    this.vipBannerArea = vipBannerArea;
  }

  @NonNull
  public static FragmentUserMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and takes the same path as the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_mine_home under the given parent and returns
    // it typed as this binding.
    return ViewDataBinding.<FragmentUserMineHomeBinding>inflateInternal(inflater, R.layout.fragment_user_mine_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the root view free for the caller to add, for example
    // when returning it from a fragment.
    return ViewDataBinding.<FragmentUserMineHomeBinding>inflateInternal(inflater, R.layout.fragment_user_mine_home, null, false, component);
  }

  public static FragmentUserMineHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMineHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result, looked up by the fragment layout's id, to this type.
    return (FragmentUserMineHomeBinding)bind(component, view, R.layout.fragment_user_mine_home);
  }
}
