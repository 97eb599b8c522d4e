/*
 * Exposes nine views of the activity_model_other_export_option layout as final, non-null fields,
 * covering image views, text views, a MultiActionTextView, a ConstraintLayout and a FrameLayout.
 * Callers get an instance in one of two ways: one of four inflate overloads builds the layout, or
 * bind wraps a view that is already inflated. Each path reaches ViewDataBinding, which chooses the
 * concrete subclass for the layout id and passes the located views into the protected constructor.
 * After that the fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

public abstract class ActivityModelOtherExportOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivActionCopyUrl;

  /**
   * Despite its prefix, this field is an AppCompatTextView, so text setters apply to it and image
   * setters do not.
   */
  @NonNull
  public final AppCompatTextView acivModelDownloadLink;

  @NonNull
  public final MultiActionTextView actvWebUseIntroduce;

  @NonNull
  public final ConstraintLayout animView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivOr;

  @NonNull
  public final AppCompatTextView tvExportLink;

  @NonNull
  public final AppCompatTextView btnCopyExportLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Three AppCompatTextView parameters sit side by side at the end. A subclass that swaps them
   * still compiles, but it wires the wrong views into tvExportLink, btnCopyExportLink and tvTitle,
   * so keep argument order and field order in step.
   */
  protected ActivityModelOtherExportOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivActionCopyUrl,
      AppCompatTextView acivModelDownloadLink, MultiActionTextView actvWebUseIntroduce,
      ConstraintLayout animView, FrameLayout flToolbar, AppCompatImageView ivOr,
      AppCompatTextView tvExportLink, AppCompatTextView btnCopyExportLink,
      AppCompatTextView tvTitle) {
    // Must run first, because ViewDataBinding records the root and the observed-field count before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivActionCopyUrl = acivActionCopyUrl;
    this.acivModelDownloadLink = acivModelDownloadLink;
    this.actvWebUseIntroduce = actvWebUseIntroduce;
    this.animView = animView;
    this.flToolbar = flToolbar;
    this.ivOr = ivOr;
    this.tvExportLink = tvExportLink;
    this.btnCopyExportLink = btnCopyExportLink;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityModelOtherExportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers who never register one need no extra setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelOtherExportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null. The returned binding still refers to the
    // inflated layout's own root, not to root.
    return ViewDataBinding.<ActivityModelOtherExportOptionBinding>inflateInternal(inflater, R.layout.activity_model_other_export_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelOtherExportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelOtherExportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller decides where the returned tree goes, for
    // example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityModelOtherExportOptionBinding>inflateInternal(inflater, R.layout.activity_model_other_export_option, null, false, component);
  }

  public static ActivityModelOtherExportOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelOtherExportOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the subclass through the layout id. A view from a different layout does not yield this
    // type, and the cast then fails.
    return (ActivityModelOtherExportOptionBinding)bind(component, view, R.layout.activity_model_other_export_option);
  }
}
