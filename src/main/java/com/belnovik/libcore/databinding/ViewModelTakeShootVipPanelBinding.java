/*
 * Exposes typed, final references to each view with an id in the camera adjustment panel layout
 * view_model_take_shoot_vip_panel, along with static factories that either inflate that layout or
 * attach to a view already inflated from it. Each public inflate or bind overload that has no
 * component argument looks up the default binding component. It then hands that component to its
 * deprecated twin, which calls into ViewDataBinding with the fixed layout id. A concrete subclass
 * receives the views from the library and passes them to the protected constructor, the only place
 * the fields are set. Callers read the fields after one of the factories has returned.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.camera.CircleViewIndicatorText;
import com.belnovik.libcore.widget.camera.VerticalRulerBigger;
import com.belnovik.libcore.widget.camera.VerticalRulerSmaller;

public abstract class ViewModelTakeShootVipPanelBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned only in the constructor, so a binding instance keeps
   * pointing at the same views for its whole life.
   */
  @NonNull
  public final AppCompatImageView acivCameraReset;

  @NonNull
  public final AppCompatImageView acivModeMExposure;

  @NonNull
  public final AppCompatImageView acivModeMIso;

  @NonNull
  public final AppCompatImageView acivModeMShutter;

  @NonNull
  public final AppCompatTextView actvAMModeA;

  @NonNull
  public final AppCompatTextView actvAMModeM;

  @NonNull
  public final AppCompatTextView actvModeMExposure;

  @NonNull
  public final AppCompatTextView actvModeMIso;

  @NonNull
  public final AppCompatTextView actvModeMShutter;

  @NonNull
  public final AppCompatImageView btnReset;

  /**
   * Exposure, ISO and shutter recur as matching triples across several field groups (cl
   * containers, cv indicators, vr rulers, layout*Rule, indicator*, iv* and tv*Value), for example
   * cvAdjustPropertiesExposure, cvAdjustPropertiesIso and cvAdjustPropertiesShutter.
   */
  @NonNull
  public final ConstraintLayout clAdjustPropertiesExposure;

  @NonNull
  public final ConstraintLayout clAdjustPropertiesIso;

  @NonNull
  public final ConstraintLayout clAdjustPropertiesPartB;

  @NonNull
  public final ConstraintLayout clAdjustPropertiesShutter;

  @NonNull
  public final CircleViewIndicatorText cvAdjustPropertiesExposure;

  @NonNull
  public final CircleViewIndicatorText cvAdjustPropertiesIso;

  @NonNull
  public final CircleViewIndicatorText cvAdjustPropertiesShutter;

  @NonNull
  public final android.widget.FrameLayout frameCameraAuto;

  @NonNull
  public final CircleViewIndicatorText indicatorEv;

  @NonNull
  public final CircleViewIndicatorText indicatorIso;

  @NonNull
  public final CircleViewIndicatorText indicatorShutter;

  @NonNull
  public final AppCompatImageView ivCameraAuto;

  @NonNull
  public final AppCompatImageView ivEv;

  @NonNull
  public final AppCompatImageView ivIso;

  @NonNull
  public final AppCompatImageView ivShutter;

  @NonNull
  public final ConstraintLayout layoutEvRule;

  @NonNull
  public final ConstraintLayout layoutIsoRule;

  @NonNull
  public final ConstraintLayout layoutManualParams;

  @NonNull
  public final ConstraintLayout layoutPanelContent;

  @NonNull
  public final ConstraintLayout layoutShutterRule;

  /**
   * layoutTouchIntercept and viewPresentModeSpaceIndicator are typed as plain View, so only View
   * methods are reachable on them without a cast.
   */
  @NonNull
  public final View layoutTouchIntercept;

  @NonNull
  public final LinearLayoutCompat llAMModeBg;

  @NonNull
  public final LinearLayoutCompat llActionPartA;

  /**
   * The EV ruler is a VerticalRulerBigger while the ISO and shutter rulers are
   * VerticalRulerSmaller, and the vr fields below split the same way, so code that handles all
   * three rulers deals with two classes.
   */
  @NonNull
  public final VerticalRulerBigger ruleEv;

  @NonNull
  public final VerticalRulerSmaller ruleIso;

  @NonNull
  public final VerticalRulerSmaller ruleShutter;

  @NonNull
  public final AppCompatTextView tvAMode;

  @NonNull
  public final AppCompatTextView tvEvValue;

  @NonNull
  public final AppCompatTextView tvIsoValue;

  @NonNull
  public final AppCompatTextView tvMMode;

  @NonNull
  public final AppCompatTextView tvShutterValue;

  @NonNull
  public final View viewPresentModeSpaceIndicator;

  @NonNull
  public final VerticalRulerBigger vrAdjustPropertiesExposure;

  @NonNull
  public final VerticalRulerSmaller vrAdjustPropertiesIso;

  @NonNull
  public final VerticalRulerSmaller vrAdjustPropertiesShutter;

  /**
   * Takes the component, root and local field count meant for ViewDataBinding, then one view per
   * field in alphabetical field order. Many neighbouring parameters share a type, so swapping two
   * arguments still compiles but wires the wrong view into a field.
   */
  protected ViewModelTakeShootVipPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivCameraReset,
      AppCompatImageView acivModeMExposure, AppCompatImageView acivModeMIso,
      AppCompatImageView acivModeMShutter, AppCompatTextView actvAMModeA,
      AppCompatTextView actvAMModeM, AppCompatTextView actvModeMExposure,
      AppCompatTextView actvModeMIso, AppCompatTextView actvModeMShutter,
      AppCompatImageView btnReset, ConstraintLayout clAdjustPropertiesExposure,
      ConstraintLayout clAdjustPropertiesIso, ConstraintLayout clAdjustPropertiesPartB,
      ConstraintLayout clAdjustPropertiesShutter,
      CircleViewIndicatorText cvAdjustPropertiesExposure,
      CircleViewIndicatorText cvAdjustPropertiesIso,
      CircleViewIndicatorText cvAdjustPropertiesShutter, android.widget.FrameLayout frameCameraAuto,
      CircleViewIndicatorText indicatorEv, CircleViewIndicatorText indicatorIso,
      CircleViewIndicatorText indicatorShutter, AppCompatImageView ivCameraAuto,
      AppCompatImageView ivEv, AppCompatImageView ivIso, AppCompatImageView ivShutter,
      ConstraintLayout layoutEvRule, ConstraintLayout layoutIsoRule,
      ConstraintLayout layoutManualParams, ConstraintLayout layoutPanelContent,
      ConstraintLayout layoutShutterRule, View layoutTouchIntercept, LinearLayoutCompat llAMModeBg,
      LinearLayoutCompat llActionPartA, VerticalRulerBigger ruleEv, VerticalRulerSmaller ruleIso,
      VerticalRulerSmaller ruleShutter, AppCompatTextView tvAMode, AppCompatTextView tvEvValue,
      AppCompatTextView tvIsoValue, AppCompatTextView tvMMode, AppCompatTextView tvShutterValue,
      View viewPresentModeSpaceIndicator, VerticalRulerBigger vrAdjustPropertiesExposure,
      VerticalRulerSmaller vrAdjustPropertiesIso, VerticalRulerSmaller vrAdjustPropertiesShutter) {
    // _localFieldCount sizes the superclass's table of observed fields; the concrete subclass in
    // this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivCameraReset = acivCameraReset;
    this.acivModeMExposure = acivModeMExposure;
    this.acivModeMIso = acivModeMIso;
    this.acivModeMShutter = acivModeMShutter;
    this.actvAMModeA = actvAMModeA;
    this.actvAMModeM = actvAMModeM;
    this.actvModeMExposure = actvModeMExposure;
    this.actvModeMIso = actvModeMIso;
    this.actvModeMShutter = actvModeMShutter;
    this.btnReset = btnReset;
    this.clAdjustPropertiesExposure = clAdjustPropertiesExposure;
    this.clAdjustPropertiesIso = clAdjustPropertiesIso;
    this.clAdjustPropertiesPartB = clAdjustPropertiesPartB;
    this.clAdjustPropertiesShutter = clAdjustPropertiesShutter;
    this.cvAdjustPropertiesExposure = cvAdjustPropertiesExposure;
    this.cvAdjustPropertiesIso = cvAdjustPropertiesIso;
    this.cvAdjustPropertiesShutter = cvAdjustPropertiesShutter;
    this.frameCameraAuto = frameCameraAuto;
    this.indicatorEv = indicatorEv;
    this.indicatorIso = indicatorIso;
    this.indicatorShutter = indicatorShutter;
    this.ivCameraAuto = ivCameraAuto;
    this.ivEv = ivEv;
    this.ivIso = ivIso;
    this.ivShutter = ivShutter;
    this.layoutEvRule = layoutEvRule;
    this.layoutIsoRule = layoutIsoRule;
    this.layoutManualParams = layoutManualParams;
    this.layoutPanelContent = layoutPanelContent;
    this.layoutShutterRule = layoutShutterRule;
    this.layoutTouchIntercept = layoutTouchIntercept;
    this.llAMModeBg = llAMModeBg;
    this.llActionPartA = llActionPartA;
    this.ruleEv = ruleEv;
    this.ruleIso = ruleIso;
    this.ruleShutter = ruleShutter;
    this.tvAMode = tvAMode;
    this.tvEvValue = tvEvValue;
    this.tvIsoValue = tvIsoValue;
    this.tvMMode = tvMMode;
    this.tvShutterValue = tvShutterValue;
    this.viewPresentModeSpaceIndicator = viewPresentModeSpaceIndicator;
    this.vrAdjustPropertiesExposure = vrAdjustPropertiesExposure;
    this.vrAdjustPropertiesIso = vrAdjustPropertiesIso;
    this.vrAdjustPropertiesShutter = vrAdjustPropertiesShutter;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the panel is added to root, and when false a
   * non-null root only supplies layout parameters, leaving the caller to add the returned
   * binding's root view.
   */
  @NonNull
  public static ViewModelTakeShootVipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set for the whole app, or null if none was
    // set, and it is passed on unchanged either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelTakeShootVipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the fixed layout id, builds the concrete binding for the resulting tree
    // and returns it cast to this type.
    return ViewDataBinding.<ViewModelTakeShootVipPanelBinding>inflateInternal(inflater, R.layout.view_model_take_shoot_vip_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ViewModelTakeShootVipPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelTakeShootVipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call as the four-argument overload, with root null and attachToRoot false.
    return ViewDataBinding.<ViewModelTakeShootVipPanelBinding>inflateInternal(inflater, R.layout.view_model_take_shoot_vip_panel, null, false, component);
  }

  /**
   * For a tree that was already inflated from this layout: the binding is built over the existing
   * views instead of inflating a second copy.
   */
  public static ViewModelTakeShootVipPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelTakeShootVipPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type, so view must come from this layout.
    return (ViewModelTakeShootVipPanelBinding)bind(component, view, R.layout.view_model_take_shoot_vip_panel);
  }
}
