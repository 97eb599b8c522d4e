/*
 * Declares the public view fields for the newer login layout and the static ways to obtain them.
 * It covers email and password inputs, each with a background container, an action icon and an
 * error text, plus email, Google and Apple login buttons, forgot-password and register texts, a
 * terms text view from an in-house library and a toolbar frame. Callers either inflate the layout
 * or bind an already inflated root; both go through ViewDataBinding with the layout id, which
 * creates the concrete subclass. The subclass then fills the fifteen final fields once through the
 * protected constructor, and they do not change afterwards.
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
 * Typed holder for R.layout.activity_user_login_new, one field per view with an id.
 */
public abstract class ActivityUserLoginNewBinding extends ViewDataBinding {
  /**
   * Both edit texts use the same AppCompatEditText type, so a swap between them in the subclass
   * would not show up as a cast error.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputPassword;

  /**
   * The Google and Apple entries are LinearLayouts, not buttons, so callers attach click listeners
   * to the layouts themselves.
   */
  @NonNull
  public final android.widget.LinearLayout btnAppleLogin;

  @NonNull
  public final android.widget.LinearLayout btnGoogleLogin;

  /**
   * RTextView is a library text view used as the main login button.
   */
  @NonNull
  public final com.ruffian.library.widget.RTextView btnLogin;

  /**
   * The background containers are separate views from the edit texts, so a caller can restyle a
   * container without touching the text field inside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emailInputBg;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPasswordToggle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout passwordInputBg;

  /**
   * The two error texts, tvEmailError and tvPasswordError, share one type; each belongs to the
   * input named in its field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmailError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvForgotPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPasswordError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRegister;

  /**
   * MultiActionTextView comes from an in-house library; this class only stores it.
   */
  @NonNull
  public final top.quanotra.mkbaselib.view.textview.MultiActionTextView tvTerms;

  /**
   * The fifteen view parameters are ordered alphabetically by field name; the subclass must pass
   * its mapped views in exactly this order, since several parameters share a type and a wrong
   * order would compile without error.
   */
  protected ActivityUserLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText acetInputEmail,
      androidx.appcompat.widget.AppCompatEditText acetInputPassword,
      android.widget.LinearLayout btnAppleLogin,
      android.widget.LinearLayout btnGoogleLogin,
      com.ruffian.library.widget.RTextView btnLogin,
      androidx.constraintlayout.widget.ConstraintLayout emailInputBg,
      android.widget.FrameLayout flToolbar,
      androidx.appcompat.widget.AppCompatImageView ivClearEmail,
      androidx.appcompat.widget.AppCompatImageView ivPasswordToggle,
      androidx.constraintlayout.widget.ConstraintLayout passwordInputBg,
      androidx.appcompat.widget.AppCompatTextView tvEmailError,
      androidx.appcompat.widget.AppCompatTextView tvForgotPassword,
      androidx.appcompat.widget.AppCompatTextView tvPasswordError,
      androidx.appcompat.widget.AppCompatTextView tvRegister,
      top.quanotra.mkbaselib.view.textview.MultiActionTextView tvTerms) {
    // The base class is set up before any field is assigned; the final fields are written only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputEmail = acetInputEmail;
    this.acetInputPassword = acetInputPassword;
    this.btnAppleLogin = btnAppleLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.emailInputBg = emailInputBg;
    this.flToolbar = flToolbar;
    this.ivClearEmail = ivClearEmail;
    this.ivPasswordToggle = ivPasswordToggle;
    this.passwordInputBg = passwordInputBg;
    this.tvEmailError = tvEmailError;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvRegister = tvRegister;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityUserLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; a parent supplies layout params, and attachToRoot
    // true also adds the inflated root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the one-parent-free variant below, and both name
    // activity_user_login_new.
    return ViewDataBinding.<ActivityUserLoginNewBinding>inflateInternal(inflater, R.layout.activity_user_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLoginNewBinding>inflateInternal(inflater, R.layout.activity_user_login_new, null, false, component);
  }

  public static ActivityUserLoginNewBinding bind(@NonNull View view) {
    // For a root that is already inflated; the view should be the root of activity_user_login_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast to this type.
    return (ActivityUserLoginNewBinding)bind(component, view, R.layout.activity_user_login_new);
  }
}
