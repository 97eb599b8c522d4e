package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

import top.quanotra.mkbaselib.widget.imageviewer.view.helper.FingerDragHelper;
import top.quanotra.mkbaselib.widget.imageviewer.view.helper.SubsamplingScaleImageViewDragClose;
import top.quanotra.mkbaselib.widget.imageviewer.view.photoview.PhotoView;

/**
 * Binding for R.layout.fragment_preview_image_new. The class is abstract, so instances come only
 * from the static inflate and bind methods below. Those return whatever ViewDataBinding builds for
 * that layout id.
 */
public abstract class FragmentPreviewImageNewBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so the layout has to keep a view for each one.
   * Removing a view from the layout means removing its field and constructor parameter together.
   */
  @NonNull
  public final PhotoView animView;

  @NonNull
  public final FingerDragHelper fingerDragHelper;

  @NonNull
  public final SubsamplingScaleImageViewDragClose staticView;

  /**
   * Views arrive by position. animView, fingerDragHelper and staticView have distinct types, so
   * passing them in the wrong order fails to compile instead of silently swapping views.
   */
  protected FragmentPreviewImageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView animView, FingerDragHelper fingerDragHelper,
      SubsamplingScaleImageViewDragClose staticView) {
    // Java requires the superclass call first. _localFieldCount goes to ViewDataBinding unchanged,
    // and this class declares no observable fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.fingerDragHelper = fingerDragHelper;
    this.staticView = staticView;
  }

  /**
   * Prefer this overload when a parent exists. Even with attachToRoot false, root lets the
   * layout's top-level layout_ attributes become LayoutParams.
   */
  @NonNull
  public static FragmentPreviewImageNewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentPreviewImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here, so this is the only line that ties the class to
    // R.layout.fragment_preview_image_new.
    return ViewDataBinding.<FragmentPreviewImageNewBinding>inflateInternal(inflater, R.layout.fragment_preview_image_new, root, attachToRoot, bindingComponent);
  }

  /**
   * This passes no parent, so the top-level layout_width and layout_height of the layout are not
   * applied. Use the three-argument form when the view will be added to a container.
   */
  @NonNull
  public static FragmentPreviewImageNewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentPreviewImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPreviewImageNewBinding>inflateInternal(inflater, R.layout.fragment_preview_image_new, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated fragment_preview_image_new, not a child inside it.
   */
  @NonNull
  public static FragmentPreviewImageNewBinding bind(@NonNull View view) {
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
  public static FragmentPreviewImageNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding built for this layout id is this class. The Object component is
    // handed on without any type check here.
    return (FragmentPreviewImageNewBinding)bind(bindingComponent, view, R.layout.fragment_preview_image_new);
  }
}
