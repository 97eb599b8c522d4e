/*
 * Typed view holder for R.layout.fragment_child_information_special_video, exposing two VideoView
 * instances and two AppCompatTextViews. Static factories either inflate that layout or bind to a
 * view already built from it, and all of them route through ViewDataBinding with this single
 * layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class FragmentChildInformationSpecialVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoView player;

  @NonNull
  public final AppCompatTextView specialText;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final VideoView videoView;

  /**
   * Both VideoView parameters share a type, as do both text views, so a subclass that swaps them
   * still compiles but binds player and videoView to each other's views.
   */
  protected FragmentChildInformationSpecialVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView player, AppCompatTextView specialText,
      AppCompatTextView textView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.specialText = specialText;
    this.textView = textView;
    this.videoView = videoView;
  }

  /**
   * A non-null root lends its layout params to the inflated root view; attachToRoot decides only
   * whether the view is also added to it.
   */
  @NonNull
  public static FragmentChildInformationSpecialVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationSpecialVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here with the special video layout id.
    return ViewDataBinding.<FragmentChildInformationSpecialVideoBinding>inflateInternal(inflater, R.layout.fragment_child_information_special_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildInformationSpecialVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root view has no layout params until it is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationSpecialVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildInformationSpecialVideoBinding>inflateInternal(inflater, R.layout.fragment_child_information_special_video, null, false, component);
  }

  /**
   * Wraps an existing view from this layout and creates no new views.
   */
  public static FragmentChildInformationSpecialVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildInformationSpecialVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because the layout id passed is fragment_child_information_special_video.
    return (FragmentChildInformationSpecialVideoBinding)bind(component, view, R.layout.fragment_child_information_special_video);
  }
}
