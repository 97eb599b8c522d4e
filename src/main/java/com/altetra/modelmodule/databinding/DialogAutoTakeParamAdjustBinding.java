/*
 * Gives typed access to the input views of the dialog_auto_take_param_adjust layout: eighteen
 * AppCompatEditText fields in gyroscope and linear-acceleration groups of X, Y and Z, plus a save
 * button and a cancel text. A subclass resolves the views and passes them to the protected
 * constructor, which only stores them. The inflate and bind entry points fill in DataBindingUtil's
 * default component when none is given, then hand this layout id to ViewDataBinding, which returns
 * the concrete binding. Reading or writing the entered values is left to the caller; this class
 * holds only view references.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * Immutable after construction: every field is final and set once in the constructor.
 */
public abstract class DialogAutoTakeParamAdjustBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the save button; any click handling is attached by the caller.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton acbtSave;

  /**
   * Gyroscope Deal inputs for X, Y and Z; each axis is its own edit text, and nothing here
   * converts or checks their text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeDealX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeDealY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeDealZ;

  /**
   * Gyroscope MoveFastHint inputs, one per axis.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeMoveFastHintX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeMoveFastHintY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeMoveFastHintZ;

  /**
   * Gyroscope Original inputs, one per axis.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeOriginalX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeOriginalY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetGyroscopeOriginalZ;

  /**
   * Linear-acceleration Deal inputs, one per axis.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationDealX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationDealY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationDealZ;

  /**
   * Linear-acceleration MoveFastHint inputs, one per axis.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationMoveFastHintX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationMoveFastHintY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationMoveFastHintZ;

  /**
   * Linear-acceleration Original inputs, one per axis.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationOriginalX;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationOriginalY;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText acetLinearAccelerationOriginalZ;

  /**
   * Holds the cancel view, an AppCompatTextView and not a button, so it can carry a click listener
   * but has no button styling.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actvCancel;

  /**
   * Parameters arrive in alphabetical field order, not layout order. Eighteen of them share
   * AppCompatEditText, so a swapped argument in the subclass still compiles yet puts one axis's
   * view in another's field; keep each position matched to its name.
   */
  protected DialogAutoTakeParamAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acbtSave, AppCompatEditText acetGyroscopeDealX,
      AppCompatEditText acetGyroscopeDealY, AppCompatEditText acetGyroscopeDealZ,
      AppCompatEditText acetGyroscopeMoveFastHintX, AppCompatEditText acetGyroscopeMoveFastHintY,
      AppCompatEditText acetGyroscopeMoveFastHintZ, AppCompatEditText acetGyroscopeOriginalX,
      AppCompatEditText acetGyroscopeOriginalY, AppCompatEditText acetGyroscopeOriginalZ,
      AppCompatEditText acetLinearAccelerationDealX, AppCompatEditText acetLinearAccelerationDealY,
      AppCompatEditText acetLinearAccelerationDealZ,
      AppCompatEditText acetLinearAccelerationMoveFastHintX,
      AppCompatEditText acetLinearAccelerationMoveFastHintY,
      AppCompatEditText acetLinearAccelerationMoveFastHintZ,
      AppCompatEditText acetLinearAccelerationOriginalX,
      AppCompatEditText acetLinearAccelerationOriginalY,
      AppCompatEditText acetLinearAccelerationOriginalZ, AppCompatTextView actvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbtSave = acbtSave;
    this.acetGyroscopeDealX = acetGyroscopeDealX;
    this.acetGyroscopeDealY = acetGyroscopeDealY;
    this.acetGyroscopeDealZ = acetGyroscopeDealZ;
    this.acetGyroscopeMoveFastHintX = acetGyroscopeMoveFastHintX;
    this.acetGyroscopeMoveFastHintY = acetGyroscopeMoveFastHintY;
    this.acetGyroscopeMoveFastHintZ = acetGyroscopeMoveFastHintZ;
    this.acetGyroscopeOriginalX = acetGyroscopeOriginalX;
    this.acetGyroscopeOriginalY = acetGyroscopeOriginalY;
    this.acetGyroscopeOriginalZ = acetGyroscopeOriginalZ;
    this.acetLinearAccelerationDealX = acetLinearAccelerationDealX;
    this.acetLinearAccelerationDealY = acetLinearAccelerationDealY;
    this.acetLinearAccelerationDealZ = acetLinearAccelerationDealZ;
    this.acetLinearAccelerationMoveFastHintX = acetLinearAccelerationMoveFastHintX;
    this.acetLinearAccelerationMoveFastHintY = acetLinearAccelerationMoveFastHintY;
    this.acetLinearAccelerationMoveFastHintZ = acetLinearAccelerationMoveFastHintZ;
    this.acetLinearAccelerationOriginalX = acetLinearAccelerationOriginalX;
    this.acetLinearAccelerationOriginalY = acetLinearAccelerationOriginalY;
    this.acetLinearAccelerationOriginalZ = acetLinearAccelerationOriginalZ;
    this.actvCancel = actvCancel;
  }

  @NonNull
  public static DialogAutoTakeParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAutoTakeParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding, not root, is returned.
    return ViewDataBinding.<DialogAutoTakeParamAdjustBinding>inflateInternal(inflater, R.layout.dialog_auto_take_param_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoTakeParamAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add binding.getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogAutoTakeParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout params unresolved until the view is placed.
    return ViewDataBinding.<DialogAutoTakeParamAdjustBinding>inflateInternal(inflater, R.layout.dialog_auto_take_param_adjust, null, false, component);
  }

  public static DialogAutoTakeParamAdjustBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_auto_take_param_adjust layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogAutoTakeParamAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for this layout id; the cast assumes it matches this class.
    return (DialogAutoTakeParamAdjustBinding)bind(component, view, R.layout.dialog_auto_take_param_adjust);
  }
}
