/*
 * Holds typed references to the views of the activity_model_crop layout, including a LoopScaleView
 * and a RotationSeekBar from the libcore widget package, and offers static factories that inflate
 * the layout or wrap an existing view. Each factory reaches the ViewDataBinding machinery with
 * R.layout.activity_model_crop, and ActivityModelCropBindingImpl sets the final fields through the
 * protected constructor. The fields never change after construction. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

import com.belnovik.libcore.widget.RotationSeekBar;
import com.belnovik.libcore.widget.operate.LoopScaleView;
import com.altetra.modelmodule.R;

/**
 * Only a subclass that has mapped the inflated tree can build an instance.
 */
public abstract class ActivityModelCropBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivModelDoubleTapIcon;

  @NonNull
  public final AppCompatTextView actvApply;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvModelDoubleTapHintOk;

  @NonNull
  public final AppCompatTextView actvReset;

  @NonNull
  public final AppCompatTextView actvRoationDegreeInfo;

  @NonNull
  public final LinearLayoutCompat clBottomArea;

  @NonNull
  public final ConstraintLayout clDoubleTapHint;

  /**
   * clMoveBoundary and clDoubleTapHint are both ConstraintLayout, so swapping their constructor
   * arguments would compile and bind the wrong views.
   */
  @NonNull
  public final ConstraintLayout clMoveBoundary;

  @NonNull
  public final FrameLayout flModelViewer;

  @NonNull
  public final LoopScaleView lsvMoveBoundary;

  @NonNull
  public final RotationSeekBar rsbRotation;

  @NonNull
  public final View viewModelDoubleTapIndicator;

  @NonNull
  public final View viewTopBar;

  /**
   * Parameters arrive by position in the order the subclass casts them, and _localFieldCount is 0
   * here because the layout has no observable fields.
   */
  protected ActivityModelCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivModelDoubleTapIcon, AppCompatTextView actvApply,
      AppCompatTextView actvCancel, AppCompatTextView actvModelDoubleTapHintOk,
      AppCompatTextView actvReset, AppCompatTextView actvRoationDegreeInfo,
      LinearLayoutCompat clBottomArea, ConstraintLayout clDoubleTapHint,
      ConstraintLayout clMoveBoundary, FrameLayout flModelViewer, LoopScaleView lsvMoveBoundary,
      RotationSeekBar rsbRotation, View viewModelDoubleTapIndicator, View viewTopBar) {
    // Must come first; the superclass keeps the root view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivModelDoubleTapIcon = acivModelDoubleTapIcon;
    this.actvApply = actvApply;
    this.actvCancel = actvCancel;
    this.actvModelDoubleTapHintOk = actvModelDoubleTapHintOk;
    this.actvReset = actvReset;
    this.actvRoationDegreeInfo = actvRoationDegreeInfo;
    this.clBottomArea = clBottomArea;
    this.clDoubleTapHint = clDoubleTapHint;
    this.clMoveBoundary = clMoveBoundary;
    this.flModelViewer = flModelViewer;
    this.lsvMoveBoundary = lsvMoveBoundary;
    this.rsbRotation = rsbRotation;
    this.viewModelDoubleTapIndicator = viewModelDoubleTapIndicator;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityModelCropBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when DataBindingUtil.setDefaultComponent was never called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and its layout_*
    // attributes are not applied against a container.
    return ViewDataBinding.<ActivityModelCropBinding>inflateInternal(inflater, R.layout.activity_model_crop, null, false, component);
  }

  /**
   * Pass the future parent so the root gets matching layout parameters; attachToRoot true also
   * adds the root to it.
   */
  @NonNull
  public static ActivityModelCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelCropBinding>inflateInternal(inflater, R.layout.activity_model_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelCropBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_model_crop; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which is why the result can be cast to
    // ActivityModelCropBinding.
    return (ActivityModelCropBinding)bind(component, view, R.layout.activity_model_crop);
  }
}
