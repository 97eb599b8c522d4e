/*
 * Declares the public view fields for the newer user-guide layout: a LinearLayout root, a video
 * player view, an image, a ViewPager, a container for indicator views, a next button text and a
 * placeholder View. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass fills the fields once through the protected
 * constructor. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Typed holder for R.layout.activity_user_guide_new, one field per view with an id.
 */
public abstract class ActivityUserGuideNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageview;

  /**
   * This field is the layout's root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  /**
   * A plain View, since the layout gives it no more specific type.
   */
  @NonNull
  public final android.view.View navBarPlaceholder;

  @NonNull
  public final android.widget.LinearLayout pointContainer;

  /**
   * A third-party video view; this class only stores it, and any playback control belongs to the
   * caller.
   */
  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView videoView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView welcomeOneNext;

  /**
   * The parameters are ordered alphabetically by field name rather than by position in the layout,
   * and the subclass must pass each view in that order.
   */
  protected ActivityUserGuideNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageview,
      android.widget.LinearLayout llRoot,
      android.view.View navBarPlaceholder,
      android.widget.LinearLayout pointContainer,
      xyz.doikki.videoplayer.player.VideoView videoView,
      androidx.viewpager.widget.ViewPager viewPager,
      androidx.appcompat.widget.AppCompatTextView welcomeOneNext) {
    // The parent is set up first; the fields are assigned afterwards and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.llRoot = llRoot;
    this.navBarPlaceholder = navBarPlaceholder;
    this.pointContainer = pointContainer;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.welcomeOneNext = welcomeOneNext;
  }

  @NonNull
  public static ActivityUserGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and a parent is given, the inflated root is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserGuideNewBinding>inflateInternal(inflater, R.layout.activity_user_guide_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id passed here decides which concrete binding class is created.
    return ViewDataBinding.<ActivityUserGuideNewBinding>inflateInternal(inflater, R.layout.activity_user_guide_new, null, false, component);
  }

  public static ActivityUserGuideNewBinding bind(@NonNull View view) {
    // The view is expected to be the root of activity_user_guide_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuideNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (ActivityUserGuideNewBinding)bind(component, view, R.layout.activity_user_guide_new);
  }
}
