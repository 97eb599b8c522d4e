/*
 * Holds typed references to the seven id-carrying views of the old-password check layout, and
 * offers static factories that either inflate that layout or wrap a view tree already inflated
 * from it. Both factory paths end in ViewDataBinding, which builds the concrete subclass; that
 * subclass finds the views and passes them in through the protected constructor. The public fields
 * are final, so each keeps pointing at the same view for the binding's whole life.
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

public abstract class ActivityUserChangePasswordVerifyOldPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputPassword;

  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivPasswordVisibility;

  @NonNull
  public final ConstraintLayout layoutPasswordInput;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  /**
   * Each view argument must belong to the tree rooted at _root, because the fields are set once
   * here and never reassigned; the subclass shown for this layout passes 0 for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected ActivityUserChangePasswordVerifyOldPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText acetInputPassword,
      com.ruffian.library.widget.RTextView btnSubmit, FrameLayout flToolbar,
      AppCompatImageView ivPasswordVisibility, ConstraintLayout layoutPasswordInput,
      AppCompatTextView tvForgotPassword, AppCompatTextView tvPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputPassword = acetInputPassword;
    this.btnSubmit = btnSubmit;
    this.flToolbar = flToolbar;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.layoutPasswordInput = layoutPasswordInput;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordError = tvPasswordError;
  }

  @NonNull
  public static ActivityUserChangePasswordVerifyOldPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and delegates to the overload below, which
    // inflates with no parent, so layout params declared on the layout's root element are not
    // applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserChangePasswordVerifyOldPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the caller must add
    // binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityUserChangePasswordVerifyOldPasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password_verify_old_password, null, false, component);
  }

  @NonNull
  public static ActivityUserChangePasswordVerifyOldPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserChangePasswordVerifyOldPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserChangePasswordVerifyOldPasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password_verify_old_password, root, attachToRoot, component);
  }

  /**
   * Expects the root view of this layout, already inflated; the default component is used.
   */
  public static ActivityUserChangePasswordVerifyOldPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChangePasswordVerifyOldPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of any other
    // class for this view.
    return (ActivityUserChangePasswordVerifyOldPasswordBinding)bind(component, view, R.layout.activity_user_change_password_verify_old_password);
  }
}
