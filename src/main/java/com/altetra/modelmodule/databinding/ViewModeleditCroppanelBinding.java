package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.RotationSeekBar;
import com.belnovik.libcore.widget.operate.LoopScaleView;
import com.altetra.modelmodule.R;

/**
 * Binding for R.layout.view_modeledit_croppanel. The class is abstract, so instances come only
 * through the static inflate and bind methods.
 */
public abstract class ViewModeleditCroppanelBinding extends ViewDataBinding {
  /**
   * All twelve view fields are final and non-null. The layout must keep every one of these views,
   * and removing one means removing its field and constructor parameter together.
   */
  @NonNull
  public final AppCompatTextView cropCancelBtn;

  @NonNull
  public final AppCompatTextView cropDegree;

  @NonNull
  public final AppCompatTextView cropDoneBtn;

  @NonNull
  public final AppCompatImageView cropDoubletapIcon;

  /**
   * cropDoubletapIndicator is typed as plain View, so any view type in the layout fits this field.
   */
  @NonNull
  public final View cropDoubletapIndicator;

  @NonNull
  public final ConstraintLayout cropDoubletapLy;

  @NonNull
  public final AppCompatTextView cropDoubletapOk;

  @NonNull
  public final ConstraintLayout cropLyMove;

  /**
   * LoopScaleView and RotationSeekBar come from com.belnovik.libcore.widget. The layout must use those
   * classes, or subclasses of them, for these field types to hold.
   */
  @NonNull
  public final LoopScaleView cropMoveBoundary;

  @NonNull
  public final LinearLayoutCompat cropPanel;

  @NonNull
  public final AppCompatTextView cropResetBtn;

  @NonNull
  public final RotationSeekBar cropRotateSeekbar;

  /**
   * Views are passed strictly by position. There are five AppCompatTextView parameters
   * (cropCancelBtn, cropDegree, cropDoneBtn, cropDoubletapOk, cropResetBtn) and two
   * ConstraintLayout parameters, and cropDoubletapIndicator accepts any View. Reordering any of
   * them compiles but wires fields to the wrong views.
   */
  protected ViewModeleditCroppanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cropCancelBtn, AppCompatTextView cropDegree,
      AppCompatTextView cropDoneBtn, AppCompatImageView cropDoubletapIcon,
      View cropDoubletapIndicator, ConstraintLayout cropDoubletapLy,
      AppCompatTextView cropDoubletapOk, ConstraintLayout cropLyMove, LoopScaleView cropMoveBoundary,
      LinearLayoutCompat cropPanel, AppCompatTextView cropResetBtn,
      RotationSeekBar cropRotateSeekbar) {
    // Java requires the superclass call first. _localFieldCount is handed to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, in parameter order. Keep this list in step with the
    // signature above.
    this.cropCancelBtn = cropCancelBtn;
    this.cropDegree = cropDegree;
    this.cropDoneBtn = cropDoneBtn;
    this.cropDoubletapIcon = cropDoubletapIcon;
    this.cropDoubletapIndicator = cropDoubletapIndicator;
    this.cropDoubletapLy = cropDoubletapLy;
    this.cropDoubletapOk = cropDoubletapOk;
    this.cropLyMove = cropLyMove;
    this.cropMoveBoundary = cropMoveBoundary;
    this.cropPanel = cropPanel;
    this.cropResetBtn = cropResetBtn;
    this.cropRotateSeekbar = cropRotateSeekbar;
  }

  /**
   * Use this overload when a parent exists. root supplies LayoutParams for the panel's top element
   * even when attachToRoot is false.
   */
  @NonNull
  public static ViewModeleditCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library that are
   * only generated when data binding is enabled. They can be used by external libraries that
   * doesn't depend on data binding library.
   * You can pass DataBindingUtil.getDefaultComponent() as bindingComponent if you don't have one.
   * The default component is not guaranteed to be an instance of the generated
   * DataBindingComponent and will cause a ClassCastException if not instantiated through
   * DataBindungUtil.
   * If you want to pass null, which may be a valid value for some projects, explicitly cast null
   * to DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The root ViewGroup, or null if not attaching to a parent
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   *          If false, root is only used to create the correct subclass of LayoutParams for the root View
   * @param bindingComponent The DataBindingComponent to use for data binding
   * @return The new instance of the binding class based on the wrapped View
   */
  @Deprecated
  @NonNull
  public static ViewModeleditCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here. This is the single link to
    // R.layout.view_modeledit_croppanel.
    return ViewDataBinding.<ViewModeleditCroppanelBinding>inflateInternal(inflater, R.layout.view_modeledit_croppanel, root, attachToRoot, bindingComponent);
  }

  /**
   * With a null root, the panel's top-level layout_width and layout_height are not applied.
   */
  @NonNull
  public static ViewModeleditCroppanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library that are
   * only generated when data binding is enabled. They can be used by external libraries that
   * doesn't depend on data binding library.
   * You can pass DataBindingUtil.getDefaultComponent() as bindingComponent if you don't have one.
   * The default component is not guaranteed to be an instance of the generated
   * DataBindingComponent and will cause a ClassCastException if not instantiated through
   * DataBindungUtil.
   * If you want to pass null, which may be a valid value for some projects, explicitly cast null
   * to DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the View
   * @param bindingComponent The DataBindingComponent to use for data binding
   * @return The new instance of the binding class based on the wrapped View
   */
  @Deprecated
  @NonNull
  public static ViewModeleditCroppanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewModeleditCroppanelBinding>inflateInternal(inflater, R.layout.view_modeledit_croppanel, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated view_modeledit_croppanel.
   */
  @NonNull
  public static ViewModeleditCroppanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library that are
   * only generated when data binding is enabled. They can be used by external libraries that
   * doesn't depend on data binding library.
   * You can pass DataBindingUtil.getDefaultComponent() as bindingComponent if you don't have one.
   * The default component is not guaranteed to be an instance of the generated
   * DataBindingComponent and will cause a ClassCastException if not instantiated through
   * DataBindungUtil.
   * If you want to pass null, which may be a valid value for some projects, explicitly cast null
   * to DataBindingComponent.
   * @param view The view to bind.
   * @param bindingComponent The DataBindingComponent to use for data binding
   * @return The new instance of the binding class based on the wrapped View
   */
  @Deprecated
  @NonNull
  public static ViewModeleditCroppanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the binding built for this layout id is this class.
    return (ViewModeleditCroppanelBinding)bind(bindingComponent, view, R.layout.view_modeledit_croppanel);
  }
}
