/*
 * Typed entry points for activity_load_fullscreen_web. The layout's two views with ids are
 * exposed: the back image ivBack and the LinearLayout webContainer. The constructor stores both as
 * final fields. Every inflate overload and bind resolve to this layout id and delegate to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.activity_load_fullscreen_web, one field per view with an id.
 */
public abstract class ActivityLoadFullscreenWebBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 (iv_back) of the concrete binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  /**
   * Comes from slot 2 (web_container) of the concrete binding.
   */
  @NonNull
  public final android.widget.LinearLayout webContainer;

  protected ActivityLoadFullscreenWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      android.widget.LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityLoadFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadFullscreenWebBinding>inflateInternal(inflater, R.layout.activity_load_fullscreen_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadFullscreenWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the tree is not attached, so the caller adds the returned root.
    return ViewDataBinding.<ActivityLoadFullscreenWebBinding>inflateInternal(inflater, R.layout.activity_load_fullscreen_web, null, false, component);
  }

  public static ActivityLoadFullscreenWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadFullscreenWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from this layout; the cast expects that layout.
    return (ActivityLoadFullscreenWebBinding)bind(component, view, R.layout.activity_load_fullscreen_web);
  }
}
