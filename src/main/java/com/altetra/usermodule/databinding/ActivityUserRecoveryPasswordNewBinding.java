/*
 * Declares the typed view holder for the new password-recovery layout and the static ways to
 * obtain it. Subclasses build it from already mapped views through the protected constructor,
 * which stores each view once in a final public field. The inflate overloads turn
 * R.layout.activity_user_recovery_password_new into views through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from that layout. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.activity_user_recovery_password_new, one field per view with an id.
 */
public abstract class ActivityUserRecoveryPasswordNewBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so a binding always points at the views it
   * was built with.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputConfirmPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetInputPassword;

  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout confirmInputBg;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivConfirmPasswordToggle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPasswordToggle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout passwordInputBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirmError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPasswordError;

  /**
   * Parameters run in field-name order, and an implementation must pass its slots in this order
   * whatever slot each id holds. _localFieldCount is the number of observed fields, and the
   * implementation passes 0.
   */
  protected ActivityUserRecoveryPasswordNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText acetInputConfirmPassword,
      androidx.appcompat.widget.AppCompatEditText acetInputPassword,
      com.ruffian.library.widget.RTextView btnSubmit,
      androidx.constraintlayout.widget.ConstraintLayout confirmInputBg,
      android.widget.FrameLayout flToolbar,
      androidx.appcompat.widget.AppCompatImageView ivConfirmPasswordToggle,
      androidx.appcompat.widget.AppCompatImageView ivPasswordToggle,
      androidx.constraintlayout.widget.ConstraintLayout passwordInputBg,
      androidx.appcompat.widget.AppCompatTextView tvConfirmError,
      androidx.appcompat.widget.AppCompatTextView tvPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputConfirmPassword = acetInputConfirmPassword;
    this.acetInputPassword = acetInputPassword;
    this.btnSubmit = btnSubmit;
    this.confirmInputBg = confirmInputBg;
    this.flToolbar = flToolbar;
    this.ivConfirmPasswordToggle = ivConfirmPasswordToggle;
    this.ivPasswordToggle = ivPasswordToggle;
    this.passwordInputBg = passwordInputBg;
    this.tvConfirmError = tvConfirmError;
    this.tvPasswordError = tvPasswordError;
  }

  @NonNull
  public static ActivityUserRecoveryPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true, the
    // layout is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRecoveryPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding created for it; root may be null, as
    // the annotation allows.
    return ViewDataBinding.<ActivityUserRecoveryPasswordNewBinding>inflateInternal(inflater, R.layout.activity_user_recovery_password_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRecoveryPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRecoveryPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the views are inflated without being attached to any container.
    return ViewDataBinding.<ActivityUserRecoveryPasswordNewBinding>inflateInternal(inflater, R.layout.activity_user_recovery_password_new, null, false, component);
  }

  public static ActivityUserRecoveryPasswordNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRecoveryPasswordNewBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_user_recovery_password_new tells the library which binding to build for
    // the view; the cast narrows that result to this type.
    return (ActivityUserRecoveryPasswordNewBinding)bind(component, view, R.layout.activity_user_recovery_password_new);
  }
}
