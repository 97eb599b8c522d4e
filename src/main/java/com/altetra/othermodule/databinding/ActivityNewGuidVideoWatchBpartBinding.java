/*
 * Holds typed views for the activity_new_guid_video_watch_bpart layout. It has the same player,
 * pager, close icon, top bar, point indicator and view1 to view3 fields as
 * ActivityNewGuidVideoWatchApartBinding, plus a fourth plain view. Creation goes either through
 * inflate, which calls inflateInternal with this layout ID, or through bind on an existing root.
 * Overloads without a component fall back to the default component.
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

public abstract class ActivityNewGuidVideoWatchBpartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat llPointIndicator;

  @NonNull
  public final VideoView player;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * view4 has no counterpart in ActivityNewGuidVideoWatchApartBinding. The two types share no base
   * class below ViewDataBinding, so code cannot treat them interchangeably.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ControlledViewPager viewPager;

  /**
   * view4 sits between view3 and viewPager in the parameter list, so a subclass must pass the
   * views in exactly this order.
   */
  protected ActivityNewGuidVideoWatchBpartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, ConstraintLayout clTop,
      LinearLayoutCompat llPointIndicator, VideoView player, View view1, View view2, View view3,
      View view4, ControlledViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.clTop = clTop;
    this.llPointIndicator = llPointIndicator;
    this.player = player;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewGuidVideoWatchBpartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchBpartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuidVideoWatchBpartBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_bpart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidVideoWatchBpartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidVideoWatchBpartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree that the caller must add to a parent.
    return ViewDataBinding.<ActivityNewGuidVideoWatchBpartBinding>inflateInternal(inflater, R.layout.activity_new_guid_video_watch_bpart, null, false, component);
  }

  public static ActivityNewGuidVideoWatchBpartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidVideoWatchBpartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from activity_new_guid_video_watch_bpart. The cast ties that layout to
    // this type.
    return (ActivityNewGuidVideoWatchBpartBinding)bind(component, view, R.layout.activity_new_guid_video_watch_bpart);
  }
}
