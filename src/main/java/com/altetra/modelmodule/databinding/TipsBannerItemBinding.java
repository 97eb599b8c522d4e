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
 * Binding for R.layout.tips_banner_item. It is abstract, so it is reached only through inflate or
 * bind.
 */
public abstract class TipsBannerItemBinding extends ViewDataBinding {
  /**
   * The field names carry the bannerUploadprogress prefix even though the layout is
   * tips_banner_item. The names follow the view ids in the layout, so renaming an id renames the
   * field.
   */
  @NonNull
  public final AppCompatImageView bannerUploadprogressImg;

  /**
   * All view fields are final and non-null. Each needs a matching view in the layout.
   */
  @NonNull
  public final ConstraintLayout bannerUploadprogressRoot;

  @NonNull
  public final AppCompatTextView bannerUploadprogressText;

  /**
   * Arguments are positional. The three views have distinct types, so a wrong order is a compile
   * error, not a silent swap.
   */
  protected TipsBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerUploadprogressImg, ConstraintLayout bannerUploadprogressRoot,
      AppCompatTextView bannerUploadprogressText) {
    // Java requires this call first. _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerUploadprogressImg = bannerUploadprogressImg;
    this.bannerUploadprogressRoot = bannerUploadprogressRoot;
    this.bannerUploadprogressText = bannerUploadprogressText;
  }

  /**
   * Use this overload when a parent exists. root gives the item's top element proper LayoutParams
   * even when attachToRoot is false.
   */
  @NonNull
  public static TipsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TipsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here. This is the only place naming R.layout.tips_banner_item for
    // inflation.
    return ViewDataBinding.<TipsBannerItemBinding>inflateInternal(inflater, R.layout.tips_banner_item, root, attachToRoot, bindingComponent);
  }

  /**
   * This passes a null root, so the layout's top-level layout_width and layout_height are not
   * applied.
   */
  @NonNull
  public static TipsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TipsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TipsBannerItemBinding>inflateInternal(inflater, R.layout.tips_banner_item, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated tips_banner_item.
   */
  @NonNull
  public static TipsBannerItemBinding bind(@NonNull View view) {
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
  public static TipsBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the binding built for this layout id is this class.
    return (TipsBannerItemBinding)bind(bindingComponent, view, R.layout.tips_banner_item);
  }
}
