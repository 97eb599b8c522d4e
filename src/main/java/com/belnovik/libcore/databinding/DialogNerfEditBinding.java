/*
 * Holds typed, final references to the nine views of the dialog_nerf_edit layout, with static
 * inflate and bind entry points that produce a concrete binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_nerf_edit, either under a parent or with a
 * null parent. The bind overloads wrap an already inflated view through the base bind with the
 * same id. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Abstract with a protected constructor, so instances come from inflate or bind.
 */
public abstract class DialogNerfEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetModelName;

  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final LinearLayoutCompat cvModelNameAndLabel;

  @NonNull
  public final CardView cvRootView;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final AppCompatImageView ivLabelInputClear;

  @NonNull
  public final android.widget.LinearLayout llBsDialog;

  @NonNull
  public final ConstraintLayout rlEtActionModelName;

  @NonNull
  public final View viewCover;

  /**
   * Stores the nine views a subclass passes in. Three arguments share the AppCompatImageView and
   * LinearLayout families, so the caller's order must match this parameter list exactly.
   */
  protected DialogNerfEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetModelName, AppCompatImageView acivClearInput,
      LinearLayoutCompat cvModelNameAndLabel, CardView cvRootView, FrameLayout flBottomView,
      AppCompatImageView ivLabelInputClear, android.widget.LinearLayout llBsDialog,
      ConstraintLayout rlEtActionModelName, View viewCover) {
    // The base class sizes its observed-field listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetModelName = acetModelName;
    this.acivClearInput = acivClearInput;
    this.cvModelNameAndLabel = cvModelNameAndLabel;
    this.cvRootView = cvRootView;
    this.flBottomView = flBottomView;
    this.ivLabelInputClear = ivLabelInputClear;
    this.llBsDialog = llBsDialog;
    this.rlEtActionModelName = rlEtActionModelName;
    this.viewCover = viewCover;
  }

  /**
   * Uses parent's layout params for the root, and adds the root to parent only when attachToParent
   * is true.
   */
  @NonNull
  public static DialogNerfEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNerfEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogNerfEditBinding>inflateInternal(inflater, R.layout.dialog_nerf_edit, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNerfEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the caller must attach the root itself.
   */
  @NonNull
  @Deprecated
  public static DialogNerfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNerfEditBinding>inflateInternal(inflater, R.layout.dialog_nerf_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_nerf_edit, using the default component.
   */
  public static DialogNerfEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNerfEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (DialogNerfEditBinding)bind(component, view, R.layout.dialog_nerf_edit);
  }
}
