/*
 * Gives typed access to the four views with ids in the activity_new_guid_video_watch_main layout:
 * a close image, a title text, a RecyclerView and a plain View named viewFakeStatusBar. The static
 * inflate methods build a new view tree from the layout resource, and bind wraps a tree that was
 * already inflated from it. Both routes run through ViewDataBinding, and the views reach these
 * fields through the protected constructor. Each overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.othermodule.R;

public abstract class ActivityNewGuidVideoWatchMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View viewFakeStatusBar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed unchanged to
   * ViewDataBinding. The views are the ones the subclass found by id and are kept in public final
   * fields, so callers never need findViewById.
   */
  protected ActivityNewGuidVideoWatchMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, AppCompatTextView actvTitle,
      RecyclerView rvData, View viewFakeStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.actvTitle = actvTitle;
    this.rvData = rvData;
    this.viewFakeStatusBar = viewFakeStatusBar;
  }

  @NonNull
  public static ActivityNewGuidVideoWatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuidVideoWatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: with attachToRoot true the layout is added to root, and with
    // a non-null root and attachToRoot false root only supplies layout params. The binding's
    // getRoot is always the layout's own top view.
    return ViewDataBinding.<ActivityNewGuidVideoWatchMainBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidVideoWatchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGuidVideoWatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the top view gets no layout params from a
    // container; a later setContentView or addView must supply them.
    return ViewDataBinding.<ActivityNewGuidVideoWatchMainBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_main, null, false, component);
  }

  public static ActivityNewGuidVideoWatchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidVideoWatchMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already stored on view if there is one, otherwise builds one. The cast
    // holds only when view was inflated from this same layout resource.
    return (ActivityNewGuidVideoWatchMainBinding)bind(component, view, R.layout.activity_new_guid_video_watch_main);
  }
}
