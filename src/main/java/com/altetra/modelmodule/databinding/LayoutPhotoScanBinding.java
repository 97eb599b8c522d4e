/*
 * Gives typed, final access to the views of the layout_photo_scan layout: image views, a camera
 * container FrameLayout, a CardView, a ProgressBar and two widgets from this module. Callers get
 * an instance from a static inflate or bind method. ViewDataBinding and DataBindingUtil then
 * create a concrete subclass, which feeds the views to the protected constructor in parameter
 * order. The deprecated overloads take an explicit binding component, and the plain ones pass
 * DataBindingUtil's default component and delegate to them.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.widget.ScanPhotoProgress;
import com.altetra.modelmodule.widget.StartScanCircleProgress;

import com.altetra.modelmodule.R;

public abstract class LayoutPhotoScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivStart;

  @NonNull
  public final StartScanCircleProgress acivStart2;

  @NonNull
  public final View flashCover;

  @NonNull
  public final AppCompatImageView imageTakeHinter;

  @NonNull
  public final CardView imageTakeHinterLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView p3dToggle;

  @NonNull
  public final AppCompatTextView shutterDone;

  /**
   * takeCameraContainer is typed as a FrameLayout, so children can be added to it without a cast.
   */
  @NonNull
  public final FrameLayout takeCameraContainer;

  @NonNull
  public final ScanPhotoProgress takeCountHinter;

  /**
   * timerProgress is a plain ProgressBar, so its value is driven through the ProgressBar API.
   */
  @NonNull
  public final ProgressBar timerProgress;

  @NonNull
  public final AppCompatImageView tutorialTip;

  /**
   * Five parameters (acivStart, imageTakeHinter, ivBack, p3dToggle, tutorialTip) are
   * AppCompatImageView. A subclass that passes them out of order still compiles but binds the
   * wrong views, so the order must match the declared parameters exactly.
   */
  protected LayoutPhotoScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivStart,
      StartScanCircleProgress acivStart2,
      View flashCover,
      AppCompatImageView imageTakeHinter,
      CardView imageTakeHinterLayout,
      AppCompatImageView ivBack,
      AppCompatImageView p3dToggle,
      AppCompatTextView shutterDone,
      FrameLayout takeCameraContainer,
      ScanPhotoProgress takeCountHinter,
      ProgressBar timerProgress,
      AppCompatImageView tutorialTip) {
    // The superclass must receive the component, root and local field count before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivStart = acivStart;
    this.acivStart2 = acivStart2;
    this.flashCover = flashCover;
    this.imageTakeHinter = imageTakeHinter;
    this.imageTakeHinterLayout = imageTakeHinterLayout;
    this.ivBack = ivBack;
    this.p3dToggle = p3dToggle;
    this.shutterDone = shutterDone;
    this.takeCameraContainer = takeCameraContainer;
    this.takeCountHinter = takeCountHinter;
    this.timerProgress = timerProgress;
    this.tutorialTip = tutorialTip;
  }

  /**
   * When attachToRoot is true the new view joins root. When false, root only lends layout
   * parameters and the caller attaches the view later.
   */
  @NonNull
  public static LayoutPhotoScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_photo_scan and returns the binding created for it.
    return ViewDataBinding.<LayoutPhotoScanBinding>inflateInternal(inflater, R.layout.layout_photo_scan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPhotoScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached and gets no parent layout parameters; add
    // getRoot() to a container before it can show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoScanBinding>inflateInternal(inflater, R.layout.layout_photo_scan, null, false, component);
  }

  /**
   * Use this for a hierarchy already inflated from layout_photo_scan; nothing new is inflated.
   */
  public static LayoutPhotoScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhotoScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding DataBindingUtil builds. The shared bind method returns
    // ViewDataBinding, hence the cast.
    return (LayoutPhotoScanBinding)bind(component, view, R.layout.layout_photo_scan);
  }
}
