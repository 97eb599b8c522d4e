/*
 * Offers typed handles to the five views of the upload-progress tips layout and static factories
 * that create or attach the binding. Component-free inflate and bind overloads forward
 * DataBindingUtil's default component to their deprecated counterparts, which use
 * R.layout.dialog_upload_progress_tips. The fields are final and filled once by the protected
 * constructor from views a subclass has resolved.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import top.quanotra.mkbaselib.widget.banner.MKBanner;

import com.altetra.modelmodule.R;

public abstract class DialogUploadProgressTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView defaultImg;

  @NonNull
  public final AppCompatTextView dialogUploadProgressText;

  @NonNull
  public final MKBanner discordBanner;

  @NonNull
  public final RTextView ok;

  @NonNull
  public final SeekBar progressProcess;

  /**
   * Subclasses pass the five views in this order; the base class receives _localFieldCount as
   * given.
   */
  protected DialogUploadProgressTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView defaultImg,
      AppCompatTextView dialogUploadProgressText,
      MKBanner discordBanner,
      RTextView ok,
      SeekBar progressProcess) {
    // The count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultImg = defaultImg;
    this.dialogUploadProgressText = dialogUploadProgressText;
    this.discordBanner = discordBanner;
    this.ok = ok;
    this.progressProcess = progressProcess;
  }

  @NonNull
  public static DialogUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null and is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<DialogUploadProgressTipsBinding>inflateInternal(inflater, R.layout.dialog_upload_progress_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadProgressTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<DialogUploadProgressTipsBinding>inflateInternal(inflater, R.layout.dialog_upload_progress_tips, null, false, component);
  }

  public static DialogUploadProgressTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadProgressTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of dialog_upload_progress_tips, as the result is cast to
    // this type.
    return (DialogUploadProgressTipsBinding)bind(component, view, R.layout.dialog_upload_progress_tips);
  }
}
