/*
 * Declares typed references for the model edit screen layout. It has a close button, reset and
 * save actions, four tool buttons each with an icon and a label, a content frame, a tint panel,
 * and the bindings of three included sub-layouts. The crop, rescale and rotate panels are exposed
 * as their own binding objects rather than as plain views, so callers reach their inner views
 * through layoutCrop, layoutRescale and layoutRotate. Instances come from the static inflate and
 * bind methods for R.layout.view_gltf_edit_layout, and a subclass supplies every field through the
 * protected constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.databinding.ViewGltfCropBinding;
import com.altetra.modelmodule.databinding.ViewGltfEditRescaleBinding;
import com.altetra.modelmodule.databinding.ViewGltfRotateBinding;
import com.altetra.modelmodule.widget.TintPanel;
import com.ruffian.library.widget.RFrameLayout;

import com.altetra.modelmodule.R;

public abstract class ViewGltfEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Tool buttons come with a matching icon and label field, such as btnCrop with ivCrop and
   * tvCrop.
   */
  @NonNull
  public final RFrameLayout btnCrop;

  @NonNull
  public final RFrameLayout btnRescale;

  @NonNull
  public final RFrameLayout btnRotate;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final RFrameLayout btnTint;

  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivRescale;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final AppCompatImageView ivTint;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Frame that contains the three included panels, as set out in the include table of the
   * implementation.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Binding of the included crop panel, so its axis buttons are reached as layoutCrop.btnCropX and
   * similar fields.
   */
  @NonNull
  public final ViewGltfCropBinding layoutCrop;

  /**
   * Binding of the included rescale panel.
   */
  @NonNull
  public final ViewGltfEditRescaleBinding layoutRescale;

  /**
   * Binding of the included rotate panel.
   */
  @NonNull
  public final ViewGltfRotateBinding layoutRotate;

  @NonNull
  public final AppCompatTextView tvCrop;

  @NonNull
  public final AppCompatTextView tvRescale;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvRotate;

  @NonNull
  public final AppCompatTextView tvTint;

  @NonNull
  public final TintPanel viewTextureTint;

  /**
   * Stores views and child bindings that the subclass has already cast. The child bindings arrive
   * already built and are not created here.
   */
  protected ViewGltfEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose,
      RFrameLayout btnCrop,
      RFrameLayout btnRescale,
      RFrameLayout btnRotate,
      AppCompatTextView btnSave,
      RFrameLayout btnTint,
      AppCompatImageView ivCrop,
      AppCompatImageView ivRescale,
      AppCompatImageView ivRotate,
      AppCompatImageView ivTint,
      LinearLayout layoutBottom,
      FrameLayout layoutContent,
      ViewGltfCropBinding layoutCrop,
      ViewGltfEditRescaleBinding layoutRescale,
      ViewGltfRotateBinding layoutRotate,
      AppCompatTextView tvCrop,
      AppCompatTextView tvRescale,
      AppCompatTextView tvReset,
      AppCompatTextView tvRotate,
      AppCompatTextView tvTint,
      TintPanel viewTextureTint) {
    // The base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCrop = btnCrop;
    this.btnRescale = btnRescale;
    this.btnRotate = btnRotate;
    this.btnSave = btnSave;
    this.btnTint = btnTint;
    this.ivCrop = ivCrop;
    this.ivRescale = ivRescale;
    this.ivRotate = ivRotate;
    this.ivTint = ivTint;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutCrop = layoutCrop;
    this.layoutRescale = layoutRescale;
    this.layoutRotate = layoutRotate;
    this.tvCrop = tvCrop;
    this.tvRescale = tvRescale;
    this.tvReset = tvReset;
    this.tvRotate = tvRotate;
    this.tvTint = tvTint;
    this.viewTextureTint = viewTextureTint;
  }

  /**
   * Uses the default component and follows LayoutInflater rules for root and attachToRoot.
   */
  @NonNull
  public static ViewGltfEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, with the component passed through as an Object.
   */
  @NonNull
  @Deprecated
  public static ViewGltfEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfEditLayoutBinding>inflateInternal(inflater, R.layout.view_gltf_edit_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning an unattached view and its binding.
   */
  @NonNull
  public static ViewGltfEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach flag mean the view is not added to any container.
   */
  @NonNull
  @Deprecated
  public static ViewGltfEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfEditLayoutBinding>inflateInternal(inflater, R.layout.view_gltf_edit_layout, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from view_gltf_edit_layout, using the default
   * component.
   */
  public static ViewGltfEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id identifies which layout the view came from, and the result is cast to this type.
   */
  @Deprecated
  public static ViewGltfEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGltfEditLayoutBinding)bind(component, view, R.layout.view_gltf_edit_layout);
  }
}
