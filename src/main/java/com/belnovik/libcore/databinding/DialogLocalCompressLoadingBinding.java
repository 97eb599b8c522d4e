/*
 * Binds the four views of dialog_local_compress_loading: three text views and a
 * CircularProgressView from this library's widget package. The fields are final and set once by
 * the protected constructor of a concrete subclass. Inflating creates the tree from the layout,
 * while binding wraps an existing one. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.CircularProgressView;

public abstract class DialogLocalCompressLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvProgressText;

  @NonNull
  public final AppCompatTextView actvUploadProgress;

  /**
   * Typed as this library's own CircularProgressView, so callers reach its API directly without a
   * cast.
   */
  @NonNull
  public final CircularProgressView cpv;

  /**
   * The three AppCompatTextView arguments come first and in a fixed order. Passing them shuffled
   * compiles but points each field at the wrong view.
   */
  protected DialogLocalCompressLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionCancel, AppCompatTextView actvProgressText,
      AppCompatTextView actvUploadProgress, CircularProgressView cpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionCancel = actvActionCancel;
    this.actvProgressText = actvProgressText;
    this.actvUploadProgress = actvUploadProgress;
    this.cpv = cpv;
  }

  @NonNull
  public static DialogLocalCompressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocalCompressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls ViewDataBinding.inflateInternal with R.layout.dialog_local_compress_loading; root may
    // be null.
    return ViewDataBinding.<DialogLocalCompressLoadingBinding>inflateInternal(inflater, R.layout.dialog_local_compress_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocalCompressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocalCompressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated without a parent and left unattached.
    return ViewDataBinding.<DialogLocalCompressLoadingBinding>inflateInternal(inflater, R.layout.dialog_local_compress_loading, null, false, component);
  }

  public static DialogLocalCompressLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocalCompressLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id, then casts it to this type.
    return (DialogLocalCompressLoadingBinding)bind(component, view, R.layout.dialog_local_compress_loading);
  }
}
