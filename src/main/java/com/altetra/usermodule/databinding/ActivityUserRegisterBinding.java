/*
 * Holds typed references to the views of the activity_user_register layout. These cover three
 * inputs (email, password and invite code), each with its own container, clear or visibility
 * images and error text. They also include a collapsible optional invite-code hint row, a protocol
 * text of type MultiActionTextView from top.quanotra.mkbaselib, a login link text, and the toolbar
 * and button frames. The inflate overloads build the tree and the bind overloads wrap an existing
 * one, all through ViewDataBinding with this layout id. ActivityUserRegisterBindingImpl supplies
 * the views to the constructor.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputEmail;

  @NonNull
  public final AppCompatEditText acetInputInviteCode;

  @NonNull
  public final AppCompatEditText acetInputPassword;

  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final AppCompatImageView acivClearInputForInviteCode;

  @NonNull
  public final AppCompatImageView acivOperateInviteCodeExpand;

  @NonNull
  public final AppCompatImageView acivPasswordVisiableStatus;

  @NonNull
  public final AppCompatTextView actvEmailErrorHint;

  @NonNull
  public final AppCompatTextView actvHintInviteCodeForInviteCodeOptional;

  @NonNull
  public final AppCompatTextView actvHintOptionalForInviteCodeOptional;

  @NonNull
  public final AppCompatTextView actvInviteCodeInputErrorHint;

  @NonNull
  public final AppCompatTextView actvJumpToLoginPage;

  @NonNull
  public final AppCompatTextView actvPasswordErrorHint;

  @NonNull
  public final AppCompatTextView actvPasswordHint;

  /**
   * Unlike the other text fields this one is a MultiActionTextView, so code reaching it gets that
   * class's own API rather than plain AppCompatTextView.
   */
  @NonNull
  public final MultiActionTextView actvProtocol;

  @NonNull
  public final AppCompatTextView actvSignUpTitleEmailHintText;

  @NonNull
  public final ConstraintLayout clInputEmail;

  @NonNull
  public final ConstraintLayout clInputPassword;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ConstraintLayout clInviteCodeOptionalHint;

  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * ActivityUserRegisterBindingImpl passes its bindings array slots in exactly this parameter
   * order. Adding, removing or reordering a parameter here needs the matching change in that cast
   * list, or a cast fails or a field lands on the wrong view. For example, the first parameter
   * acetInputEmail receives slot 4 there.
   */
  protected ActivityUserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetInputEmail, AppCompatEditText acetInputInviteCode,
      AppCompatEditText acetInputPassword, AppCompatImageView acivClearInput,
      AppCompatImageView acivClearInputForInviteCode,
      AppCompatImageView acivOperateInviteCodeExpand,
      AppCompatImageView acivPasswordVisiableStatus, AppCompatTextView actvEmailErrorHint,
      AppCompatTextView actvHintInviteCodeForInviteCodeOptional,
      AppCompatTextView actvHintOptionalForInviteCodeOptional,
      AppCompatTextView actvInviteCodeInputErrorHint, AppCompatTextView actvJumpToLoginPage,
      AppCompatTextView actvPasswordErrorHint, AppCompatTextView actvPasswordHint,
      MultiActionTextView actvProtocol, AppCompatTextView actvSignUpTitleEmailHintText,
      ConstraintLayout clInputEmail, ConstraintLayout clInputPassword,
      ConstraintLayout clInviteCode, ConstraintLayout clInviteCodeOptionalHint,
      FrameLayout flButtonView, FrameLayout flToolbar) {
    // The base class stores the root view and the count of observed local fields. The Impl
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputEmail = acetInputEmail;
    this.acetInputInviteCode = acetInputInviteCode;
    this.acetInputPassword = acetInputPassword;
    this.acivClearInput = acivClearInput;
    this.acivClearInputForInviteCode = acivClearInputForInviteCode;
    this.acivOperateInviteCodeExpand = acivOperateInviteCodeExpand;
    this.acivPasswordVisiableStatus = acivPasswordVisiableStatus;
    this.actvEmailErrorHint = actvEmailErrorHint;
    this.actvHintInviteCodeForInviteCodeOptional = actvHintInviteCodeForInviteCodeOptional;
    this.actvHintOptionalForInviteCodeOptional = actvHintOptionalForInviteCodeOptional;
    this.actvInviteCodeInputErrorHint = actvInviteCodeInputErrorHint;
    this.actvJumpToLoginPage = actvJumpToLoginPage;
    this.actvPasswordErrorHint = actvPasswordErrorHint;
    this.actvPasswordHint = actvPasswordHint;
    this.actvProtocol = actvProtocol;
    this.actvSignUpTitleEmailHintText = actvSignUpTitleEmailHintText;
    this.clInputEmail = clInputEmail;
    this.clInputPassword = clInputPassword;
    this.clInviteCode = clInviteCode;
    this.clInviteCodeOptionalHint = clInviteCodeOptionalHint;
    this.flButtonView = flButtonView;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component from DataBindingUtil and forwards to the overload that
    // names the layout. When attachToRoot is false, a non-null root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_user_register fixes which tree is inflated. That tree must contain every
    // view the fields above expect.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attachment gives the same detached tree as the three-argument
    // overload called with null and false.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, null, false, component);
  }

  public static ActivityUserRegisterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the register layout instead of building a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result to this type. The layout id passed here must be the one the
    // view was inflated from.
    return (ActivityUserRegisterBinding)bind(component, view, R.layout.activity_user_register);
  }
}
