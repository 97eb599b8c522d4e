/*
 * Gives typed access to the crop-brush layout R.layout.view_web3dgs_crop_brush, whose one exposed
 * view is an AppCompatSeekBar for size. Static inflate and bind factories produce the binding. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those call ViewDataBinding with this layout id. The protected constructor stores the seek
 * bar in a public final field once the base class has been set up.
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
 * Typed holder for R.layout.view_web3dgs_crop_brush, one field per view with an id.
 */
public abstract class ViewWeb3dgsCropBrushBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass collects.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar sizeSeekBar;

  /**
   * The subclass passes the seek bar found by id, after the component, the root and the field
   * count.
   */
  protected ViewWeb3dgsCropBrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatSeekBar sizeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeSeekBar = sizeSeekBar;
  }

  @NonNull
  public static ViewWeb3dgsCropBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCropBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ViewWeb3dgsCropBrushBinding>inflateInternal(inflater, R.layout.view_web3dgs_crop_brush, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeb3dgsCropBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCropBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ViewWeb3dgsCropBrushBinding>inflateInternal(inflater, R.layout.view_web3dgs_crop_brush, null, false, component);
  }

  public static ViewWeb3dgsCropBrushBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeb3dgsCropBrushBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to this type.
    return (ViewWeb3dgsCropBrushBinding)bind(component, view, R.layout.view_web3dgs_crop_brush);
  }
}
