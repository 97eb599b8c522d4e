/*
 * Binds the dialog_nerf_upload_progress layout and gives final references to its three text views
 * and a CircularProgressView from the core widget library. It does so either by inflating the
 * layout or by attaching to a view inflated from it. Each default-component overload forwards to a
 * deprecated overload that takes a component. Only those deprecated overloads pass
 * R.layout.dialog_nerf_upload_progress to ViewDataBinding.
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

import com.belnovik.libcore.widget.CircularProgressView;
import com.altetra.modelmodule.R;

public abstract class DialogNerfUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvProgressText;

  @NonNull
  public final AppCompatTextView actvUploadProgress;

  @NonNull
  public final CircularProgressView cpv;

  /**
   * Three parameters share the AppCompatTextView type, so a swapped argument order would compile
   * and put the wrong view in a field. The order follows the field names alphabetically.
   */
  protected DialogNerfUploadProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionCancel, AppCompatTextView actvProgressText,
      AppCompatTextView actvUploadProgress, CircularProgressView cpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionCancel = actvActionCancel;
    this.actvProgressText = actvProgressText;
    this.actvUploadProgress = actvUploadProgress;
    this.cpv = cpv;
  }

  @NonNull
  public static DialogNerfUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNerfUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNerfUploadProgressBinding>inflateInternal(inflater, R.layout.dialog_nerf_upload_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNerfUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNerfUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout. With a null parent, the root
    // element's layout_ width and height have no parent to be resolved against.
    return ViewDataBinding.<DialogNerfUploadProgressBinding>inflateInternal(inflater, R.layout.dialog_nerf_upload_progress, null, false, component);
  }

  public static DialogNerfUploadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNerfUploadProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view from this layout instead of inflating a second copy.
    return (DialogNerfUploadProgressBinding)bind(component, view, R.layout.dialog_nerf_upload_progress);
  }
}
