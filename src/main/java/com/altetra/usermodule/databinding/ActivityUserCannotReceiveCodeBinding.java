/*
 * Keeps typed references to six views of the activity_user_cannot_receive_code layout: four
 * MultiActionTextView, one FrameLayout and one plain View. Its inflate and bind factories resolve
 * that layout through ViewDataBinding. The overloads without a component forward to the ones that
 * take a component, using DataBindingUtil's default component.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityUserCannotReceiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final MultiActionTextView actvStepFirstMakeSureEmail;

  @NonNull
  public final MultiActionTextView actvStepLastMakeSureEmail;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Same MultiActionTextView type as the imported one above, written here with its full name.
   */
  @NonNull
  public final top.quanotra.mkbaselib.view.textview.MultiActionTextView tvContactHint;

  @NonNull
  public final top.quanotra.mkbaselib.view.textview.MultiActionTextView tvEmailHint;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewTopStatusBar;

  protected ActivityUserCannotReceiveCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiActionTextView actvStepFirstMakeSureEmail,
      MultiActionTextView actvStepLastMakeSureEmail, FrameLayout flToolbar,
      top.quanotra.mkbaselib.view.textview.MultiActionTextView tvContactHint,
      top.quanotra.mkbaselib.view.textview.MultiActionTextView tvEmailHint, View viewTopStatusBar) {
    // Each view is stored exactly as handed in, in the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvStepFirstMakeSureEmail = actvStepFirstMakeSureEmail;
    this.actvStepLastMakeSureEmail = actvStepLastMakeSureEmail;
    this.flToolbar = flToolbar;
    this.tvContactHint = tvContactHint;
    this.tvEmailHint = tvEmailHint;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  @NonNull
  public static ActivityUserCannotReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCannotReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed straight through, so with attachToRoot true the
    // inflated view is added to root during inflation.
    return ViewDataBinding.<ActivityUserCannotReceiveCodeBinding>inflateInternal(inflater, R.layout.activity_user_cannot_receive_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCannotReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCannotReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return ViewDataBinding.<ActivityUserCannotReceiveCodeBinding>inflateInternal(inflater, R.layout.activity_user_cannot_receive_code, null, false, component);
  }

  public static ActivityUserCannotReceiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCannotReceiveCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout; the cast fixes the return type to this
    // binding.
    return (ActivityUserCannotReceiveCodeBinding)bind(component, view, R.layout.activity_user_cannot_receive_code);
  }
}
