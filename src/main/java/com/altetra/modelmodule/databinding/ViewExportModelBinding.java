package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.widget.ExportAnimBgView;

/**
 * Binding for R.layout.view_export_model. The class is abstract, so instances come from the static
 * inflate and bind methods.
 */
public abstract class ViewExportModelBinding extends ViewDataBinding {
  /**
   * animBgView is the module's own ExportAnimBgView. The layout must declare that exact class, or
   * a subclass of it, for this field type to fit.
   */
  @NonNull
  public final ExportAnimBgView animBgView;

  /**
   * All five view fields are final and non-null. Dropping a view from the layout means dropping
   * its field and constructor parameter together.
   */
  @NonNull
  public final FrameLayout flSwitchLong;

  @NonNull
  public final AppCompatImageView ivSwitchShort;

  @NonNull
  public final AppCompatTextView tvAdvExport;

  @NonNull
  public final AppCompatTextView tvExport;

  /**
   * Views are positional. tvAdvExport and tvExport are both AppCompatTextView and adjacent, so
   * swapping them compiles but binds each field to the other text view.
   */
  protected ViewExportModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExportAnimBgView animBgView, FrameLayout flSwitchLong, AppCompatImageView ivSwitchShort,
      AppCompatTextView tvAdvExport, AppCompatTextView tvExport) {
    // The superclass call comes first. _localFieldCount goes through to ViewDataBinding as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.animBgView = animBgView;
    this.flSwitchLong = flSwitchLong;
    this.ivSwitchShort = ivSwitchShort;
    this.tvAdvExport = tvAdvExport;
    this.tvExport = tvExport;
  }

  /**
   * Use this overload when there is a parent. root supplies LayoutParams for the top element even
   * without attaching.
   */
  @NonNull
  public static ViewExportModelBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewExportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here. This is the sole link to R.layout.view_export_model.
    return ViewDataBinding.<ViewExportModelBinding>inflateInternal(inflater, R.layout.view_export_model, root, attachToRoot, bindingComponent);
  }

  /**
   * With a null root, the top-level layout_width and layout_height of view_export_model are
   * ignored.
   */
  @NonNull
  public static ViewExportModelBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewExportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewExportModelBinding>inflateInternal(inflater, R.layout.view_export_model, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated view_export_model.
   */
  @NonNull
  public static ViewExportModelBinding bind(@NonNull View view) {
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
  public static ViewExportModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding built for this layout id is this class.
    return (ViewExportModelBinding)bind(bindingComponent, view, R.layout.view_export_model);
  }
}
