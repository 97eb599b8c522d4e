/*
 * Exposes the six views of the dialog_model_queue_progress_new layout as final fields, including a
 * HistogramView from this module and a CBProgressBar. It obtains them by inflating that layout or
 * by binding to a view already inflated from it. It keeps the action and status text view and
 * Lottie view names of DialogModelQueueProgressBinding. It adds histogramView and types progress
 * as CBProgressBar instead of a seek bar. The shorter overloads pass DataBindingUtil's default
 * component on to the deprecated ones, which alone name the layout id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.widget.CBProgressBar;
import com.altetra.modelmodule.R;
import com.altetra.modelmodule.widget.HistogramView;

public abstract class DialogModelQueueProgressNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionOk;

  @NonNull
  public final AppCompatTextView actvActionRefresh;

  @NonNull
  public final AppCompatTextView actvUploadProgress;

  @NonNull
  public final HistogramView histogramView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final CBProgressBar progress;

  /**
   * Parameters come in alphabetical field order, not layout order. Three of them are
   * AppCompatTextView, so passing them in the wrong order would still compile and cross the
   * fields.
   */
  protected DialogModelQueueProgressNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionOk, AppCompatTextView actvActionRefresh,
      AppCompatTextView actvUploadProgress, HistogramView histogramView,
      LottieAnimationView lottieLoading, CBProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionOk = actvActionOk;
    this.actvActionRefresh = actvActionRefresh;
    this.actvUploadProgress = actvUploadProgress;
    this.histogramView = histogramView;
    this.lottieLoading = lottieLoading;
    this.progress = progress;
  }

  @NonNull
  public static DialogModelQueueProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the inflater apply root's layout parameters to
    // the new view without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelQueueProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModelQueueProgressNewBinding>inflateInternal(inflater, R.layout.dialog_model_queue_progress_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModelQueueProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelQueueProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModelQueueProgressNewBinding>inflateInternal(inflater, R.layout.dialog_model_queue_progress_new, null, false, component);
  }

  public static DialogModelQueueProgressNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelQueueProgressNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogModelQueueProgressNewBinding)bind(component, view, R.layout.dialog_model_queue_progress_new);
  }
}
