/*
 * Holds the five views of the dialog_model_queue_progress layout, among them a Lottie animation
 * view and a seek bar stored as progress. It builds itself either by inflating that layout or by
 * binding a view that already came from it. The three-argument inflate, the one-argument inflate
 * and the one-argument bind fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Only those deprecated overloads name R.layout.dialog_model_queue_progress.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.R;

public abstract class DialogModelQueueProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionOk;

  @NonNull
  public final AppCompatTextView actvActionRefresh;

  @NonNull
  public final AppCompatTextView actvUploadProgress;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * progress is an AppCompatSeekBar. DialogModelQueueProgressNewBinding holds a CBProgressBar
   * under the same name, so code that serves both layouts must handle two different types.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  protected DialogModelQueueProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionOk, AppCompatTextView actvActionRefresh,
      AppCompatTextView actvUploadProgress, LottieAnimationView lottieLoading,
      AppCompatSeekBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionOk = actvActionOk;
    this.actvActionRefresh = actvActionRefresh;
    this.actvUploadProgress = actvUploadProgress;
    this.lottieLoading = lottieLoading;
    this.progress = progress;
  }

  @NonNull
  public static DialogModelQueueProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelQueueProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The returned binding is still
    // the one for the inflated layout, not one for root.
    return ViewDataBinding.<DialogModelQueueProgressBinding>inflateInternal(inflater, R.layout.dialog_model_queue_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModelQueueProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelQueueProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to place the returned root view.
    return ViewDataBinding.<DialogModelQueueProgressBinding>inflateInternal(inflater, R.layout.dialog_model_queue_progress, null, false, component);
  }

  public static DialogModelQueueProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelQueueProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogModelQueueProgressBinding)bind(component, view, R.layout.dialog_model_queue_progress);
  }
}
