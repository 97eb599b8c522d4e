/*
 * Gives typed fields for the activity_new_guid_video_watch_apart layout. It pairs a VideoView
 * player with a ControlledViewPager, a close icon, a top bar, a point indicator and three plain
 * views. The inflate overloads build the tree with inflateInternal and that layout ID, and the
 * bind overloads attach to an existing root. The component defaults to
 * DataBindingUtil.getDefaultComponent() when it is omitted.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.ControlledViewPager;
import com.altetra.othermodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityNewGuidVideoWatchApartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat llPointIndicator;

  /**
   * VideoView comes from the xyz.doikki videoplayer library. This binding only holds the
   * reference; it does not start, pause or release playback.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ControlledViewPager viewPager;

  /**
   * Each parameter is a view already found in the inflated tree and is kept in the final field of
   * the same name.
   */
  protected ActivityNewGuidVideoWatchApartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, ConstraintLayout clTop,
      LinearLayoutCompat llPointIndicator, VideoView player, View view1, View view2, View view3,
      ControlledViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.clTop = clTop;
    this.llPointIndicator = llPointIndicator;
    this.player = player;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewGuidVideoWatchApartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. If root is non-null and attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchApartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuidVideoWatchApartBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_apart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidVideoWatchApartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchApartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree standalone, with no parent and no attaching.
    return ViewDataBinding.<ActivityNewGuidVideoWatchApartBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_apart, null, false, component);
  }

  public static ActivityNewGuidVideoWatchApartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidVideoWatchApartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_new_guid_video_watch_apart for the cast to hold.
    return (ActivityNewGuidVideoWatchApartBinding)bind(component, view, R.layout.activity_new_guid_video_watch_apart);
  }
}
