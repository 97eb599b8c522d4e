package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * Binding for R.layout.item_file_format. It is abstract, so it is obtained through inflate or
 * bind, never with new.
 */
public abstract class ItemFileFormatBinding extends ViewDataBinding {
  /**
   * The three view fields are final and non-null. The layout must keep a view for each, and the
   * field and parameter go away together if one is removed.
   */
  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * viewFake is typed as plain View, so any view type in the layout satisfies it.
   */
  @NonNull
  public final View viewFake;

  /**
   * Arguments are positional. Because viewFake is a plain View, a ConstraintLayout or
   * AppCompatTextView passed in its slot still compiles. The order has to match the parameter list
   * exactly.
   */
  protected ItemFileFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvContent, ConstraintLayout clRoot, View viewFake) {
    // The superclass call must come first. _localFieldCount is passed through to ViewDataBinding
    // untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvContent = actvContent;
    this.clRoot = clRoot;
    this.viewFake = viewFake;
  }

  /**
   * Use this overload for list items that get a parent. root supplies LayoutParams for the item's
   * top element even when attachToRoot is false, which is the usual case for adapters.
   */
  @NonNull
  public static ItemFileFormatBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here. This is the single link to R.layout.item_file_format.
    return ViewDataBinding.<ItemFileFormatBinding>inflateInternal(inflater, R.layout.item_file_format, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, the item's top-level layout_width and layout_height are dropped. Items added
   * to a list this way may not size as the layout says.
   */
  @NonNull
  public static ItemFileFormatBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFileFormatBinding>inflateInternal(inflater, R.layout.item_file_format, null, false, bindingComponent);
  }

  /**
   * view should be the root of an inflated item_file_format.
   */
  @NonNull
  public static ItemFileFormatBinding bind(@NonNull View view) {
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
  public static ItemFileFormatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding built for this layout id being this class.
    return (ItemFileFormatBinding)bind(bindingComponent, view, R.layout.item_file_format);
  }
}
