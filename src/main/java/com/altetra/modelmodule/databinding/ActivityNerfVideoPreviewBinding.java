/*
 * Exposes the ten views of activity_nerf_video_preview as final fields and provides the static
 * factories for this layout. The factories either inflate the layout or attach to an existing
 * tree. Calls without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those overloads pass R.layout.activity_nerf_video_preview to
 * ViewDataBinding, and the binding it returns calls the protected constructor to fill the fields.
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

/**
 * Abstract because the view lookup and rebind logic live in a subclass; this type only fixes which
 * views callers can reach.
 */
public abstract class ActivityNerfVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlArea;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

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
   * Typed as the player library's VideoView, so callers use that class's API directly, without a
   * cast.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * The parameters must follow this exact order, because a subclass passes its cast view slots
   * positionally. Swapping two views of the same type would compile but bind the wrong widgets.
   */
  protected ActivityNerfVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controlArea, AppCompatImageView ivClose,
      AppCompatImageView ivCover, AppCompatImageView ivPlay, ConstraintLayout parentView,
      AppCompatSeekBar playSeekbar, FrameLayout topView, AppCompatTextView tvCountTime,
      AppCompatTextView tvNowTime, VideoView videoView) {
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
  }

  @NonNull
  public static ActivityNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component once and forwards it; this overload adds nothing else.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. If the layout id pointed to a different
    // layout, the cast inside would fail at run time.
    return ViewDataBinding.<ActivityNerfVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_nerf_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the view is created detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityNerfVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_nerf_video_preview, null, false, component);
  }

  @NonNull
  public static ActivityNerfVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this reuses the views already under view and builds no new ones.
    return (ActivityNerfVideoPreviewBinding)bind(component, view, R.layout.activity_nerf_video_preview);
  }
}
