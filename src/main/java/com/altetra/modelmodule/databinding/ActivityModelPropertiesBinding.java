/*
 * Gives typed access to the 36 views of the activity_model_properties layout, and the static
 * methods that produce a binding for it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_model_properties, and the bind overloads
 * reach ViewDataBinding.bind with that id. The library then builds the concrete subclass, which
 * supplies the views. The protected constructor hands the component, root and tracked-field count
 * to ViewDataBinding first, then copies each view parameter into the field of the same name. No
 * lookup or state beyond these final references lives here.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.out.CView54;
import com.altetra.modelmodule.R;

public abstract class ActivityModelPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivDeleteCache;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvModelAiObjectMasking;

  @NonNull
  public final AppCompatTextView actvModelCacheSize;

  @NonNull
  public final AppCompatTextView actvModelCreateTime;

  @NonNull
  public final AppCompatTextView actvModelFaceCounts;

  @NonNull
  public final AppCompatTextView actvModelFileFormat;

  @NonNull
  public final AppCompatTextView actvModelImageSize;

  @NonNull
  public final AppCompatTextView actvModelLabel;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final AppCompatTextView actvModelTextureQuality;

  @NonNull
  public final AppCompatTextView actvModelVisibility;

  @NonNull
  public final LinearLayoutCompat aiObjectMaskLy;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayoutCompat cvModelNameAndLabel;

  /**
   * Typed as CView54, the only field whose class comes from outside androidx and the Android
   * platform, so code using it depends on that library's API.
   */
  @NonNull
  public final CView54 cvModelPreview;

  @NonNull
  public final LinearLayoutCompat faceCountsLy;

  /**
   * The only FrameLayout among these fields.
   */
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final LinearLayoutCompat llContentRoot;

  @NonNull
  public final LinearLayoutCompat textureQualityLy;

  /**
   * Fields from here on form a second group. In the constructor they follow textureQualityLy in
   * the order they are declared.
   */
  @NonNull
  public final AppCompatTextView actvAiObjectMask;

  @NonNull
  public final AppCompatTextView actvCacheSize;

  @NonNull
  public final AppCompatTextView actvCreateTime;

  @NonNull
  public final AppCompatTextView actvFileFormat;

  @NonNull
  public final AppCompatTextView actvModelQuality;

  @NonNull
  public final AppCompatTextView actvModelType;

  @NonNull
  public final AppCompatTextView actvRemoveBackground;

  @NonNull
  public final AppCompatTextView actvTextureQuality;

  @NonNull
  public final AppCompatTextView actvTextureSmoothing;

  /**
   * A separate image view from acivDeleteCache. Each is stored from its own constructor parameter,
   * so changes to one do not affect the other.
   */
  @NonNull
  public final AppCompatImageView deleteCache;

  @NonNull
  public final LinearLayoutCompat rawdataLy;

  @NonNull
  public final LinearLayoutCompat textureSmoothingLy;

  /**
   * The last four fields spell out fully qualified names for types already imported. They are the
   * same AppCompatImageView and LinearLayoutCompat classes as the other fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAiTrainSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivModelCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivVisibilitySwitch;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat removeBackgroundLy;

  /**
   * Takes 36 views after the three ViewDataBinding arguments, in exactly the order of the
   * parameter list. Most share AppCompatTextView, so swapping two such arguments still compiles
   * and quietly stores each view under the other's field.
   */
  protected ActivityModelPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivDeleteCache,
      AppCompatImageView acivModelPreview, AppCompatTextView actvModelAiObjectMasking,
      AppCompatTextView actvModelCacheSize, AppCompatTextView actvModelCreateTime,
      AppCompatTextView actvModelFaceCounts, AppCompatTextView actvModelFileFormat,
      AppCompatTextView actvModelImageSize, AppCompatTextView actvModelLabel,
      AppCompatTextView actvModelName, AppCompatTextView actvModelTextureQuality,
      AppCompatTextView actvModelVisibility, LinearLayoutCompat aiObjectMaskLy,
      ConstraintLayout clContent, LinearLayoutCompat cvModelNameAndLabel, CView54 cvModelPreview,
      LinearLayoutCompat faceCountsLy, FrameLayout flToolbar, LinearLayoutCompat llContentRoot,
      LinearLayoutCompat textureQualityLy, AppCompatTextView actvAiObjectMask,
      AppCompatTextView actvCacheSize, AppCompatTextView actvCreateTime,
      AppCompatTextView actvFileFormat, AppCompatTextView actvModelQuality,
      AppCompatTextView actvModelType, AppCompatTextView actvRemoveBackground,
      AppCompatTextView actvTextureQuality, AppCompatTextView actvTextureSmoothing,
      AppCompatImageView deleteCache, LinearLayoutCompat rawdataLy,
      LinearLayoutCompat textureSmoothingLy, androidx.appcompat.widget.AppCompatImageView ivAiTrainSwitch, androidx.appcompat.widget.AppCompatImageView ivModelCover, androidx.appcompat.widget.AppCompatImageView ivVisibilitySwitch, androidx.appcompat.widget.LinearLayoutCompat removeBackgroundLy) {
    // The superclass receives the component, root and number of observed fields before any view
    // field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivDeleteCache = acivDeleteCache;
    this.acivModelPreview = acivModelPreview;
    this.actvModelAiObjectMasking = actvModelAiObjectMasking;
    this.actvModelCacheSize = actvModelCacheSize;
    this.actvModelCreateTime = actvModelCreateTime;
    this.actvModelFaceCounts = actvModelFaceCounts;
    this.actvModelFileFormat = actvModelFileFormat;
    this.actvModelImageSize = actvModelImageSize;
    this.actvModelLabel = actvModelLabel;
    this.actvModelName = actvModelName;
    this.actvModelTextureQuality = actvModelTextureQuality;
    this.actvModelVisibility = actvModelVisibility;
    this.aiObjectMaskLy = aiObjectMaskLy;
    this.clContent = clContent;
    this.cvModelNameAndLabel = cvModelNameAndLabel;
    this.cvModelPreview = cvModelPreview;
    this.faceCountsLy = faceCountsLy;
    this.flToolbar = flToolbar;
    this.llContentRoot = llContentRoot;
    this.textureQualityLy = textureQualityLy;
    this.actvAiObjectMask = actvAiObjectMask;
    this.actvCacheSize = actvCacheSize;
    this.actvCreateTime = actvCreateTime;
    this.actvFileFormat = actvFileFormat;
    this.actvModelQuality = actvModelQuality;
    this.actvModelType = actvModelType;
    this.actvRemoveBackground = actvRemoveBackground;
    this.actvTextureQuality = actvTextureQuality;
    this.actvTextureSmoothing = actvTextureSmoothing;
    this.deleteCache = deleteCache;
    this.rawdataLy = rawdataLy;
    this.textureSmoothingLy = textureSmoothingLy;
    this.ivAiTrainSwitch = ivAiTrainSwitch;
    this.ivModelCover = ivModelCover;
    this.ivVisibilitySwitch = ivVisibilitySwitch;
    this.removeBackgroundLy = removeBackgroundLy;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload. If
   * attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityModelPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelPropertiesBinding>inflateInternal(inflater, R.layout.activity_model_properties, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload with the default component. The result is inflated with
   * no parent and not attached.
   */
  @NonNull
  public static ActivityModelPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the caller must add the returned root to a
   * container. Until then, its layout params are not resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityModelPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModelPropertiesBinding>inflateInternal(inflater, R.layout.activity_model_properties, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_model_properties, using the default component,
   * instead of inflating a new one.
   */
  public static ActivityModelPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityModelPropertiesBinding)bind(component, view, R.layout.activity_model_properties);
  }
}
