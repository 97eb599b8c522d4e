/*
 * Holds a reference to each named view of the view_modeledit_tintpanel layout, so callers can
 * reach those views without looking them up by id. The static inflate methods build the view tree
 * from R.layout.view_modeledit_tintpanel, and bind wraps a tree that already exists. Both hand the
 * work to ViewDataBinding, which returns a concrete subclass. That subclass passes every view to
 * the protected constructor, which copies each one into a public final field, so every field is
 * set before any caller gets the object. The views form two parallel groups: one whose names start
 * with edit, and one with names such as brightnessTab, brightnessSeekBar and brightnessValue.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaygoo.widget.RangeSeekBar;
import com.belnovik.libcore.widget.RotationSeekBar;
import com.altetra.modelmodule.R;

/**
 * Because the class is abstract and its constructor is protected, instances exist only as
 * subclasses, which come back from the static methods below. The fields are public and final, so a
 * caller can read and configure any view but can never swap one view for another after
 * construction.
 */
public abstract class ViewModeleditTintpanelBinding extends ViewDataBinding {
  /**
   * Like every field below, this is assigned exactly once in the constructor and never changes
   * afterwards. The name is used as it stands. Its layout id is aedit_white_icon_text, and it is
   * the text field of the white group, which also has editWhiteIcon and editWhiteIconLy.
   */
  @NonNull
  public final AppCompatTextView aeditWhiteIconText;

  @NonNull
  public final LinearLayoutCompat editAutotuneIconLy;

  @NonNull
  public final LottieAnimationView editAutotuneLottie;

  @NonNull
  public final AppCompatTextView editAutotuneText;

  /**
   * The subclass maps this view to binding slot 1, the first id it registers. editCancel, editDone
   * and editReset take slots 2 to 4 after it.
   */
  @NonNull
  public final LinearLayoutCompat editBottomLy;

  @NonNull
  public final AppCompatImageView editBrightnessIcon;

  @NonNull
  public final LinearLayoutCompat editBrightnessIconLy;

  @NonNull
  public final AppCompatTextView editBrightnessIconText;

  /**
   * Five edit controls are typed RotationSeekBar: brightness, contrast, gamma, saturation and
   * sharpness. Temperature and tint use the platform SeekBar, and threshold uses RangeSeekBar.
   * Code that drives these bars must use the API of the matching type.
   */
  @NonNull
  public final RotationSeekBar editBrightnessSeekbar;

  @NonNull
  public final ConstraintLayout editBrightnessSeekbarLy;

  @NonNull
  public final AppCompatTextView editBrightnessTextLeft;

  @NonNull
  public final AppCompatTextView editBrightnessTextRight;

  @NonNull
  public final AppCompatTextView editCancel;

  @NonNull
  public final AppCompatImageView editContrastIcon;

  @NonNull
  public final LinearLayoutCompat editContrastIconLy;

  @NonNull
  public final AppCompatTextView editContrastIconText;

  @NonNull
  public final RotationSeekBar editContrastSeekbar;

  @NonNull
  public final ConstraintLayout editContrastSeekbarLy;

  @NonNull
  public final AppCompatTextView editContrastTextLeft;

  @NonNull
  public final AppCompatTextView editContrastTextRight;

  @NonNull
  public final AppCompatTextView editDone;

  @NonNull
  public final AppCompatImageView editGamaIcon;

  @NonNull
  public final LinearLayoutCompat editGamaIconLy;

  @NonNull
  public final AppCompatTextView editGamaIconText;

  @NonNull
  public final RotationSeekBar editGammaSeekbar;

  @NonNull
  public final ConstraintLayout editGammaSeekbarLy;

  @NonNull
  public final AppCompatTextView editGammaTextLeft;

  @NonNull
  public final AppCompatTextView editGammaTextRight;

  @NonNull
  public final AppCompatTextView editReset;

  @NonNull
  public final AppCompatImageView editSaturationIcon;

  @NonNull
  public final LinearLayoutCompat editSaturationIconLy;

  @NonNull
  public final AppCompatTextView editSaturationIconText;

  @NonNull
  public final RotationSeekBar editSaturationSeekbar;

  @NonNull
  public final ConstraintLayout editSaturationSeekbarLy;

  @NonNull
  public final AppCompatTextView editSaturationTextLeft;

  @NonNull
  public final AppCompatTextView editSaturationTextRight;

  @NonNull
  public final AppCompatImageView editSharpnessIcon;

  @NonNull
  public final LinearLayoutCompat editSharpnessIconLy;

  @NonNull
  public final AppCompatTextView editSharpnessIconText;

  @NonNull
  public final RotationSeekBar editSharpnessSeekbar;

