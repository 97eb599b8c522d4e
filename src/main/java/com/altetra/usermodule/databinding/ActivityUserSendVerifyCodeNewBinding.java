/*
 * Declares typed view fields for the verification-code screen layout, plus static factories that
 * create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_user_send_verify_code_new, and each bind overload ends in ViewDataBinding.bind
 * with the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, which a subclass calls with the views it has mapped from the inflated tree.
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
 * Typed holder for R.layout.activity_user_send_verify_code_new, one field per view with an id.
 */
public abstract class ActivityUserSendVerifyCodeNewBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final com.altetra.usermodule.wight.views.VerificationCodeView codeView;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvErrorHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHelp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvResend;

  /**
   * Takes the seven views by position, in field-name order from btnSubmit to tvResend. A subclass
   * must keep exactly this order, because four of the parameters share the type AppCompatTextView
   * and the compiler cannot catch a swap among them.
   */
  protected ActivityUserSendVerifyCodeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView btnSubmit,
      com.altetra.usermodule.wight.views.VerificationCodeView codeView,
      android.widget.FrameLayout flToolbar,
      androidx.appcompat.widget.AppCompatTextView tvEmail,
      androidx.appcompat.widget.AppCompatTextView tvErrorHint,
      androidx.appcompat.widget.AppCompatTextView tvHelp,
      androidx.appcompat.widget.AppCompatTextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.codeView = codeView;
    this.flToolbar = flToolbar;
    this.tvEmail = tvEmail;
    this.tvErrorHint = tvErrorHint;
    this.tvHelp = tvHelp;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityUserSendVerifyCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which hands both the parent and the attachToRoot
    // choice to the layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSendVerifyCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSendVerifyCodeNewBinding>inflateInternal(inflater, R.layout.activity_user_send_verify_code_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSendVerifyCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSendVerifyCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back unattached and
    // without layout params from any parent.
    return ViewDataBinding.<ActivityUserSendVerifyCodeNewBinding>inflateInternal(inflater, R.layout.activity_user_send_verify_code_new, null, false, component);
  }

  public static ActivityUserSendVerifyCodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSendVerifyCodeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view. The cast
    // relies on the view being the root of R.layout.activity_user_send_verify_code_new.
    return (ActivityUserSendVerifyCodeNewBinding)bind(component, view, R.layout.activity_user_send_verify_code_new);
  }
}
