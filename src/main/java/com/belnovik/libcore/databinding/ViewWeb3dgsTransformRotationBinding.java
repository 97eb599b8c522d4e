/*
 * Exposes the transform-rotation layout as typed fields: a scale view, X, Y and Z RTextView
 * buttons, and two image views for invert and delete. Static factories either inflate the layout
 * or wrap a view already inflated from it. Inflate overloads chain to inflateInternal with
 * R.layout.view_web3dgs_transform_rotation, and bind overloads chain to ViewDataBinding.bind with
 * that id. Both fill in the default component from DataBindingUtil when none is passed. Each final
 * field is set once, in the constructor.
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
 * Typed holder for R.layout.view_web3dgs_transform_rotation, one field per view with an id.
 */
public abstract class ViewWeb3dgsTransformRotationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView deleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView invertButton;

  @NonNull
  public final com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView;

  @NonNull
  public final com.ruffian.library.widget.RTextView xButton;

  @NonNull
  public final com.ruffian.library.widget.RTextView yButton;

  @NonNull
  public final com.ruffian.library.widget.RTextView zButton;

  /**
   * Parameters come in field-name order, with deleteButton first, and each is stored once into its
   * final field. A subclass must pass views in this order, whatever slots they were mapped to.
   */
  protected ViewWeb3dgsTransformRotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView deleteButton,
      androidx.appcompat.widget.AppCompatImageView invertButton,
      com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView,
      com.ruffian.library.widget.RTextView xButton,
      com.ruffian.library.widget.RTextView yButton,
      com.ruffian.library.widget.RTextView zButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.invertButton = invertButton;
    this.loopScaleView = loopScaleView;
    this.xButton = xButton;
    this.yButton = yButton;
    this.zButton = zButton;
  }

  /**
   * Delegates to the four-argument form with the default component. attachToRoot decides whether
   * the layout is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ViewWeb3dgsTransformRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsTransformRotationBinding>inflateInternal(inflater, R.layout.view_web3dgs_transform_rotation, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument form below with the default component filled in.
   */
  @NonNull
  public static ViewWeb3dgsTransformRotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes no parent, so the layout is inflated detached and the caller must place getRoot() in a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsTransformRotationBinding>inflateInternal(inflater, R.layout.view_web3dgs_transform_rotation, null, false, component);
  }

  public static ViewWeb3dgsTransformRotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs a view inflated from this layout, since the cast to the typed binding depends on it.
   */
  @Deprecated
  public static ViewWeb3dgsTransformRotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWeb3dgsTransformRotationBinding)bind(component, view, R.layout.view_web3dgs_transform_rotation);
  }
}
