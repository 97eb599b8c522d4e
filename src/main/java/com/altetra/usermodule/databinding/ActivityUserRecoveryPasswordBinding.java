/*
 * Holds typed references to the views of the activity_user_recovery_password layout. The fields
 * form two matching sets, one for the password and one for the confirm password. Each set has a
 * container layout, an edit text, an image view and an error text, and two frame layouts for the
 * toolbar and the button area complete the layout. The static inflate overloads create the tree
 * and the bind overloads wrap one already inflated. Both routes go through ViewDataBinding with
 * this layout id.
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

public abstract class ActivityUserRecoveryPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInputConfirmPassword;

  @NonNull
  public final AppCompatEditText acetInputPassword;

  @NonNull
  public final AppCompatImageView acivConfirmPasswordVisiableStatus;

  @NonNull
  public final AppCompatImageView acivPasswordVisiableStatus;

  @NonNull
  public final AppCompatTextView actvErrorHintForConfirmPassword;

  @NonNull
  public final AppCompatTextView actvErrorHintForPassword;

  @NonNull
  public final ConstraintLayout clInputConfirmPassword;

  @NonNull
  public final ConstraintLayout clInputPassword;

  @NonNull
  public final FrameLayout flButtonView;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Parameter order is the contract with whatever constructs this binding. Two neighbours share a
   * type (two edit texts, two image views, two text views, two constraint layouts, two frame
   * layouts), so a swapped argument still compiles and silently points a field at the wrong view.
   */
  protected ActivityUserRecoveryPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText acetInputConfirmPassword,
      AppCompatEditText acetInputPassword, AppCompatImageView acivConfirmPasswordVisiableStatus,
      AppCompatImageView acivPasswordVisiableStatus,
      AppCompatTextView actvErrorHintForConfirmPassword,
      AppCompatTextView actvErrorHintForPassword, ConstraintLayout clInputConfirmPassword,
      ConstraintLayout clInputPassword, FrameLayout flButtonView, FrameLayout flToolbar) {
    // The base class receives the root view and the number of observed local fields before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInputConfirmPassword = acetInputConfirmPassword;
    this.acetInputPassword = acetInputPassword;
    this.acivConfirmPasswordVisiableStatus = acivConfirmPasswordVisiableStatus;
    this.acivPasswordVisiableStatus = acivPasswordVisiableStatus;
    this.actvErrorHintForConfirmPassword = actvErrorHintForConfirmPassword;
    this.actvErrorHintForPassword = actvErrorHintForPassword;
    this.clInputConfirmPassword = clInputConfirmPassword;
    this.clInputPassword = clInputPassword;
    this.flButtonView = flButtonView;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivityUserRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload that names the
    // layout. With attachToRoot false, root only provides layout parameters when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.activity_user_recovery_password so the inflated tree always matches the
    // fields declared above.
    return ViewDataBinding.<ActivityUserRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_user_recovery_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The caller must then add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and false attachment, which is the same detached result as the
    // three-argument overload called with null and false.
    return ViewDataBinding.<ActivityUserRecoveryPasswordBinding>inflateInternal(inflater, R.layout.activity_user_recovery_password, null, false, component);
  }

  public static ActivityUserRecoveryPasswordBinding bind(@NonNull View view) {
    // Wraps a view tree already built from the recovery password layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRecoveryPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserRecoveryPasswordBinding)bind(component, view, R.layout.activity_user_recovery_password);
  }
}
