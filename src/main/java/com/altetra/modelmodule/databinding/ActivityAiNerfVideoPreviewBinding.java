/*
 * Holds typed, non-null references to the views of the activity_ai_nerf_video_preview layout,
 * including a VideoView from the doikki player library, seek bars and time labels. Instances come
 * only from the static inflate and bind factories. These pass the layout resource to
 * ViewDataBinding and return the subclass that fills every field through the protected
 * constructor. Unlike the upload binding, the root view itself is exposed, as parentView.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityAiNerfVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlArea;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * This is the root of the layout and fills slot 0 in the implementation, so it is the same view
   * the binding holds as its root.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatSeekBar playSeekbar;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final AppCompatTextView tvCountTime;

  @NonNull
  public final AppCompatTextView tvNowTime;

  /**
   * The type comes from xyz.doikki.videoplayer, not android.widget.VideoView. Code that stores or
   * casts it must use this import.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * This is a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * seekBar and playSeekbar are separate views. So are tvCurrentTime and tvTotalTime, versus
   * tvNowTime and tvCountTime. Each name refers to its own view, so code must pick the intended
   * one.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * The parameter order follows the field declarations above, which is neither fully alphabetical
   * nor slot order. Every argument is stored unchanged into the field of the same name.
   */
  protected ActivityAiNerfVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controlArea, AppCompatImageView ivClose,
      AppCompatImageView ivCover, AppCompatImageView ivPlay, ConstraintLayout parentView,
      AppCompatSeekBar playSeekbar, FrameLayout topView, AppCompatTextView tvCountTime,
      AppCompatTextView tvNowTime, VideoView videoView, View toolbar, AppCompatSeekBar seekBar,
      AppCompatImageView ivBack, AppCompatTextView tvCurrentTime, AppCompatTextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlArea = controlArea;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.parentView = parentView;
    this.playSeekbar = playSeekbar;
    this.topView = topView;
    this.tvCountTime = tvCountTime;
    this.tvNowTime = tvNowTime;
    this.videoView = videoView;
    this.toolbar = toolbar;
    this.seekBar = seekBar;
    this.ivBack = ivBack;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ActivityAiNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root or use it as the
    // content view.
    return ViewDataBinding.<ActivityAiNerfVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_video_preview, null, false, component);
  }

  @NonNull
  public static ActivityAiNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params for the top view.
    return ViewDataBinding.<ActivityAiNerfVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiNerfVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiNerfVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ai_nerf_video_preview.
    return (ActivityAiNerfVideoPreviewBinding)bind(component, view, R.layout.activity_ai_nerf_video_preview);
  }
}
