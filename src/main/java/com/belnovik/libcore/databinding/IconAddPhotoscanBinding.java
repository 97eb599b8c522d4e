/*
 * Gives typed access to three container views of R.layout.icon_add_photoscan: one LinearLayout and
 * two ConstraintLayouts. inflate builds the layout and bind wraps a root that already exists. Both
 * go through ViewDataBinding, which creates the concrete subclass and sets these final fields once
 * through the protected constructor.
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
 * Typed holder for R.layout.icon_add_photoscan, one field per view with an id.
 */
public abstract class IconAddPhotoscanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAction1Photoscan;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2Takephoto;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2Uploadlocal;

  /**
   * Views arrive in field name order. The two ConstraintLayout parameters share a type, so a
   * subclass passing them swapped would still compile.
   */
  protected IconAddPhotoscanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llAction1Photoscan,
      androidx.constraintlayout.widget.ConstraintLayout llAction2Takephoto,
      androidx.constraintlayout.widget.ConstraintLayout llAction2Uploadlocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction1Photoscan = llAction1Photoscan;
    this.llAction2Takephoto = llAction2Takephoto;
    this.llAction2Uploadlocal = llAction2Uploadlocal;
  }

  /**
   * A non-null root with attachToRoot false lends layout parameters to the inflated root without
   * adding it as a child.
   */
  @NonNull
  public static IconAddPhotoscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddPhotoscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconAddPhotoscanBinding>inflateInternal(inflater, R.layout.icon_add_photoscan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static IconAddPhotoscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddPhotoscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconAddPhotoscanBinding>inflateInternal(inflater, R.layout.icon_add_photoscan, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.icon_add_photoscan; the result is cast to
   * this type.
   */
  public static IconAddPhotoscanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconAddPhotoscanBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconAddPhotoscanBinding)bind(component, view, R.layout.icon_add_photoscan);
  }
}