  @NonNull
  public final ConstraintLayout editSharpnessSeekbarLy;

  @NonNull
  public final AppCompatTextView editSharpnessTextLeft;

  @NonNull
  public final AppCompatTextView editSharpnessTextRight;

  /**
   * Temperature and tint have seek bars and left and right text views, but no Icon, IconLy or
   * IconText fields. The white group is the reverse: it has editWhiteIcon, editWhiteIconLy and
   * editWhiteSeekbarLy but no seek bar field of its own.
   */
  @NonNull
  public final SeekBar editTempSeekbar;

  @NonNull
  public final AppCompatTextView editTempTextLeft;

  @NonNull
  public final AppCompatTextView editTempTextRight;

  @NonNull
  public final AppCompatImageView editThresholdIcon;

  @NonNull
  public final LinearLayoutCompat editThresholdIconLy;

  @NonNull
  public final AppCompatTextView editThresholdIconText;

  /**
   * This is the only edit control typed RangeSeekBar. thresholdRangeBar in the second group has
   * the same type.
   */
  @NonNull
  public final RangeSeekBar editThresholdSeekbar;

  @NonNull
  public final ConstraintLayout editThresholdSeekbarLy;

  @NonNull
  public final AppCompatTextView editThresholdTextLeft;

  @NonNull
  public final AppCompatTextView editThresholdTextRight;

  @NonNull
  public final SeekBar editTintSeekbar;

  @NonNull
  public final AppCompatTextView editTintTextLeft;

  @NonNull
  public final AppCompatTextView editTintTextRight;

  @NonNull
  public final AppCompatImageView editWhiteIcon;

  @NonNull
  public final LinearLayoutCompat editWhiteIconLy;

  @NonNull
  public final ConstraintLayout editWhiteSeekbarLy;

  /**
   * The second group starts here. It has its own Lottie view, tab layouts, seek bars and value
   * text views, parallel to the edit group's fields. Its views have different ids and different
   * binding slots, so changing a field of one group leaves the other group's views untouched.
   */
  @NonNull
  public final LottieAnimationView autotuneAnimation;

  @NonNull
  public final LinearLayoutCompat autotuneButton;

  @NonNull
  public final RotationSeekBar brightnessSeekBar;

  @NonNull
  public final LinearLayoutCompat brightnessTab;

  @NonNull
  public final AppCompatTextView brightnessValue;

  @NonNull
  public final RotationSeekBar contrastSeekBar;

  @NonNull
  public final LinearLayoutCompat contrastTab;

  @NonNull
  public final AppCompatTextView contrastValue;

  @NonNull
  public final RotationSeekBar gammaSeekBar;

  @NonNull
  public final LinearLayoutCompat gammaTab;

  @NonNull
  public final AppCompatTextView gammaValue;

  /**
   * lowerValue and upperValue are the only value text views not named after an adjustment. In this
   * group the threshold control has only a tab and a range bar, with no thresholdValue field.
   */
  @NonNull
  public final AppCompatTextView lowerValue;

  @NonNull
  public final RotationSeekBar saturationSeekBar;

  @NonNull
  public final LinearLayoutCompat saturationTab;

  @NonNull
  public final AppCompatTextView saturationValue;

  @NonNull
  public final RotationSeekBar sharpeningSeekBar;

  @NonNull
  public final LinearLayoutCompat sharpeningTab;

  @NonNull
  public final AppCompatTextView sharpeningValue;

  @NonNull
  public final SeekBar temperatureSeekBar;

  @NonNull
  public final AppCompatTextView temperatureValue;

  @NonNull
  public final RangeSeekBar thresholdRangeBar;

  @NonNull
  public final LinearLayoutCompat thresholdTab;

  @NonNull
  public final SeekBar tintSeekBar;

  @NonNull
  public final AppCompatTextView tintValue;

  @NonNull
  public final AppCompatTextView upperValue;

  @NonNull
  public final LinearLayoutCompat whiteBalanceTab;

