/*
 * Holds the twelve id-bearing views of the view_gltf_rotate layout as non-null fields. Each of the
 * X, Y and Z axes has a container, an icon and a label, and there is also a seek bar and two text
 * views. A subclass supplies the views through the protected constructor, which only stores them.
 * inflate builds the tree from the layout, and bind wraps an existing one. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants, which make the
 * library call.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;

import com.altetra.modelmodule.R;

public abstract class ViewGltfRotateBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout btnRotateX;

  @NonNull
  public final RFrameLayout btnRotateY;

  @NonNull
  public final RFrameLayout btnRotateZ;

  @NonNull
  public final AppCompatImageView ivRotateX;

  @NonNull
  public final AppCompatImageView ivRotateY;

  @NonNull
  public final AppCompatImageView ivRotateZ;

  /**
   * Only the reference is held here; the seek bar's range and any listener are set by the code
   * using the binding.
   */
  @NonNull
  public final AppCompatSeekBar seekBarAngle;

  @NonNull
  public final AppCompatTextView tvAngle;

  @NonNull
  public final AppCompatTextView tvRotateValue;

  @NonNull
  public final AppCompatTextView tvRotateX;

  @NonNull
  public final AppCompatTextView tvRotateY;

  @NonNull
  public final AppCompatTextView tvRotateZ;

  /**
   * Parameters follow alphabetical field order, with the three btnRotate containers first and
   * tvRotateZ last; a subclass must pass its views in exactly that order.
   */
  protected ViewGltfRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout btnRotateX,
      RFrameLayout btnRotateY,
      RFrameLayout btnRotateZ,
      AppCompatImageView ivRotateX,
      AppCompatImageView ivRotateY,
      AppCompatImageView ivRotateZ,
      AppCompatSeekBar seekBarAngle,
      AppCompatTextView tvAngle,
      AppCompatTextView tvRotateValue,
      AppCompatTextView tvRotateX,
      AppCompatTextView tvRotateY,
      AppCompatTextView tvRotateZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRotateX = btnRotateX;
    this.btnRotateY = btnRotateY;
    this.btnRotateZ = btnRotateZ;
    this.ivRotateX = ivRotateX;
    this.ivRotateY = ivRotateY;
    this.ivRotateZ = ivRotateZ;
    this.seekBarAngle = seekBarAngle;
    this.tvAngle = tvAngle;
    this.tvRotateValue = tvRotateValue;
    this.tvRotateX = tvRotateX;
    this.tvRotateY = tvRotateY;
    this.tvRotateZ = tvRotateZ;
  }

  /**
   * root supplies layout parameters, and attachToRoot also adds the tree to root.
   */
  @NonNull
  public static ViewGltfRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfRotateBinding>inflateInternal(inflater, R.layout.view_gltf_rotate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGltfRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGltfRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGltfRotateBinding>inflateInternal(inflater, R.layout.view_gltf_rotate, null, false, component);
  }

  /**
   * The view must be the top view of a view_gltf_rotate layout already inflated elsewhere.
   */
  public static ViewGltfRotateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGltfRotateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGltfRotateBinding)bind(component, view, R.layout.view_gltf_rotate);
  }
}
