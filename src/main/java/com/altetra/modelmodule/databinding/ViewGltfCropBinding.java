/*
 * Declares typed view fields for the crop panel layout and the static factories that inflate or
 * bind it. The panel has three axis buttons, each with an icon and a label, plus a flip button and
 * a custom scale view. Every factory goes through the data binding library with
 * R.layout.view_gltf_crop. A subclass supplies the field values through the protected constructor,
 * and the fields are final, so they never change after construction.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.ui.merge.gltf.weight.LoopScaleViewGltf;
import com.ruffian.library.widget.RFrameLayout;

import com.altetra.modelmodule.R;

public abstract class ViewGltfCropBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout btnCropX;

  @NonNull
  public final RFrameLayout btnCropY;

  @NonNull
  public final RFrameLayout btnCropZ;

  @NonNull
  public final AppCompatImageView btnFlip;

  @NonNull
  public final AppCompatImageView ivCropX;

  @NonNull
  public final AppCompatImageView ivCropY;

  @NonNull
  public final AppCompatImageView ivCropZ;

  @NonNull
  public final LoopScaleViewGltf loopScaleView;

  @NonNull
  public final AppCompatTextView tvCropX;

  @NonNull
  public final AppCompatTextView tvCropY;

  @NonNull
  public final AppCompatTextView tvCropZ;

  /**
   * Called from a subclass with views already found in the inflated tree. _localFieldCount is the
   * number of observed fields handed to the base class.
   */
  protected ViewGltfCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout btnCropX,
      RFrameLayout btnCropY,
      RFrameLayout btnCropZ,
      AppCompatImageView btnFlip,
      AppCompatImageView ivCropX,
      AppCompatImageView ivCropY,
      AppCompatImageView ivCropZ,
      LoopScaleViewGltf loopScaleView,
      AppCompatTextView tvCropX,
      AppCompatTextView tvCropY,
      AppCompatTextView tvCropZ) {
    // The base class must be set up before the fields are assigned, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCropX = btnCropX;
    this.btnCropY = btnCropY;
    this.btnCropZ = btnCropZ;
    this.btnFlip = btnFlip;
    this.ivCropX = ivCropX;
    this.ivCropY = ivCropY;
    this.ivCropZ = ivCropZ;
    this.loopScaleView = loopScaleView;
    this.tvCropX = tvCropX;
    this.tvCropY = tvCropY;
    this.tvCropZ = tvCropZ;
  }

  /**
   * Uses the default component registered with DataBindingUtil. attachToRoot follows
   * LayoutInflater rules: when true, the new view is added to root.
   */
  @NonNull
  public static ViewGltfCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit component, passed through as an
   * Object.
   */
  @NonNull
  @Deprecated
  public static ViewGltfCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfCropBinding>inflateInternal(inflater, R.layout.view_gltf_crop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so the view comes back unattached.
   */
  @NonNull
  public static ViewGltfCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach flag mean the result is never added to any container here.
   */
  @NonNull
  @Deprecated
  public static ViewGltfCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfCropBinding>inflateInternal(inflater, R.layout.view_gltf_crop, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from view_gltf_crop, using the default
   * component.
   */
  public static ViewGltfCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGltfCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view belongs to, and the result is cast to
    // this type.
    return (ViewGltfCropBinding)bind(component, view, R.layout.view_gltf_crop);
  }
}
