/*
 * Holds typed references to 24 views of the coupons layout and offers static factories that
 * inflate that layout or wrap a tree already inflated from it. The views fall into a toolbar, a
 * content container, a pro banner card, and three coupon groups (week, quiz, invite), each with a
 * container, description, count, line image and action text. Every factory ends in
 * ViewDataBinding, which builds the concrete subclass; that subclass finds the views and passes
 * them in through the protected constructor. The fields are final and carry no binding
 * expressions, so callers set text and listeners on them directly.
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

public abstract class ActivityUserCouponsBinding extends ViewDataBinding {
  /**
   * The three line images come from subclass slots 13, 18 and 23, which fall in the slot ranges of
   * the week (10 to 14), quiz (15 to 19) and invite (20 to 24) groups.
   */
  @NonNull
  public final AppCompatImageView acivLineA;

  @NonNull
  public final AppCompatImageView acivLineB;

  @NonNull
  public final AppCompatImageView acivLineC;

  /**
   * Each coupon group has an action, a count and a description text view, and all nine share the
   * AppCompatTextView type, so only the field name tells them apart.
   */
  @NonNull
  public final AppCompatTextView actvCategoryInviteCouponAction;

  @NonNull
  public final AppCompatTextView actvCategoryInviteCouponCount;

  @NonNull
  public final AppCompatTextView actvCategoryInviteCouponDescription;

  @NonNull
  public final AppCompatTextView actvCategoryQuizCouponAction;

  @NonNull
  public final AppCompatTextView actvCategoryQuizCouponCount;

  @NonNull
  public final AppCompatTextView actvCategoryQuizCouponDescription;

  @NonNull
  public final AppCompatTextView actvCategoryWeekCouponAction;

  @NonNull
  public final AppCompatTextView actvCategoryWeekCouponCount;

  @NonNull
  public final AppCompatTextView actvCategoryWeekCouponDescription;

  /**
   * clQuiz is filled in the subclass from the view with id R.id.cl_quiz_, which ends in an
   * underscore.
   */
  @NonNull
  public final ConstraintLayout clCouponInvite;

  @NonNull
  public final ConstraintLayout clCouponWeek;

  @NonNull
  public final ConstraintLayout clQuiz;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * The four JalsaLix-named fields are filled in the subclass from views whose ids use kiri_engine
   * names, e.g. vJalsaLixProCardBg from R.id.v_kiri_engine_pro_card_bg in slot 4, so a search of
   * the layout for the field name finds no match.
   */
  @NonNull
  public final AppCompatImageView ivJalsaLixDetailArrow;

  @NonNull
  public final AppCompatImageView ivJalsaLixProCardInCard;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvJalsaLixPro;

  @NonNull
  public final AppCompatTextView tvJalsaLixProDetails;

  @NonNull
  public final CardView vJalsaLixProCardBg;

  @NonNull
  public final ConstraintLayout vipBannerArea;

  /**
   * The 24 view arguments match the field order above; a subclass must pass them in exactly this
   * order, because many share a type and a swapped pair would still compile but put the wrong view
   * in a field.
   */
  protected ActivityUserCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivLineA, AppCompatImageView acivLineB, AppCompatImageView acivLineC,
      AppCompatTextView actvCategoryInviteCouponAction,
      AppCompatTextView actvCategoryInviteCouponCount,
      AppCompatTextView actvCategoryInviteCouponDescription,
      AppCompatTextView actvCategoryQuizCouponAction, AppCompatTextView actvCategoryQuizCouponCount,
      AppCompatTextView actvCategoryQuizCouponDescription,
      AppCompatTextView actvCategoryWeekCouponAction,
      AppCompatTextView actvCategoryWeekCouponCount,
      AppCompatTextView actvCategoryWeekCouponDescription,
      ConstraintLayout clCouponInvite, ConstraintLayout clCouponWeek, ConstraintLayout clQuiz,
      FrameLayout flToolbar, AppCompatImageView ivJalsaLixDetailArrow,
      AppCompatImageView ivJalsaLixProCardInCard, LinearLayoutCompat llContent,
      AppCompatTextView tvDetails, AppCompatTextView tvJalsaLixPro,
      AppCompatTextView tvJalsaLixProDetails, CardView vJalsaLixProCardBg,
      ConstraintLayout vipBannerArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivLineA = acivLineA;
    this.acivLineB = acivLineB;
    this.acivLineC = acivLineC;
    this.actvCategoryInviteCouponAction = actvCategoryInviteCouponAction;
    this.actvCategoryInviteCouponCount = actvCategoryInviteCouponCount;
    this.actvCategoryInviteCouponDescription = actvCategoryInviteCouponDescription;
    this.actvCategoryQuizCouponAction = actvCategoryQuizCouponAction;
    this.actvCategoryQuizCouponCount = actvCategoryQuizCouponCount;
    this.actvCategoryQuizCouponDescription = actvCategoryQuizCouponDescription;
    this.actvCategoryWeekCouponAction = actvCategoryWeekCouponAction;
    this.actvCategoryWeekCouponCount = actvCategoryWeekCouponCount;
    this.actvCategoryWeekCouponDescription = actvCategoryWeekCouponDescription;
    this.clCouponInvite = clCouponInvite;
    this.clCouponWeek = clCouponWeek;
    this.clQuiz = clQuiz;
    this.flToolbar = flToolbar;
    this.ivJalsaLixDetailArrow = ivJalsaLixDetailArrow;
    this.ivJalsaLixProCardInCard = ivJalsaLixProCardInCard;
    this.llContent = llContent;
    this.tvDetails = tvDetails;
    this.tvJalsaLixPro = tvJalsaLixPro;
    this.tvJalsaLixProDetails = tvJalsaLixProDetails;
    this.vJalsaLixProCardBg = vJalsaLixProCardBg;
    this.vipBannerArea = vipBannerArea;
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityUserCouponsBinding>inflateInternal(inflater, R.layout.activity_user_coupons, null, false, component);
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the null-parent overload, both with
    // R.layout.activity_user_coupons.
    return ViewDataBinding.<ActivityUserCouponsBinding>inflateInternal(inflater, R.layout.activity_user_coupons, root, attachToRoot, component);
  }

  public static ActivityUserCouponsBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated coupons layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of any other
    // class for this view.
    return (ActivityUserCouponsBinding)bind(component, view, R.layout.activity_user_coupons);
  }
}
