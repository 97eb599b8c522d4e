/*
 * Gives typed access to the six views of the fragment_explore_video_item layout: three text views,
 * an image view, a VideoView and the FrameLayout around it. It also provides the static factories
 * that build this binding. Callers reach the binding through inflate or bind. The overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the fragment_explore_video_item layout id to ViewDataBinding. The view
 * fields are final, non-null and set only in the protected constructor, so a subclass must resolve
 * every view before calling it.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class FragmentExploreVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView exploreTopAuther;

  @NonNull
  public final AppCompatTextView exploreTopTag;

  @NonNull
  public final AppCompatTextView exploreTopTitle;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final VideoView video;

  @NonNull
  public final FrameLayout videoViewLy;

  /**
   * Parameters are ordered by field name, so a subclass must supply them in this sequence, not in
   * the order the views appear in the layout. _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentExploreVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView exploreTopAuther,
      AppCompatTextView exploreTopTag,
      AppCompatTextView exploreTopTitle,
      AppCompatImageView ivBg,
      VideoView video,
      FrameLayout videoViewLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreTopAuther = exploreTopAuther;
    this.exploreTopTag = exploreTopTag;
    this.exploreTopTitle = exploreTopTitle;
    this.ivBg = ivBg;
    this.video = video;
    this.videoViewLy = videoViewLy;
  }

  @NonNull
  public static FragmentExploreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form but with the default component. If attachToRoot is true and
    // root is not null, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_explore_video_item under the given parent and returns the
    // binding created for that layout.
    return ViewDataBinding.<FragmentExploreVideoItemBinding>inflateInternal(inflater, R.layout.fragment_explore_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreVideoItemBinding>inflateInternal(inflater, R.layout.fragment_explore_video_item, null, false, component);
  }

  public static FragmentExploreVideoItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new views; the view must come from
    // fragment_explore_video_item for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploreVideoItemBinding)bind(component, view, R.layout.fragment_explore_video_item);
  }
}
