package com.altetra.modelmodule.databinding;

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

import com.altetra.modelmodule.R;

/**
 * Binding for R.layout.item_uploadprogress_banner_img. The class is abstract, so instances come
 * only through the static inflate and bind methods.
 */
public abstract class ItemUploadprogressBannerImgBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. The layout must keep all four views, and removing one
   * means removing its field and constructor parameter too.
   */
  @NonNull
  public final AppCompatImageView uploadprogressDefaultimg;

  @NonNull
  public final AppCompatImageView uploadprogressImg;

  @NonNull
  public final ConstraintLayout uploadprogressRoot;

  @NonNull
  public final AppCompatTextView uploadprogressText;

  /**
   * Views are passed by position. uploadprogressDefaultimg and uploadprogressImg are both
   * AppCompatImageView and sit next to each other. Swapping those two arguments still compiles but
   * binds each field to the other view.
   */
  protected ItemUploadprogressBannerImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView uploadprogressDefaultimg,
      AppCompatImageView uploadprogressImg, ConstraintLayout uploadprogressRoot,
      AppCompatTextView uploadprogressText) {
    // The superclass call must run first. _localFieldCount reaches ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and never again. Being final, the fields always point at the views from
    // the constructor.
    this.uploadprogressDefaultimg = uploadprogressDefaultimg;
    this.uploadprogressImg = uploadprogressImg;
    this.uploadprogressRoot = uploadprogressRoot;
    this.uploadprogressText = uploadprogressText;
  }

  /**
   * Use this overload when the item has a parent. root is used for LayoutParams of the top element
   * even with attachToRoot false.
   */
  @NonNull
  public static ItemUploadprogressBannerImgBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemUploadprogressBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path funnels here. Changing the layout id here changes it for all overloads.
    return ViewDataBinding.<ItemUploadprogressBannerImgBinding>inflateInternal(inflater, R.layout.item_uploadprogress_banner_img, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is passed, so the top element's layout_width and layout_height are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ItemUploadprogressBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemUploadprogressBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUploadprogressBannerImgBinding>inflateInternal(inflater, R.layout.item_uploadprogress_banner_img, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated item_uploadprogress_banner_img.
   */
  @NonNull
  public static ItemUploadprogressBannerImgBinding bind(@NonNull View view) {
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
  public static ItemUploadprogressBannerImgBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding built for this layout id is this class. A view inflated
    // from another layout is not covered by this assumption.
    return (ItemUploadprogressBannerImgBinding)bind(bindingComponent, view, R.layout.item_uploadprogress_banner_img);
  }
}
