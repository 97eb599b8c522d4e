/*
 * Gives typed access to the views of the activity_user_send_verify_code layout: the verify code
 * input and its container, the user email text, the email-unavailable text, the send-code text,
 * the error hint text, and the toolbar and button frames. The static inflate overloads create the
 * tree and the bind overloads wrap one already inflated. Every overload ends in a ViewDataBinding
 * call keyed by R.layout.activity_user_send_verify_code.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserSendVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputVerifyCode;

  @NonNull
  public final AppCompatTextView actvEmailUnavailable;

  @NonNull
  public final AppCompatTextView actvSendVerifyCode;

  @NonNull
  public final AppCompatTextView actvUserEmail;

  @NonNull
  public final AppCompatTextView actvVerifyCodeErrorHint;

  @NonNull
  public final ConstraintLayout clInputVerifyCode;

  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Five of the parameters are AppCompatTextView, so a swapped order still compiles but leaves
   * fields such as actvUserEmail and actvVerifyCodeErrorHint on the wrong views. Callers must keep
   * this order exactly.
   */
  protected ActivityUserSendVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText acetInputVerifyCode,
      AppCompatTextView actvEmailUnavailable, AppCompatTextView actvSendVerifyCode,
      AppCompatTextView actvUserEmail, AppCompatTextView actvVerifyCodeErrorHint,
      ConstraintLayout clInputVerifyCode, FrameLayout flButtonView, FrameLayout flToolbar) {
    // The base class keeps the root view and the count of observed local fields before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputVerifyCode = acetInputVerifyCode;
    this.actvEmailUnavailable = actvEmailUnavailable;
    this.actvSendVerifyCode = actvSendVerifyCode;
    this.actvUserEmail = actvUserEmail;
    this.actvVerifyCodeErrorHint = actvVerifyCodeErrorHint;
    this.clInputVerifyCode = clInputVerifyCode;
    this.flButtonView = flButtonView;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivityUserSendVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the overload that names the layout.
    // With attachToRoot false, a non-null root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSendVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one bind uses below, so inflated and wrapped views give
    // the same field set.
    return ViewDataBinding.<ActivityUserSendVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_user_send_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSendVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with a null parent and no attachment, leaving the caller to add the root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSendVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSendVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_user_send_verify_code, null, false, component);
  }

  public static ActivityUserSendVerifyCodeBinding bind(@NonNull View view) {
    // Wraps a view tree already built from the send verify code layout, using the default
    // component, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSendVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserSendVerifyCodeBinding)bind(component, view, R.layout.activity_user_send_verify_code);
  }
}
