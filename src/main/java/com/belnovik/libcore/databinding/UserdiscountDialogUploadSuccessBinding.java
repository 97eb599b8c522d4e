/*
 * Gives typed access to the four text views of R.layout.userdiscount_dialog_upload_success through
 * final public fields set once in the constructor. Subclasses hand the views in already resolved.
 * The static inflate and bind overloads create an instance from the layout id, and those without a
 * component pass DataBindingUtil's default component to the ones that take it.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.userdiscount_dialog_upload_success, one field per view with an id.
 */
public abstract class UserdiscountDialogUploadSuccessBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so it refers to the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTips;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Views arrive already resolved, in this parameter order; _localFieldCount tells the parent how
   * many observable fields to track.
   */
  protected UserdiscountDialogUploadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.appcompat.widget.AppCompatTextView tvConfirm,
      androidx.appcompat.widget.AppCompatTextView tvTips,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserdiscountDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the result matches one made with the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdiscountDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserdiscountDialogUploadSuccessBinding>inflateInternal(inflater, R.layout.userdiscount_dialog_upload_success, root, attachToRoot, component);
  }

  @NonNull
  public static UserdiscountDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdiscountDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout params from a parent and must be added
    // by the caller.
    return ViewDataBinding.<UserdiscountDialogUploadSuccessBinding>inflateInternal(inflater, R.layout.userdiscount_dialog_upload_success, null, false, component);
  }

  public static UserdiscountDialogUploadSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserdiscountDialogUploadSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserdiscountDialogUploadSuccessBinding)bind(component, view, R.layout.userdiscount_dialog_upload_success);
  }
}
