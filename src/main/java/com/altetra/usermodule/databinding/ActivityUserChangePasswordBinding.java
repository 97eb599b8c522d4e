/*
 * Exposes ten views of the activity_user_change_password layout as non-null public final fields.
 * They are two edit texts, two image views, two text views, two constraint layouts, a frame layout
 * and an RTextView from com.ruffian.library.widget. Instances are made only through the static
 * inflate and bind methods, which pass this layout id to ViewDataBinding. The forms without a
 * component use DataBindingUtil's default.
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

public abstract class ActivityUserChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputConfirmPassword;

  @NonNull
  public final AppCompatEditText acetInputPassword;

  /**
   * The one field typed from a widget library outside AndroidX and the platform, written with its
   * full name instead of an import.
   */
  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivConfirmPasswordVisibility;

  @NonNull
  public final AppCompatImageView ivPasswordVisibility;

  @NonNull
  public final ConstraintLayout layoutConfirmPasswordInput;

  @NonNull
  public final ConstraintLayout layoutPasswordInput;

  @NonNull
  public final AppCompatTextView tvConfirmPasswordError;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  /**
   * Same-typed views are told apart only by position, such as the two edit texts or the two error
   * text views. The argument order must therefore keep matching the field order, or each field
   * silently gets the other view.
   */
  protected ActivityUserChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText acetInputConfirmPassword,
      AppCompatEditText acetInputPassword, com.ruffian.library.widget.RTextView btnSubmit,
      FrameLayout flToolbar, AppCompatImageView ivConfirmPasswordVisibility,
      AppCompatImageView ivPasswordVisibility, ConstraintLayout layoutConfirmPasswordInput,
      ConstraintLayout layoutPasswordInput, AppCompatTextView tvConfirmPasswordError,
      AppCompatTextView tvPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputConfirmPassword = acetInputConfirmPassword;
    this.acetInputPassword = acetInputPassword;
    this.btnSubmit = btnSubmit;
    this.flToolbar = flToolbar;
    this.ivConfirmPasswordVisibility = ivConfirmPasswordVisibility;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.layoutConfirmPasswordInput = layoutConfirmPasswordInput;
    this.layoutPasswordInput = layoutPasswordInput;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvPasswordError = tvPasswordError;
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller picks the parent and attach mode; the default component is added before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserChangePasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form ends in the detached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and not attached, so the caller places the
    // returned root view itself.
    return ViewDataBinding.<ActivityUserChangePasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password, null, false, component);
  }

  public static ActivityUserChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding resolves the binding from the view and this layout id; the cast narrows it
    // to this type.
    return (ActivityUserChangePasswordBinding)bind(component, view, R.layout.activity_user_change_password);
  }
}
