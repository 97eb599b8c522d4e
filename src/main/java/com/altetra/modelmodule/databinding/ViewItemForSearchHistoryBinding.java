package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * Binding for R.layout.view_item_for_search_history. It is abstract and is obtained through
 * inflate or bind, never with new.
 */
public abstract class ViewItemForSearchHistoryBinding extends ViewDataBinding {
  /**
   * This is the only view field. It is final and non-null, so the layout must always contain this
   * text view.
   */
  @NonNull
  public final AppCompatTextView actvModelLabel;

  @NonNull
  public final AppCompatTextView contentView;

  /**
   * With a single view argument there is no order to get wrong. The signature still has to change
   * if views are added to the layout.
   */
  protected ViewItemForSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvModelLabel, AppCompatTextView contentView) {
    // Java requires the superclass call first. _localFieldCount is passed to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvModelLabel = actvModelLabel;
    this.contentView = contentView;
  }

  /**
   * Use this overload for list items that have a parent. root provides LayoutParams for the top
   * element even when attachToRoot is false.
   */
  @NonNull
  public static ViewItemForSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewItemForSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here. This is the single line bound to
    // R.layout.view_item_for_search_history.
    return ViewDataBinding.<ViewItemForSearchHistoryBinding>inflateInternal(inflater, R.layout.view_item_for_search_history, root, attachToRoot, bindingComponent);
  }

  /**
   * A null root means the top element's layout_width and layout_height are not applied to the
   * inflated view.
   */
  @NonNull
  public static ViewItemForSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewItemForSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemForSearchHistoryBinding>inflateInternal(inflater, R.layout.view_item_for_search_history, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated view_item_for_search_history.
   */
  @NonNull
  public static ViewItemForSearchHistoryBinding bind(@NonNull View view) {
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
  public static ViewItemForSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding built for this layout id being this class.
    return (ViewItemForSearchHistoryBinding)bind(bindingComponent, view, R.layout.view_item_for_search_history);
  }
}
