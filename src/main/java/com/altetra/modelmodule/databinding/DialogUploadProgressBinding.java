/*
 * Exposes the upload-progress dialog's views as typed final fields and offers static ways to
 * obtain them. The inflate overloads without a component pass DataBindingUtil's default one to the
 * deprecated forms, which inflate R.layout.dialog_upload_progress through inflateInternal. bind
 * wraps a view that is already inflated. A concrete subclass resolves the views and passes them to
 * the protected constructor, which is the only place the fields are set.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.CircularProgressView;

import com.altetra.modelmodule.R;

public abstract class DialogUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPoster;

  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvProgressFirstText;

  @NonNull
  public final AppCompatTextView actvProgressLastText;

  @NonNull
  public final AppCompatTextView actvUploadProgress;

  @NonNull
  public final CircularProgressView cpv;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount goes to the base
   * class unchanged.
   */
  protected DialogUploadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivPoster,
      AppCompatTextView actvActionCancel,
      AppCompatTextView actvProgressFirstText,
      AppCompatTextView actvProgressLastText,
      AppCompatTextView actvUploadProgress,
      CircularProgressView cpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPoster = acivPoster;
    this.actvActionCancel = actvActionCancel;
    this.actvProgressFirstText = actvProgressFirstText;
    this.actvProgressLastText = actvProgressLastText;
    this.actvUploadProgress = actvUploadProgress;
    this.cpv = cpv;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was installed; either way it is
    // passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root, if any, only supplies
    // layout params.
    return ViewDataBinding.<DialogUploadProgressBinding>inflateInternal(inflater, R.layout.dialog_upload_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<DialogUploadProgressBinding>inflateInternal(inflater, R.layout.dialog_upload_progress, null, false, component);
  }

  public static DialogUploadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of dialog_upload_progress, since the result is cast to this
    // type.
    return (DialogUploadProgressBinding)bind(component, view, R.layout.dialog_upload_progress);
  }
}
