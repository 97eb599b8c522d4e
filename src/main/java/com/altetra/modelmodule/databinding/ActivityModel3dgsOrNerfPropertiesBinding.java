/*
 * Declares typed, final references to 13 views of the layout
 * activity_model_3dgs_or_nerf_properties, plus static factories that produce a binding for it. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a root that is already inflated. In both cases a concrete subclass fills these fields once
 * in its constructor from the mapped view tree, so callers read views from the fields instead of
 * searching the hierarchy.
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

import com.altetra.modelmodule.R;

/**
 * Abstract, so the flag and rebind methods come from a subclass. Each public field refers to a
 * view that has an id in the layout.
 */
public abstract class ActivityModel3dgsOrNerfPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvModelCreateDate;

  @NonNull
  public final AppCompatTextView actvModelFormat;

  @NonNull
  public final AppCompatTextView actvModelImageSize;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final LinearLayout faceCountsLy;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivAiTrainSwitch;

  @NonNull
  public final AppCompatImageView ivModelCover;

  @NonNull
  public final AppCompatImageView ivVisibilitySwitch;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout removeBackgroundLy;

  @NonNull
  public final LinearLayout textureQualityLy;

  @NonNull
  public final AppCompatTextView tvRemoveBackground;

  /**
   * A subclass must pass views in exactly this parameter order, which is alphabetical by field
   * name and not the layout's slot order. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActivityModel3dgsOrNerfPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvModelCreateDate,
      AppCompatTextView actvModelFormat,
      AppCompatTextView actvModelImageSize,
      AppCompatTextView actvModelName,
      LinearLayout faceCountsLy,
      FrameLayout flToolbar,
      AppCompatImageView ivAiTrainSwitch,
      AppCompatImageView ivModelCover,
      AppCompatImageView ivVisibilitySwitch,
      LinearLayout llContentRoot,
      LinearLayout removeBackgroundLy,
      LinearLayout textureQualityLy,
      AppCompatTextView tvRemoveBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvModelCreateDate = actvModelCreateDate;
    this.actvModelFormat = actvModelFormat;
    this.actvModelImageSize = actvModelImageSize;
    this.actvModelName = actvModelName;
    this.faceCountsLy = faceCountsLy;
    this.flToolbar = flToolbar;
    this.ivAiTrainSwitch = ivAiTrainSwitch;
    this.ivModelCover = ivModelCover;
    this.ivVisibilitySwitch = ivVisibilitySwitch;
    this.llContentRoot = llContentRoot;
    this.removeBackgroundLy = removeBackgroundLy;
    this.textureQualityLy = textureQualityLy;
    this.tvRemoveBackground = tvRemoveBackground;
  }

  @NonNull
  public static ActivityModel3dgsOrNerfPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component. When attachToRoot is false, root only
    // supplies layout params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModel3dgsOrNerfPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload passes the same layout id, so all of them produce this binding type.
    return ViewDataBinding.<ActivityModel3dgsOrNerfPropertiesBinding>inflateInternal(inflater, R.layout.activity_model_3dgs_or_nerf_properties, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModel3dgsOrNerfPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModel3dgsOrNerfPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityModel3dgsOrNerfPropertiesBinding>inflateInternal(inflater, R.layout.activity_model_3dgs_or_nerf_properties, null, false, component);
  }

  public static ActivityModel3dgsOrNerfPropertiesBinding bind(@NonNull View view) {
    // view is expected to be the root of this layout, inflated so that it carries the data binding
    // tag. Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModel3dgsOrNerfPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, which makes the base bind return a binding of this class.
    return (ActivityModel3dgsOrNerfPropertiesBinding)bind(component, view, R.layout.activity_model_3dgs_or_nerf_properties);
  }
}
