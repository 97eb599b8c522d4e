/*
 * Abstract typed holder for the ps_item_grid_video layout, exposing no view fields and only the
 * root held by ViewDataBinding. The inflate overloads pass the layout id to inflateInternal. The
 * bind overloads cast ViewDataBinding.bind for that id. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.ps_item_grid_video, one field per view with an id.
 */
public abstract class PsItemGridVideoBinding extends ViewDataBinding {
  /**
   * There are no view parameters; the subclass passes 0 for _localFieldCount.
   */
  protected PsItemGridVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PsItemGridVideoBinding>inflateInternal(inflater, R.layout.ps_item_grid_video, root, attachToRoot, component);
  }

  @NonNull
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<PsItemGridVideoBinding>inflateInternal(inflater, R.layout.ps_item_grid_video, null, false, component);
  }

  public static PsItemGridVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PsItemGridVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of ps_item_grid_video, and casts the general bind result to this
    // type.
    return (PsItemGridVideoBinding)bind(component, view, R.layout.ps_item_grid_video);
  }
}
