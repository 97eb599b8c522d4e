/*
 * Holds typed, final references to the views of the layout_ar_scan layout, so callers reach each
 * widget through a field instead of looking it up by id. Instances come only from the static
 * inflate and bind methods. These hand the work to ViewDataBinding and DataBindingUtil, which
 * build a concrete subclass that passes each view into the protected constructor. The deprecated
 * overloads take an explicit binding component. The others supply DataBindingUtil's default
 * component and delegate to them.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.ar.sdk.ARCaptureView;
import com.altetra.modelmodule.widget.ScanPhotoProgress;
import com.altetra.modelmodule.widget.StartScanCircleProgress;

import com.altetra.modelmodule.R;

public abstract class LayoutArScanBinding extends ViewDataBinding {
  @NonNull
  public final StartScanCircleProgress acivStart2Ar;

  @NonNull
  public final AppCompatImageView acivStartAr;

  @NonNull
  public final ARCaptureView arCaptureView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final View flashMask;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final CardView layoutThumbnail;

  @NonNull
  public final ScanPhotoProgress photoCounter;

  /**
   * The superclass first records the component, the root view and the number of observed local
   * fields, then each view lands in its field. acivStartAr, ivBack, ivThumbnail and ivTutorial
   * share the type AppCompatImageView, so a subclass that swaps two of them still compiles but
   * wires the wrong widget.
   */
  protected LayoutArScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StartScanCircleProgress acivStart2Ar,
      AppCompatImageView acivStartAr,
      ARCaptureView arCaptureView,
      AppCompatTextView btnNext,
      View flashMask,
      AppCompatImageView ivBack,
      AppCompatImageView ivThumbnail,
      AppCompatImageView ivTutorial,
      CardView layoutThumbnail,
      ScanPhotoProgress photoCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivStart2Ar = acivStart2Ar;
    this.acivStartAr = acivStartAr;
    this.arCaptureView = arCaptureView;
    this.btnNext = btnNext;
    this.flashMask = flashMask;
    this.ivBack = ivBack;
    this.ivThumbnail = ivThumbnail;
    this.ivTutorial = ivTutorial;
    this.layoutThumbnail = layoutThumbnail;
    this.photoCounter = photoCounter;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and the caller must add the view to a parent itself.
   */
  @NonNull
  public static LayoutArScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_ar_scan and returns the binding built for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<LayoutArScanBinding>inflateInternal(inflater, R.layout.layout_ar_scan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor given parent layout parameters;
    // the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutArScanBinding>inflateInternal(inflater, R.layout.layout_ar_scan, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already came from layout_ar_scan instead of inflating a new one.
   */
  public static LayoutArScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view. The cast is needed
    // because the shared bind method returns the base ViewDataBinding type.
    return (LayoutArScanBinding)bind(component, view, R.layout.layout_ar_scan);
  }
}
