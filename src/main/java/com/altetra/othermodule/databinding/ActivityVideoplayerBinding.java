/*
 * Gives typed access to four views of activity_videoplayer: the AppCompatImageView fields
 * coverImage and videoPlayerPic, and two VideoView players from the doikki library. The static
 * inflate methods create the tree from the layout resource, and bind wraps a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin, which does the work through ViewDataBinding.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoplayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * videoPlayer and videoView have the same type but are distinct views with distinct ids, so each
   * must be driven through its own field.
   */
  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final AppCompatImageView videoPlayerPic;

  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the count of observable fields to watch.
   * The four views are stored as found by the subclass.
   */
  protected ActivityVideoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, VideoView videoPlayer, AppCompatImageView videoPlayerPic,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.videoPlayer = videoPlayer;
    this.videoPlayerPic = videoPlayerPic;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and with attachToRoot true it also becomes the parent. The
    // returned binding always wraps the layout's own top view.
    return ViewDataBinding.<ActivityVideoplayerBinding>inflateInternal(inflater, R.layout.activity_videoplayer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view has no layout params until it is attached somewhere.
    return ViewDataBinding.<ActivityVideoplayerBinding>inflateInternal(inflater, R.layout.activity_videoplayer, null, false, component);
  }

  public static ActivityVideoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already stored on view when present. The cast fails for a view from any
    // other layout.
    return (ActivityVideoplayerBinding)bind(component, view, R.layout.activity_videoplayer);
  }
}
