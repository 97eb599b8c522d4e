/*
 * Holds typed handles to the two text views of the upload-success dialog and the static factories
 * that inflate or bind that layout. Overloads without a component forward DataBindingUtil's
 * default one to deprecated forms that use R.layout.dialog_upload_success. Both fields are final
 * and set in the protected constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class DialogUploadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The confirm action view comes before the content view. Subclasses must pass them in that
   * order, because both share one type and a swap would still compile.
   */
  protected DialogUploadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvActionConfirm,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionConfirm = actvActionConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<DialogUploadSuccessBinding>inflateInternal(inflater, R.layout.dialog_upload_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller attaches the returned view.
    return ViewDataBinding.<DialogUploadSuccessBinding>inflateInternal(inflater, R.layout.dialog_upload_success, null, false, component);
  }

  public static DialogUploadSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_upload_success for the cast to succeed.
    return (DialogUploadSuccessBinding)bind(component, view, R.layout.dialog_upload_success);
  }
}
