/*
 * Typed view holder for R.layout.fragment_child_information_video, exposing one AppCompatImageView
 * and one VideoView. Static factories either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated forms.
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

public abstract class FragmentChildInformationVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pic;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Stores the two views handed in by the concrete subclass. The ViewDataBinding constructor runs
   * first with the root and the local field count.
   */
  protected FragmentChildInformationVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView pic, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic = pic;
    this.videoPlayer = videoPlayer;
  }

  /**
   * A non-null root lends layout params to the inflated view even when attachToRoot is false.
   */
  @NonNull
  public static FragmentChildInformationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, and the video layout id fixes the tree that is
    // built.
    return ViewDataBinding.<FragmentChildInformationVideoBinding>inflateInternal(inflater, R.layout.fragment_child_information_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildInformationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildInformationVideoBinding>inflateInternal(inflater, R.layout.fragment_child_information_video, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_child_information_video, so the existing views
   * are reused.
   */
  public static FragmentChildInformationVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildInformationVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id given here.
    return (FragmentChildInformationVideoBinding)bind(component, view, R.layout.fragment_child_information_video);
  }
}
