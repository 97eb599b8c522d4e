/*
 * Binds the activity_new_guid_video_watch_finish layout and exposes just two views: an OK text and
 * a status-bar spacer. The four inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout ID, and the two bind overloads wrap an existing root. Any overload without a component
 * uses DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityNewGuidVideoWatchFinishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvOk;

  @NonNull
  public final View viewFakeStatusBar;

  /**
   * Keeps both resolved views in final fields after the base class has recorded the root and the
   * component.
   */
  protected ActivityNewGuidVideoWatchFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvOk, View viewFakeStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvOk = actvOk;
    this.viewFakeStatusBar = viewFakeStatusBar;
  }

  @NonNull
  public static ActivityNewGuidVideoWatchFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuidVideoWatchFinishBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidVideoWatchFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller adds getRoot() to its own
    // container.
    return ViewDataBinding.<ActivityNewGuidVideoWatchFinishBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_finish, null, false, component);
  }

  public static ActivityNewGuidVideoWatchFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidVideoWatchFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ActivityNewGuidVideoWatchFinishBinding)bind(component, view, R.layout.activity_new_guid_video_watch_finish);
  }
}
