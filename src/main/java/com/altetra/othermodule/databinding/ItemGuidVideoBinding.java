/*
 * Gives typed access to the views of the item_guid_video layout, with each view that has an id
 * held in a final public field so callers never look views up by id. The static inflate methods
 * build the view tree from that layout and return a binding for it, while bind wraps a tree that
 * already exists. Each overload without a component argument fetches the default component from
 * DataBindingUtil and hands off to the deprecated overload that takes one, and that overload does
 * the real work.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.GuidWatchVideoStatusOutView;
import com.altetra.othermodule.R;

public abstract class ItemGuidVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivCoverPreview;

  @NonNull
  public final AppCompatImageView acivPlay;

  @NonNull
  public final AppCompatTextView actvTextIntroduce;

  @NonNull
  public final AppCompatTextView actvWatchedHint;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final GuidWatchVideoStatusOutView outView;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewLeftFake;

  @NonNull
  public final View viewRightFake;

  /**
   * Receives views that the concrete subclass has already found and cast; _localFieldCount tells
   * the base binding how many observable fields it has to track.
   */
  protected ItemGuidVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivCoverPreview, AppCompatImageView acivPlay,
      AppCompatTextView actvTextIntroduce, AppCompatTextView actvWatchedHint,
      ConstraintLayout clRoot, ConstraintLayout llContent, GuidWatchVideoStatusOutView outView,
      View viewCover, View viewLeftFake, View viewRightFake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivCoverPreview = acivCoverPreview;
    this.acivPlay = acivPlay;
    this.actvTextIntroduce = actvTextIntroduce;
    this.actvWatchedHint = actvWatchedHint;
    this.clRoot = clRoot;
    this.llContent = llContent;
    this.outView = outView;
    this.viewCover = viewCover;
    this.viewLeftFake = viewLeftFake;
    this.viewRightFake = viewRightFake;
  }

  @NonNull
  public static ItemGuidVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered with DataBindingUtil, and it is null
    // if nothing was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuidVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when root is null, the layout
    // parameters of the layout's top view are not resolved against any parent.
    return ViewDataBinding.<ItemGuidVideoBinding>inflateInternal(inflater, R.layout.item_guid_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuidVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuidVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false gives a tree attached to nothing, which the caller must add
    // to a parent itself.
    return ViewDataBinding.<ItemGuidVideoBinding>inflateInternal(inflater, R.layout.item_guid_video, null, false, component);
  }

  @NonNull
  public static ItemGuidVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuidVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view is expected to come from, and the cast
    // assumes the binding it returns belongs to item_guid_video.
    return (ItemGuidVideoBinding)bind(component, view, R.layout.item_guid_video);
  }
}
