/*
 * Holds typed, final references to the 16 views of the dialog_nerf_operate layout, with static
 * inflate and bind entry points. The inflate overloads pass R.layout.dialog_nerf_operate to
 * ViewDataBinding.inflateInternal. The bind overloads pass the same id to the base bind. In both
 * cases the concrete subclass casts the collected views and hands them to the protected
 * constructor. Overloads without a component forward DataBindingUtil.getDefaultComponent(), so the
 * deprecated component forms carry the real work.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or bind.
 */
public abstract class DialogNerfOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivEditModelInfo;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final AppCompatTextView actvTagName;

  /**
   * A ConstraintLayout found by its cl_content id, separate from clRootView, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvModelPreview;

  /**
   * One of five AppCompatTextView fields, so its view's id must stay unique in the layout or
   * another text view would be bound here.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final View viewBottomFakeView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNavBarSpace;

  /**
   * Stores the 16 views passed by the subclass. Five are AppCompatTextView and three are plain
   * View, so swapping two of the same type would compile and bind the wrong view.
   */
  protected DialogNerfOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivEditModelInfo, AppCompatImageView acivModelPreview,
      AppCompatTextView actvModelName, AppCompatTextView actvTagName, ConstraintLayout clContent,
      ConstraintLayout clDelete, ConstraintLayout clRootView, CardView cvContent,
      CardView cvModelPreview, AppCompatTextView tvCancel, AppCompatTextView tvDelete,
      AppCompatTextView tvEdit, AppCompatTextView tvModelName, View viewBottomFakeView,
      View viewLine, View viewNavBarSpace) {
    // The base class sizes its observed-field listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivEditModelInfo = acivEditModelInfo;
    this.acivModelPreview = acivModelPreview;
    this.actvModelName = actvModelName;
    this.actvTagName = actvTagName;
    this.clContent = clContent;
    this.clDelete = clDelete;
    this.clRootView = clRootView;
    this.cvContent = cvContent;
    this.cvModelPreview = cvModelPreview;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvModelName = tvModelName;
    this.viewBottomFakeView = viewBottomFakeView;
    this.viewLine = viewLine;
    this.viewNavBarSpace = viewNavBarSpace;
  }

  /**
   * Gives the root parent's layout params, and adds it to parent only when attachToParent is true.
   */
  @NonNull
  public static DialogNerfOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNerfOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogNerfOperateBinding>inflateInternal(inflater, R.layout.dialog_nerf_operate, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNerfOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given container layout
   * params.
   */
  @NonNull
  @Deprecated
  public static DialogNerfOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNerfOperateBinding>inflateInternal(inflater, R.layout.dialog_nerf_operate, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_nerf_operate, using the default component.
   */
  public static DialogNerfOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNerfOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this type.
    return (DialogNerfOperateBinding)bind(component, view, R.layout.dialog_nerf_operate);
  }
}
