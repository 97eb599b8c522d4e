/*
 * Gives typed access to the three identified views of the scale transform layout, and creates or
 * attaches bindings for it. Every inflate overload ends in inflateInternal with this layout id,
 * and both bind overloads pass an existing view to the library's lookup, so the library picks the
 * concrete subclass. The overloads without a component argument supply DataBindingUtil's default
 * component.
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
 * Typed holder for R.layout.view_web3dgs_transform_scale, one field per view with an id.
 */
public abstract class ViewWeb3dgsTransformScaleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView deleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView invertButton;

  /**
   * The same view type and id, loop_scale_view, also appear in the rotation layout.
   */
  @NonNull
  public final com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView;

  protected ViewWeb3dgsTransformScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView deleteButton,
      androidx.appcompat.widget.AppCompatImageView invertButton,
      com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView) {
    // The subclass passes _localFieldCount; the shown Impl passes 0, so no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.invertButton = invertButton;
    this.loopScaleView = loopScaleView;
  }

  @NonNull
  public static ViewWeb3dgsTransformScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated tree is added to
    // root; with false it stays detached and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_web3dgs_transform_scale and returns the binding the
    // library created for it, cast to this type.
    return ViewDataBinding.<ViewWeb3dgsTransformScaleBinding>inflateInternal(inflater, R.layout.view_web3dgs_transform_scale, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeb3dgsTransformScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ViewWeb3dgsTransformScaleBinding>inflateInternal(inflater, R.layout.view_web3dgs_transform_scale, null, false, component);
  }

  public static ViewWeb3dgsTransformScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeb3dgsTransformScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout; bind looks up or creates the
    // binding for that layout id.
    return (ViewWeb3dgsTransformScaleBinding)bind(component, view, R.layout.view_web3dgs_transform_scale);
  }
}
