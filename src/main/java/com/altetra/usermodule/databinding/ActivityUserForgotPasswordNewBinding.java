/*
 * Declares the public view fields for the newer forgot-password layout and the static ways to
 * obtain them. Callers either inflate the layout, with or without a parent, or bind to a root that
 * is already inflated; each path goes through ViewDataBinding with the layout id, which creates
 * the concrete subclass. That subclass passes the located views into the protected constructor,
 * which stores them once in final fields. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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
 * Typed holder for R.layout.activity_user_forgot_password_new, one field per view with an id.
 */
public abstract class ActivityUserForgotPasswordNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputEmail;

  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final android.widget.FrameLayout flEmailInput;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmailError;

  /**
   * The subclass calls this with views already found and cast; _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it will track.
   */
  protected ActivityUserForgotPasswordNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText acetInputEmail,
      com.ruffian.library.widget.RTextView btnSubmit,
      android.widget.FrameLayout flEmailInput,
      android.widget.FrameLayout flToolbar,
      androidx.appcompat.widget.AppCompatTextView tvEmailError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputEmail = acetInputEmail;
    this.btnSubmit = btnSubmit;
    this.flEmailInput = flEmailInput;
    this.flToolbar = flToolbar;
    this.tvEmailError = tvEmailError;
  }

  /**
   * The parent supplies layout params for the inflated root; it is added to the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityUserForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the variant below, so the layout id is named in only
   * these two calls and in bind.
   */
  @NonNull
  @Deprecated
  public static ActivityUserForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserForgotPasswordNewBinding>inflateInternal(inflater, R.layout.activity_user_forgot_password_new, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is never attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityUserForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserForgotPasswordNewBinding>inflateInternal(inflater, R.layout.activity_user_forgot_password_new, null, false, component);
  }

  /**
   * For a view that is already inflated, such as an activity's content view; the view is expected
   * to be the root of activity_user_forgot_password_new.
   */
  public static ActivityUserForgotPasswordNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserForgotPasswordNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind call returns a general ViewDataBinding.
    return (ActivityUserForgotPasswordNewBinding)bind(component, view, R.layout.activity_user_forgot_password_new);
  }
}
