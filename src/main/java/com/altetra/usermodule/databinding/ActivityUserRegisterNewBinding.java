/*
 * Declares the typed view holder for the register layout and its static factory methods. A
 * subclass maps the inflated tree and passes seventeen views, one per final public field, to the
 * protected constructor in field-name order. Callers get an instance either by inflating
 * R.layout.activity_user_register_new through ViewDataBinding.inflateInternal or by binding a view
 * already inflated from that layout. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the one that takes it.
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
 * Typed holder for R.layout.activity_user_register_new, one field per view with an id.
 */
public abstract class ActivityUserRegisterNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputInviteCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivEmailClear;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivInviteCodeArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivPasswordVisible;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actvEmailErrorHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actvInviteCodeInputErrorHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actvLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actvPasswordErrorHint;

  /**
   * Unlike the other text fields, this one is typed as MultiActionTextView, so that class's own
   * methods are reachable without a cast.
   */
  @NonNull
  public final top.quanotra.mkbaselib.view.textview.MultiActionTextView actvTerms;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInputEmail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInputPassword;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInviteCodeInput;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInviteCodeTitle;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final com.ruffian.library.widget.RTextView stvSubmit;

  /**
   * Seventeen views arrive in the same order the fields are declared. Swapping two of the same
   * type, such as two of the three edit texts, would still compile but bind the wrong view.
   */
  protected ActivityUserRegisterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText acetInputEmail,
      androidx.appcompat.widget.AppCompatEditText acetInputInviteCode,
      androidx.appcompat.widget.AppCompatEditText acetInputPassword,
      androidx.appcompat.widget.AppCompatImageView acivEmailClear,
      androidx.appcompat.widget.AppCompatImageView acivInviteCodeArrow,
      androidx.appcompat.widget.AppCompatImageView acivPasswordVisible,
      androidx.appcompat.widget.AppCompatTextView actvEmailErrorHint,
      androidx.appcompat.widget.AppCompatTextView actvInviteCodeInputErrorHint,
      androidx.appcompat.widget.AppCompatTextView actvLogin,
      androidx.appcompat.widget.AppCompatTextView actvPasswordErrorHint,
      top.quanotra.mkbaselib.view.textview.MultiActionTextView actvTerms,
      androidx.constraintlayout.widget.ConstraintLayout clInputEmail,
      androidx.constraintlayout.widget.ConstraintLayout clInputPassword,
      androidx.constraintlayout.widget.ConstraintLayout clInviteCodeInput,
      androidx.constraintlayout.widget.ConstraintLayout clInviteCodeTitle,
      android.widget.FrameLayout flToolbar,
      com.ruffian.library.widget.RTextView stvSubmit) {
    // The parent receives the component, the root and the count of observed fields before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputEmail = acetInputEmail;
    this.acetInputInviteCode = acetInputInviteCode;
    this.acetInputPassword = acetInputPassword;
    this.acivEmailClear = acivEmailClear;
    this.acivInviteCodeArrow = acivInviteCodeArrow;
    this.acivPasswordVisible = acivPasswordVisible;
    this.actvEmailErrorHint = actvEmailErrorHint;
    this.actvInviteCodeInputErrorHint = actvInviteCodeInputErrorHint;
    this.actvLogin = actvLogin;
    this.actvPasswordErrorHint = actvPasswordErrorHint;
    this.actvTerms = actvTerms;
    this.clInputEmail = clInputEmail;
    this.clInputPassword = clInputPassword;
    this.clInviteCodeInput = clInviteCodeInput;
    this.clInviteCodeTitle = clInviteCodeTitle;
    this.flToolbar = flToolbar;
    this.stvSubmit = stvSubmit;
  }

  @NonNull
  public static ActivityUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; passing attachToRoot true adds the inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the work for both the three- and four-argument calls: the layout id fixes which layout
    // is inflated, and root may be null.
    return ViewDataBinding.<ActivityUserRegisterNewBinding>inflateInternal(inflater, R.layout.activity_user_register_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller decides
    // where the root view goes.
    return ViewDataBinding.<ActivityUserRegisterNewBinding>inflateInternal(inflater, R.layout.activity_user_register_new, null, false, component);
  }

  public static ActivityUserRegisterNewBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRegisterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding to build; the cast then narrows its
    // result to this type.
    return (ActivityUserRegisterNewBinding)bind(component, view, R.layout.activity_user_register_new);
  }
}
