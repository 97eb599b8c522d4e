/*
 * Gives typed access to the three views of the dialog_download layout. It gets that access either
 * by inflating the layout or by attaching to a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to a
 * deprecated overload. Only those deprecated overloads pass R.layout.dialog_download to
 * ViewDataBinding's inflateInternal or bind.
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

import com.belnovik.libcore.widget.CBProgressBar;
import com.altetra.modelmodule.R;

public abstract class DialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionCancel;

  @NonNull
  public final AppCompatTextView actvProgressText;

  @NonNull
  public final CBProgressBar progress;

  /**
   * The three view references are set once here and are final, so they are never reassigned.
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvActionCancel, AppCompatTextView actvProgressText, CBProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionCancel = actvActionCancel;
    this.actvProgressText = actvProgressText;
    this.progress = progress;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the layout's
    // root element have no parent to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, null, false, component);
  }

  public static DialogDownloadBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_download instead of building a new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDownloadBinding)bind(component, view, R.layout.dialog_download);
  }
}
