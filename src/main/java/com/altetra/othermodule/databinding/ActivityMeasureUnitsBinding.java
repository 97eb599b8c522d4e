/*
 * Declares the typed view fields for the measure-units layout, filled once by the constructor from
 * views a subclass supplies, along with the static entry points that produce an instance. The
 * inflate overloads inflate R.layout.activity_measure_units through
 * ViewDataBinding.inflateInternal. bind attaches to a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

/**
 * Typed holder for R.layout.activity_measure_units, one field per view with an id.
 */
public abstract class ActivityMeasureUnitsBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so each names one view for the
   * binding's whole life.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDecimalFeet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFeetInches;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMeters;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMillimeters;

  @NonNull
  public final android.widget.FrameLayout flToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDecimalFeetSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFeetInchesSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMetersSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMillimetersSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDecimalFeet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFeetInches;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMeters;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMillimeters;

  /**
   * Views arrive in the same order as the fields, and _localFieldCount goes straight to
   * ViewDataBinding; ActivityMeasureUnitsBindingImpl passes 0.
   */
  protected ActivityMeasureUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout clDecimalFeet,
      androidx.constraintlayout.widget.ConstraintLayout clFeetInches,
      androidx.constraintlayout.widget.ConstraintLayout clMeters,
      androidx.constraintlayout.widget.ConstraintLayout clMillimeters,
      android.widget.FrameLayout flToolbar,
      androidx.appcompat.widget.AppCompatImageView ivDecimalFeetSelected,
      androidx.appcompat.widget.AppCompatImageView ivFeetInchesSelected,
      androidx.appcompat.widget.AppCompatImageView ivMetersSelected,
      androidx.appcompat.widget.AppCompatImageView ivMillimetersSelected,
      androidx.appcompat.widget.AppCompatTextView tvDecimalFeet,
      androidx.appcompat.widget.AppCompatTextView tvFeetInches,
      androidx.appcompat.widget.AppCompatTextView tvMeters,
      androidx.appcompat.widget.AppCompatTextView tvMillimeters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clDecimalFeet = clDecimalFeet;
    this.clFeetInches = clFeetInches;
    this.clMeters = clMeters;
    this.clMillimeters = clMillimeters;
    this.flToolbar = flToolbar;
    this.ivDecimalFeetSelected = ivDecimalFeetSelected;
    this.ivFeetInchesSelected = ivFeetInchesSelected;
    this.ivMetersSelected = ivMetersSelected;
    this.ivMillimetersSelected = ivMillimetersSelected;
    this.tvDecimalFeet = tvDecimalFeet;
    this.tvFeetInches = tvFeetInches;
    this.tvMeters = tvMeters;
    this.tvMillimeters = tvMillimeters;
  }

  @NonNull
  public static ActivityMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new root is attached to root only when attachToRoot is true; root may be null, in which
    // case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityMeasureUnitsBinding>inflateInternal(inflater, R.layout.activity_measure_units, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from one until it is added to a container.
    return ViewDataBinding.<ActivityMeasureUnitsBinding>inflateInternal(inflater, R.layout.activity_measure_units, null, false, component);
  }

  public static ActivityMeasureUnitsBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout without going through these inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because bind returns a general ViewDataBinding for the given layout id.
    return (ActivityMeasureUnitsBinding)bind(component, view, R.layout.activity_measure_units);
  }
}
