/*
 * Abstract binding for the activity_user_login layout, giving typed non-null handles to thirteen
 * views. These are two AppCompatEditText inputs, their two ConstraintLayout containers, two
 * AppCompatImageViews, three AppCompatTextViews, a MultiActionTextView, two FrameLayouts and a
 * LoginTopBgOutView. The protected constructor takes the views from a subclass in a fixed order
 * and stores them. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that already holds this layout.
 * The shorter forms only add DataBindingUtil.getDefaultComponent().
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

import com.belnovik.libcore.widget.out.LoginTopBgOutView;
import com.altetra.usermodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputEmail;

  @NonNull
  public final AppCompatEditText acetInputPassword;

  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final AppCompatImageView acivPasswordVisiableStatus;

  @NonNull
  public final AppCompatTextView actvForgotPassword;

  @NonNull
  public final AppCompatTextView actvLoginFailedHint;

  @NonNull
  public final MultiActionTextView actvProtocol;

  @NonNull
  public final AppCompatTextView actvSignUp;

  @NonNull
  public final ConstraintLayout clInputEmail;

  @NonNull
  public final ConstraintLayout clInputPassword;

  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LoginTopBgOutView tlbovBgView;

  /**
   * Parameter order is the contract with the subclass, because arguments are stored by position.
   * Swapping two views of the same type, such as acetInputEmail and acetInputPassword or
   * flButtonView and flToolbar, would still compile but bind the wrong view.
   */
  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetInputEmail, AppCompatEditText acetInputPassword,
      AppCompatImageView acivClearInput, AppCompatImageView acivPasswordVisiableStatus,
      AppCompatTextView actvForgotPassword, AppCompatTextView actvLoginFailedHint,
      MultiActionTextView actvProtocol, AppCompatTextView actvSignUp,
      ConstraintLayout clInputEmail, ConstraintLayout clInputPassword,
      FrameLayout flButtonView, FrameLayout flToolbar, LoginTopBgOutView tlbovBgView) {
    // The local field count goes to ViewDataBinding unchanged, and the views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputEmail = acetInputEmail;
    this.acetInputPassword = acetInputPassword;
    this.acivClearInput = acivClearInput;
    this.acivPasswordVisiableStatus = acivPasswordVisiableStatus;
    this.actvForgotPassword = actvForgotPassword;
    this.actvLoginFailedHint = actvLoginFailedHint;
    this.actvProtocol = actvProtocol;
    this.actvSignUp = actvSignUp;
    this.clInputEmail = clInputEmail;
    this.clInputPassword = clInputPassword;
    this.flButtonView = flButtonView;
    this.flToolbar = flToolbar;
    this.tlbovBgView = tlbovBgView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_user_login decides which view tree is inflated. root and attachToRoot are
    // handed through to inflateInternal.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, with no parent and nothing attached.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, null, false, component);
  }

  public static ActivityUserLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the login layout id and narrows it to this class.
    return (ActivityUserLoginBinding)bind(component, view, R.layout.activity_user_login);
  }
}
