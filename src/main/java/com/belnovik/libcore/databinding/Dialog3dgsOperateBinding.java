/*
 * Typed access to nine views of the dialog_3dgs_operate layout: a preview image, a content
 * ConstraintLayout, a plain spacer View and six text views. The protected constructor stores each
 * view once, in final non-null fields, for a subclass that maps the tree. The static inflate and
 * bind overloads reach that subclass through inflateInternal or the inherited bind. The forms
 * without a component supply DataBindingUtil's default.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.dialog_3dgs_operate, one field per view with an id.
 */
public abstract class Dialog3dgsOperateBinding extends ViewDataBinding {
  /**
   * Final and non-null, like every field here: set once in the constructor and never null
   * afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView t3dgsAcivModelPreview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsCancel;

  /**
   * Typed as a ConstraintLayout, so its children can be reached without a cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout t3dgsContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsEdit;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final android.view.View t3dgsNavBarSpace;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsProperties;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsTvCreateTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView t3dgsTvName;

  /**
   * The nine view parameters follow field-name order, from t3dgsAcivModelPreview through
   * t3dgsTvName. A subclass must pass them in exactly this order.
   */
  protected Dialog3dgsOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView t3dgsAcivModelPreview,
      androidx.appcompat.widget.AppCompatTextView t3dgsCancel,
      androidx.constraintlayout.widget.ConstraintLayout t3dgsContent,
      androidx.appcompat.widget.AppCompatTextView t3dgsDelete,
      androidx.appcompat.widget.AppCompatTextView t3dgsEdit,
      android.view.View t3dgsNavBarSpace,
      androidx.appcompat.widget.AppCompatTextView t3dgsProperties,
      androidx.appcompat.widget.AppCompatTextView t3dgsTvCreateTime,
      androidx.appcompat.widget.AppCompatTextView t3dgsTvName) {
    // Base setup runs first, then each parameter is copied to its field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.t3dgsAcivModelPreview = t3dgsAcivModelPreview;
    this.t3dgsCancel = t3dgsCancel;
    this.t3dgsContent = t3dgsContent;
    this.t3dgsDelete = t3dgsDelete;
    this.t3dgsEdit = t3dgsEdit;
    this.t3dgsNavBarSpace = t3dgsNavBarSpace;
    this.t3dgsProperties = t3dgsProperties;
    this.t3dgsTvCreateTime = t3dgsTvCreateTime;
    this.t3dgsTvName = t3dgsTvName;
  }

  @NonNull
  public static Dialog3dgsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog3dgsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root sets the layout params. With attachToRoot true the view is added to it, and the binding
    // is still the return value.
    return ViewDataBinding.<Dialog3dgsOperateBinding>inflateInternal(inflater, R.layout.dialog_3dgs_operate, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog3dgsOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog3dgsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<Dialog3dgsOperateBinding>inflateInternal(inflater, R.layout.dialog_3dgs_operate, null, false, component);
  }

  public static Dialog3dgsOperateBinding bind(@NonNull View view) {
    // Default-component bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog3dgsOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_3dgs_operate.
    return (Dialog3dgsOperateBinding)bind(component, view, R.layout.dialog_3dgs_operate);
  }
}
