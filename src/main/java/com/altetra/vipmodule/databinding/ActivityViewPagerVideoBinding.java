/*
 * Gives typed entry points for the view pager video layout. Each inflate overload ends in the
 * library's inflateInternal with this layout's id. Each bind overload casts the library's bind
 * result for a view that has already been inflated. Overloads that take no component pass the
 * library's default one.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.activity_view_pager_video, one field per view with an id.
 */
public abstract class ActivityViewPagerVideoBinding extends ViewDataBinding {
  /**
   * The layout has no child views with ids, so nothing beyond the root and the local field count
   * is held.
   */
  protected ActivityViewPagerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityViewPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityViewPagerVideoBinding>inflateInternal(inflater, R.layout.activity_view_pager_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewPagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityViewPagerVideoBinding>inflateInternal(inflater, R.layout.activity_view_pager_video, null, false, component);
  }

  public static ActivityViewPagerVideoBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPagerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_view_pager_video.
    return (ActivityViewPagerVideoBinding)bind(component, view, R.layout.activity_view_pager_video);
  }
}
