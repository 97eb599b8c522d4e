/*
 * Holds typed references to the twelve views of the activity_ai_nerf_record_video layout,
 * including the root frame, and offers static factories that inflate or bind that layout. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand the layout id to ViewDataBinding's inflateInternal or bind. That lookup
 * yields a concrete subclass, which passes the located views to the protected constructor. The
 * constructor stores them in the final fields, so callers reach each view directly once inflation
 * or binding returns.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.CircularProgressView;
import com.belnovik.libcore.widget.camera.RecordVideoView;
import com.altetra.modelmodule.R;

public abstract class ActivityAiNerfRecordVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView ainerfIntroImageview;

  @NonNull
  public final LinearLayoutCompat ainerfIntroLy;

  @NonNull
  public final FrameLayout ainerfIntroLyBg;

  @NonNull
  public final AppCompatImageView btnStartRecord;

  @NonNull
  public final FrameLayout btnStopRecord;

  @NonNull
  public final AppCompatImageView icAinerfInfo;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final AppCompatImageView recordIndicator;

  @NonNull
  public final RecordVideoView recordView;

  @NonNull
  public final AppCompatTextView tvRecordTime;

  /**
   * The view parameters must arrive in exactly this order, because a subclass fills them
   * positionally from its looked-up view array, and a swap would put the wrong view into a field.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityAiNerfRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivClose, AppCompatImageView ainerfIntroImageview,
      LinearLayoutCompat ainerfIntroLy, FrameLayout ainerfIntroLyBg,
      AppCompatImageView btnStartRecord, FrameLayout btnStopRecord, AppCompatImageView icAinerfInfo,
      FrameLayout parentView, CircularProgressView progressBar, AppCompatImageView recordIndicator,
      RecordVideoView recordView, AppCompatTextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.ainerfIntroImageview = ainerfIntroImageview;
    this.ainerfIntroLy = ainerfIntroLy;
    this.ainerfIntroLyBg = ainerfIntroLyBg;
    this.btnStartRecord = btnStartRecord;
    this.btnStopRecord = btnStopRecord;
    this.icAinerfInfo = icAinerfInfo;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.recordIndicator = recordIndicator;
    this.recordView = recordView;
    this.tvRecordTime = tvRecordTime;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAiNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the inflated views.
    return ViewDataBinding.<ActivityAiNerfRecordVideoBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_record_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityAiNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiNerfRecordVideoBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_record_video, null, false, component);
  }

  /**
   * For a view already inflated from this same layout, such as an activity's content view, rather
   * than inflating a new one.
   */
  public static ActivityAiNerfRecordVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiNerfRecordVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by layout id, so the cast holds only when that id maps to a
    // subclass of this type.
    return (ActivityAiNerfRecordVideoBinding)bind(component, view, R.layout.activity_ai_nerf_record_video);
  }
}
