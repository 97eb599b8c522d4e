/*
 * Holds typed references to the views of the activity_model_adjust layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the ViewDataBinding machinery with R.layout.activity_model_adjust, and
 * ActivityModelAdjustBindingImpl fills the final fields through the protected constructor. The
 * fields are set once, at construction, so a caller can read them as soon as inflate or bind
 * returns. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * matching overloads that take one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * Abstract so that only a subclass that has located each view in the inflated tree can supply the
 * references.
 */
public abstract class ActivityModelAdjustBinding extends ViewDataBinding {
  /**
   * The subclass passes views by position, so the constructor parameter order must match what it
   * sends; swapping two parameters of the same type, such as the four AppCompatTextView ones,
   * would compile but wire the wrong view.
   */
  @NonNull
  public final AppCompatImageView adjustAcivModelDoubleTapIcon;

  @NonNull
  public final AppCompatTextView adjustActvApply;

  @NonNull
  public final AppCompatTextView adjustActvCancel;

  @NonNull
  public final AppCompatTextView adjustActvModelDoubleTapHintOk;

  @NonNull
  public final AppCompatTextView adjustActvReset;

  @NonNull
  public final LinearLayoutCompat adjustClBottomArea;

  @NonNull
  public final ConstraintLayout adjustClDoubleTapHint;

  @NonNull
  public final LinearLayout adjustClMoveBoundary;

  @NonNull
  public final FrameLayout adjustFlModelViewer;

  @NonNull
  public final AppCompatImageView adjustLeft;

  @NonNull
  public final AppCompatImageView adjustRight;

  @NonNull
  public final View adjustViewModelDoubleTapIndicator;

  @NonNull
  public final View adjustViewTopBar;

  @NonNull
  public final LinearLayoutCompat layoutAuto;

  @NonNull
  public final LinearLayoutCompat layoutBrightness;

  @NonNull
  public final LinearLayoutCompat layoutContrast;

  @NonNull
  public final LinearLayoutCompat layoutGama;

  @NonNull
  public final LinearLayoutCompat layoutSaturation;

  @NonNull
  public final LinearLayoutCompat layoutThreshold;

  @NonNull
  public final LinearLayoutCompat layoutWhiteblance;

  @NonNull
  public final ConstraintLayout mModelGConstraintlayout;

  /**
   * _localFieldCount is the number of observable local fields the superclass tracks; the subclass
   * passes 0.
   */
  protected ActivityModelAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adjustAcivModelDoubleTapIcon, AppCompatTextView adjustActvApply,
      AppCompatTextView adjustActvCancel, AppCompatTextView adjustActvModelDoubleTapHintOk,
      AppCompatTextView adjustActvReset, LinearLayoutCompat adjustClBottomArea,
      ConstraintLayout adjustClDoubleTapHint, LinearLayout adjustClMoveBoundary,
      FrameLayout adjustFlModelViewer, AppCompatImageView adjustLeft, AppCompatImageView adjustRight,
      View adjustViewModelDoubleTapIndicator, View adjustViewTopBar,
      LinearLayoutCompat layoutAuto, LinearLayoutCompat layoutBrightness,
      LinearLayoutCompat layoutContrast, LinearLayoutCompat layoutGama,
      LinearLayoutCompat layoutSaturation, LinearLayoutCompat layoutThreshold,
      LinearLayoutCompat layoutWhiteblance, ConstraintLayout mModelGConstraintlayout) {
    // Java requires the superclass to be set up first, and it keeps the root view and component
    // the binding works with.
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustAcivModelDoubleTapIcon = adjustAcivModelDoubleTapIcon;
    this.adjustActvApply = adjustActvApply;
    this.adjustActvCancel = adjustActvCancel;
    this.adjustActvModelDoubleTapHintOk = adjustActvModelDoubleTapHintOk;
    this.adjustActvReset = adjustActvReset;
    this.adjustClBottomArea = adjustClBottomArea;
    this.adjustClDoubleTapHint = adjustClDoubleTapHint;
    this.adjustClMoveBoundary = adjustClMoveBoundary;
    this.adjustFlModelViewer = adjustFlModelViewer;
    this.adjustLeft = adjustLeft;
    this.adjustRight = adjustRight;
    this.adjustViewModelDoubleTapIndicator = adjustViewModelDoubleTapIndicator;
    this.adjustViewTopBar = adjustViewTopBar;
    this.layoutAuto = layoutAuto;
    this.layoutBrightness = layoutBrightness;
    this.layoutContrast = layoutContrast;
    this.layoutGama = layoutGama;
    this.layoutSaturation = layoutSaturation;
    this.layoutThreshold = layoutThreshold;
    this.layoutWhiteblance = layoutWhiteblance;
    this.mModelGConstraintlayout = mModelGConstraintlayout;
  }

  @NonNull
  public static ActivityModelAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and it is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_* attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActivityModelAdjustBinding>inflateInternal(inflater, R.layout.activity_model_adjust, null, false, component);
  }

  /**
   * Use this overload when the parent is known, so the root gets layout parameters from it; with
   * attachToRoot true the root is also added to that parent.
   */
  @NonNull
  public static ActivityModelAdjustBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityModelAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelAdjustBinding>inflateInternal(inflater, R.layout.activity_model_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelAdjustBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_model_adjust instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityModelAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which binding class to build for the view, and the
    // cast relies on that class extending this one.
    return (ActivityModelAdjustBinding)bind(component, view, R.layout.activity_model_adjust);
  }
}
