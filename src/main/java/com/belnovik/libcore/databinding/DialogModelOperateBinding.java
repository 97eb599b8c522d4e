/*
 * Holds typed, final references to the views of the dialog_model_operate layout, plus the static
 * entry points that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_model_operate. Every bind overload ends in
 * the base class bind with that same layout id. Either way the caller gets a concrete subclass
 * instance whose constructor has already filled every field. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so the two forms share one path.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Abstract with a protected constructor, so callers get instances through inflate or bind rather
 * than with new.
 */
public abstract class DialogModelOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivEditModelInfo;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final AppCompatTextView actvTagName;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clProperties;

  @NonNull
  public final ConstraintLayout clReUpload;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clSaveToPhotos;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvModelPreview;

  @NonNull
  public final LinearLayoutCompat llCombineAction;

  @NonNull
  public final View viewBottomFakeView;

  @NonNull
  public final View viewIndicatorBeforeReUpload;

  @NonNull
  public final View viewIndicatorBeforeSaveToPhotos;

  @NonNull
  public final View viewLine;

  /**
   * Stores each view the subclass passes in. The argument order must match the order in which the
   * subclass casts its slots. Swapping two arguments of the same type would still compile but
   * would point a field at the wrong view.
   */
  protected DialogModelOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivEditModelInfo, AppCompatImageView acivModelPreview,
      AppCompatTextView actvModelName, AppCompatTextView actvTagName, ConstraintLayout clDelete,
      ConstraintLayout clProperties, ConstraintLayout clReUpload, ConstraintLayout clRootView,
      ConstraintLayout clSaveToPhotos, CardView cvContent, CardView cvModelPreview,
      LinearLayoutCompat llCombineAction, View viewBottomFakeView, View viewIndicatorBeforeReUpload,
      View viewIndicatorBeforeSaveToPhotos, View viewLine) {
    // The base class sizes its storage for observed-field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivEditModelInfo = acivEditModelInfo;
    this.acivModelPreview = acivModelPreview;
    this.actvModelName = actvModelName;
    this.actvTagName = actvTagName;
    this.clDelete = clDelete;
    this.clProperties = clProperties;
    this.clReUpload = clReUpload;
    this.clRootView = clRootView;
    this.clSaveToPhotos = clSaveToPhotos;
    this.cvContent = cvContent;
    this.cvModelPreview = cvModelPreview;
    this.llCombineAction = llCombineAction;
    this.viewBottomFakeView = viewBottomFakeView;
    this.viewIndicatorBeforeReUpload = viewIndicatorBeforeReUpload;
    this.viewIndicatorBeforeSaveToPhotos = viewIndicatorBeforeSaveToPhotos;
    this.viewLine = viewLine;
  }

  /**
   * Inflates with parent so the root gets parent's layout params, as with LayoutInflater.inflate.
   * When attachToParent is true, the root is also added to parent.
   */
  @NonNull
  public static DialogModelOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogModelOperateBinding>inflateInternal(inflater, R.layout.dialog_model_operate, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static DialogModelOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModelOperateBinding>inflateInternal(inflater, R.layout.dialog_model_operate, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_model_operate, using the default component.
   */
  public static DialogModelOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (DialogModelOperateBinding)bind(component, view, R.layout.dialog_model_operate);
  }
}
