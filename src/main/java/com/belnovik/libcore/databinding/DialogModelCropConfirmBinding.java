/*
 * Gives typed access to the sixteen views of dialog_model_crop_confirm, kept in final fields that
 * a concrete subclass fills once through the protected constructor. The views include four
 * ConstraintLayouts, five image views, four text views and three plain Views. inflate builds the
 * tree from the layout, and bind attaches to one that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * hand R.layout.dialog_model_crop_confirm to ViewDataBinding.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class DialogModelCropConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivSwitch;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvConfirm;

  /**
   * Typed as a plain View, so only base View methods are reachable through this field; the same
   * holds for fillLine and viewBottomFakeView.
   */
  @NonNull
  public final View bottomInsetView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clFillTheCrop;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout fillLayout;

  @NonNull
  public final View fillLine;

  @NonNull
  public final AppCompatImageView ivActionSwitch;

  @NonNull
  public final AppCompatImageView ivFillHint;

  @NonNull
  public final AppCompatImageView ivRebakeHint;

  @NonNull
  public final AppCompatImageView ivRebakeSwitch;

  @NonNull
  public final View viewBottomFakeView;

  /**
   * Sixteen views arrive in one fixed order, and many share a type. clFillTheCrop, clRoot,
   * contentLayout and fillLayout are consecutive ConstraintLayout parameters, so a subclass
   * passing two of them swapped compiles and silently wires each field to the other view.
   */
  protected DialogModelCropConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivSwitch, AppCompatTextView actvCancel,
      AppCompatTextView actvConfirm, View bottomInsetView, AppCompatTextView btnCancel,
      AppCompatTextView btnConfirm, ConstraintLayout clFillTheCrop, ConstraintLayout clRoot,
      ConstraintLayout contentLayout, ConstraintLayout fillLayout, View fillLine,
      AppCompatImageView ivActionSwitch, AppCompatImageView ivFillHint,
      AppCompatImageView ivRebakeHint, AppCompatImageView ivRebakeSwitch, View viewBottomFakeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivSwitch = acivSwitch;
    this.actvCancel = actvCancel;
    this.actvConfirm = actvConfirm;
    this.bottomInsetView = bottomInsetView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clFillTheCrop = clFillTheCrop;
    this.clRoot = clRoot;
    this.contentLayout = contentLayout;
    this.fillLayout = fillLayout;
    this.fillLine = fillLine;
    this.ivActionSwitch = ivActionSwitch;
    this.ivFillHint = ivFillHint;
    this.ivRebakeHint = ivRebakeHint;
    this.ivRebakeSwitch = ivRebakeSwitch;
    this.viewBottomFakeView = viewBottomFakeView;
  }

  @NonNull
  public static DialogModelCropConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModelCropConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModelCropConfirmBinding>inflateInternal(inflater, R.layout.dialog_model_crop_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModelCropConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModelCropConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached anywhere.
    return ViewDataBinding.<DialogModelCropConfirmBinding>inflateInternal(inflater, R.layout.dialog_model_crop_confirm, null, false, component);
  }

  public static DialogModelCropConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelCropConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (DialogModelCropConfirmBinding)bind(component, view, R.layout.dialog_model_crop_confirm);
  }
}