  /**
   * The parameter order is the contract with the subclass, which passes its bindings entries by
   * position. Many neighbouring parameters share a type, so a reordering on either side still
   * compiles but wires a field to the wrong view. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding. The subclass passes 0 for the count.
   */
  protected ViewModeleditTintpanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aeditWhiteIconText, LinearLayoutCompat editAutotuneIconLy,
      LottieAnimationView editAutotuneLottie, AppCompatTextView editAutotuneText,
      LinearLayoutCompat editBottomLy, AppCompatImageView editBrightnessIcon,
      LinearLayoutCompat editBrightnessIconLy, AppCompatTextView editBrightnessIconText,
      RotationSeekBar editBrightnessSeekbar, ConstraintLayout editBrightnessSeekbarLy,
      AppCompatTextView editBrightnessTextLeft, AppCompatTextView editBrightnessTextRight,
      AppCompatTextView editCancel, AppCompatImageView editContrastIcon,
      LinearLayoutCompat editContrastIconLy, AppCompatTextView editContrastIconText,
      RotationSeekBar editContrastSeekbar, ConstraintLayout editContrastSeekbarLy,
      AppCompatTextView editContrastTextLeft, AppCompatTextView editContrastTextRight,
      AppCompatTextView editDone, AppCompatImageView editGamaIcon,
      LinearLayoutCompat editGamaIconLy, AppCompatTextView editGamaIconText,
      RotationSeekBar editGammaSeekbar, ConstraintLayout editGammaSeekbarLy,
      AppCompatTextView editGammaTextLeft, AppCompatTextView editGammaTextRight,
      AppCompatTextView editReset, AppCompatImageView editSaturationIcon,
      LinearLayoutCompat editSaturationIconLy, AppCompatTextView editSaturationIconText,
      RotationSeekBar editSaturationSeekbar, ConstraintLayout editSaturationSeekbarLy,
      AppCompatTextView editSaturationTextLeft, AppCompatTextView editSaturationTextRight,
      AppCompatImageView editSharpnessIcon, LinearLayoutCompat editSharpnessIconLy,
      AppCompatTextView editSharpnessIconText, RotationSeekBar editSharpnessSeekbar,
      ConstraintLayout editSharpnessSeekbarLy, AppCompatTextView editSharpnessTextLeft,
      AppCompatTextView editSharpnessTextRight, SeekBar editTempSeekbar,
      AppCompatTextView editTempTextLeft, AppCompatTextView editTempTextRight,
      AppCompatImageView editThresholdIcon, LinearLayoutCompat editThresholdIconLy,
      AppCompatTextView editThresholdIconText, RangeSeekBar editThresholdSeekbar,
      ConstraintLayout editThresholdSeekbarLy, AppCompatTextView editThresholdTextLeft,
      AppCompatTextView editThresholdTextRight, SeekBar editTintSeekbar,
      AppCompatTextView editTintTextLeft, AppCompatTextView editTintTextRight,
      AppCompatImageView editWhiteIcon, LinearLayoutCompat editWhiteIconLy,
      ConstraintLayout editWhiteSeekbarLy, LottieAnimationView autotuneAnimation,
      LinearLayoutCompat autotuneButton, RotationSeekBar brightnessSeekBar,
      LinearLayoutCompat brightnessTab, AppCompatTextView brightnessValue,
      RotationSeekBar contrastSeekBar, LinearLayoutCompat contrastTab,
      AppCompatTextView contrastValue, RotationSeekBar gammaSeekBar, LinearLayoutCompat gammaTab,
      AppCompatTextView gammaValue, AppCompatTextView lowerValue, RotationSeekBar saturationSeekBar,
      LinearLayoutCompat saturationTab, AppCompatTextView saturationValue,
      RotationSeekBar sharpeningSeekBar, LinearLayoutCompat sharpeningTab,
      AppCompatTextView sharpeningValue, SeekBar temperatureSeekBar,
      AppCompatTextView temperatureValue, RangeSeekBar thresholdRangeBar,
      LinearLayoutCompat thresholdTab, SeekBar tintSeekBar, AppCompatTextView tintValue,
      AppCompatTextView upperValue, LinearLayoutCompat whiteBalanceTab) {
    // The base class is set up first. The assignments that follow must give every final field a
    // value before the constructor returns, or the class does not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.aeditWhiteIconText = aeditWhiteIconText;
    this.editAutotuneIconLy = editAutotuneIconLy;
    this.editAutotuneLottie = editAutotuneLottie;
    this.editAutotuneText = editAutotuneText;
    this.editBottomLy = editBottomLy;
    this.editBrightnessIcon = editBrightnessIcon;
    this.editBrightnessIconLy = editBrightnessIconLy;
    this.editBrightnessIconText = editBrightnessIconText;
    this.editBrightnessSeekbar = editBrightnessSeekbar;
    this.editBrightnessSeekbarLy = editBrightnessSeekbarLy;
    this.editBrightnessTextLeft = editBrightnessTextLeft;
    this.editBrightnessTextRight = editBrightnessTextRight;
    this.editCancel = editCancel;
    this.editContrastIcon = editContrastIcon;
    this.editContrastIconLy = editContrastIconLy;
    this.editContrastIconText = editContrastIconText;
    this.editContrastSeekbar = editContrastSeekbar;
    this.editContrastSeekbarLy = editContrastSeekbarLy;
    this.editContrastTextLeft = editContrastTextLeft;
    this.editContrastTextRight = editContrastTextRight;
    this.editDone = editDone;
    this.editGamaIcon = editGamaIcon;
    this.editGamaIconLy = editGamaIconLy;
    this.editGamaIconText = editGamaIconText;
    this.editGammaSeekbar = editGammaSeekbar;
    this.editGammaSeekbarLy = editGammaSeekbarLy;
    this.editGammaTextLeft = editGammaTextLeft;
    this.editGammaTextRight = editGammaTextRight;
    this.editReset = editReset;
    this.editSaturationIcon = editSaturationIcon;
    this.editSaturationIconLy = editSaturationIconLy;
    this.editSaturationIconText = editSaturationIconText;
    this.editSaturationSeekbar = editSaturationSeekbar;
    this.editSaturationSeekbarLy = editSaturationSeekbarLy;
    this.editSaturationTextLeft = editSaturationTextLeft;
    this.editSaturationTextRight = editSaturationTextRight;
    this.editSharpnessIcon = editSharpnessIcon;
    this.editSharpnessIconLy = editSharpnessIconLy;
    this.editSharpnessIconText = editSharpnessIconText;
    this.editSharpnessSeekbar = editSharpnessSeekbar;
    this.editSharpnessSeekbarLy = editSharpnessSeekbarLy;
    this.editSharpnessTextLeft = editSharpnessTextLeft;
    this.editSharpnessTextRight = editSharpnessTextRight;
    this.editTempSeekbar = editTempSeekbar;
    this.editTempTextLeft = editTempTextLeft;
    this.editTempTextRight = editTempTextRight;
    this.editThresholdIcon = editThresholdIcon;
    this.editThresholdIconLy = editThresholdIconLy;
    this.editThresholdIconText = editThresholdIconText;
    this.editThresholdSeekbar = editThresholdSeekbar;
    this.editThresholdSeekbarLy = editThresholdSeekbarLy;
    this.editThresholdTextLeft = editThresholdTextLeft;
    this.editThresholdTextRight = editThresholdTextRight;
    this.editTintSeekbar = editTintSeekbar;
    this.editTintTextLeft = editTintTextLeft;
    this.editTintTextRight = editTintTextRight;
    this.editWhiteIcon = editWhiteIcon;
    this.editWhiteIconLy = editWhiteIconLy;
    this.editWhiteSeekbarLy = editWhiteSeekbarLy;
    // From here the second group's fields are stored, in the same order as their parameters.
    this.autotuneAnimation = autotuneAnimation;
    this.autotuneButton = autotuneButton;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessTab = brightnessTab;
    this.brightnessValue = brightnessValue;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastTab = contrastTab;
    this.contrastValue = contrastValue;
    this.gammaSeekBar = gammaSeekBar;
    this.gammaTab = gammaTab;
    this.gammaValue = gammaValue;
    this.lowerValue = lowerValue;
    this.saturationSeekBar = saturationSeekBar;
    this.saturationTab = saturationTab;
    this.saturationValue = saturationValue;
    this.sharpeningSeekBar = sharpeningSeekBar;
    this.sharpeningTab = sharpeningTab;
    this.sharpeningValue = sharpeningValue;
    this.temperatureSeekBar = temperatureSeekBar;
    this.temperatureValue = temperatureValue;
    this.thresholdRangeBar = thresholdRangeBar;
    this.thresholdTab = thresholdTab;
    this.tintSeekBar = tintSeekBar;
    this.tintValue = tintValue;
    this.upperValue = upperValue;
    this.whiteBalanceTab = whiteBalanceTab;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
   * need not supply one.
   */
  @NonNull
  public static ViewModeleditTintpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
   * root only supplies layout parameters for the tree's top view, which is the usual
   * LayoutInflater rule. The generic inflateInternal call types the result as this binding.
   */
  @Deprecated
  @NonNull
  public static ViewModeleditTintpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModeleditTintpanelBinding>inflateInternal(inflater, R.layout.view_modeledit_tintpanel, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater creates no layout parameters for the top view. Its layout_
   * attributes from the XML are therefore not applied until the caller adds the view with
   * parameters of its own.
   */
  @NonNull
  public static ViewModeleditTintpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModeleditTintpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same call as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<ViewModeleditTintpanelBinding>inflateInternal(inflater, R.layout.view_modeledit_tintpanel, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The view should be the root of a
   * view_modeledit_tintpanel layout, because that layout id is what the binder is given.
   */
  public static ViewModeleditTintpanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModeleditTintpanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast narrows it to this type.
    return (ViewModeleditTintpanelBinding)bind(component, view, R.layout.view_modeledit_tintpanel);
  }
}
