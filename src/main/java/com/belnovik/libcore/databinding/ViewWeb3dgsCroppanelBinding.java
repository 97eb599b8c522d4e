/*
 * Exposes the crop panel layout as typed fields. These are three RTextView buttons, three nested
 * bindings for the sphere, plane and brush sub-layouts, invert and delete image buttons, reset,
 * done and cancel text views, and a LinearLayout container. The nested fields are bindings rather
 * than views, so callers reach a sub-layout's controls through them, for example planeLayout.xBtn.
 * All inflate overloads end in inflateInternal with R.layout.view_web3dgs_croppanel, and all bind
 * overloads end in ViewDataBinding.bind with the same id. The subclass sets every final field once
 * in its constructor.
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
 * Typed holder for R.layout.view_web3dgs_croppanel, one field per view with an id.
 */
public abstract class ViewWeb3dgsCroppanelBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView brushBtn;

  /**
   * Holds the binding of the included brush layout. Its root view is reached through getRoot() and
   * its seek bar through its own field.
   */
  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsCropBrushBinding brushLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cropDeleteBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cropInvertBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView doneBtn;

  @NonNull
  public final android.widget.LinearLayout layout2btnsLy;

  @NonNull
  public final com.ruffian.library.widget.RTextView planeBtn;

  /**
   * Like brushLayout, this is a nested binding whose controls are fields of its own, such as xBtn,
   * yBtn and zBtn.
   */
  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsCropPlaneBinding planeLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView resetBtn;

  @NonNull
  public final com.ruffian.library.widget.RTextView sphereBtn;

  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsCropSphereBinding sphereLayout;

  /**
   * The twelve parameters come in field-name order, and the subclass picks each one from its slot
   * array. Adding a view therefore means changing this signature, the field list and the
   * subclass's cast list together.
   */
  protected ViewWeb3dgsCroppanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView brushBtn,
      com.belnovik.libcore.databinding.ViewWeb3dgsCropBrushBinding brushLayout,
      androidx.appcompat.widget.AppCompatTextView cancelBtn,
      androidx.appcompat.widget.AppCompatImageView cropDeleteBtn,
      androidx.appcompat.widget.AppCompatImageView cropInvertBtn,
      androidx.appcompat.widget.AppCompatTextView doneBtn,
      android.widget.LinearLayout layout2btnsLy,
      com.ruffian.library.widget.RTextView planeBtn,
      com.belnovik.libcore.databinding.ViewWeb3dgsCropPlaneBinding planeLayout,
      androidx.appcompat.widget.AppCompatTextView resetBtn,
      com.ruffian.library.widget.RTextView sphereBtn,
      com.belnovik.libcore.databinding.ViewWeb3dgsCropSphereBinding sphereLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brushBtn = brushBtn;
    this.brushLayout = brushLayout;
    this.cancelBtn = cancelBtn;
    this.cropDeleteBtn = cropDeleteBtn;
    this.cropInvertBtn = cropInvertBtn;
    this.doneBtn = doneBtn;
    this.layout2btnsLy = layout2btnsLy;
    this.planeBtn = planeBtn;
    this.planeLayout = planeLayout;
    this.resetBtn = resetBtn;
    this.sphereBtn = sphereBtn;
    this.sphereLayout = sphereLayout;
  }

  @NonNull
  public static ViewWeb3dgsCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsCroppanelBinding>inflateInternal(inflater, R.layout.view_web3dgs_croppanel, root, attachToRoot, component);
  }

  /**
   * Passes no root and attachToRoot false, so the returned root is detached and the caller adds it
   * to a parent.
   */
  @NonNull
  public static ViewWeb3dgsCroppanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsCroppanelBinding>inflateInternal(inflater, R.layout.view_web3dgs_croppanel, null, false, component);
  }

  public static ViewWeb3dgsCroppanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a croppanel layout for the cast to the typed binding to hold.
   */
  @Deprecated
  public static ViewWeb3dgsCroppanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWeb3dgsCroppanelBinding)bind(component, view, R.layout.view_web3dgs_croppanel);
  }
}
