/*
 * Gives typed access to the activity_load_web layout. The static inflate overloads build a new
 * view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that
 * already exists. Both routes end in the protected constructor, which stores the FrameLayout and
 * LinearLayout as final fields. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so every path uses the
 * same layout id.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * The class is abstract, so any object returned by an inflate or bind call is an instance of a
 * subclass of this type.
 */
public abstract class ActivityLoadWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayout llRoot;

  protected ActivityLoadWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToolbar, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadWebBinding>inflateInternal(inflater, R.layout.activity_load_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the root view comes back unattached and
    // takes no layout params from a parent.
    return ViewDataBinding.<ActivityLoadWebBinding>inflateInternal(inflater, R.layout.activity_load_web, null, false, component);
  }

  public static ActivityLoadWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadWebBinding)bind(component, view, R.layout.activity_load_web);
  }
}
