/*
 * Gives typed access to the five views of adapter_image_preview_page, an ACIV43 and four divider
 * Views, through final fields. Static factories either inflate that layout or attach to an
 * existing tree, and they pass DataBindingUtil.getDefaultComponent() when no component is given.
 * ViewDataBinding creates the concrete binding, which fills the fields through the protected
 * constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.out.ACIV43;
import com.altetra.modelmodule.R;

public abstract class AdapterImagePreviewPageBinding extends ViewDataBinding {
  @NonNull
  public final ACIV43 aciv43;

  /**
   * The four dividers are typed as plain View, so they expose only base View methods.
   */
  @NonNull
  public final View viewBigDividerLeft;

  @NonNull
  public final View viewBigDividerRight;

  @NonNull
  public final View viewSmallDividerLeft;

  @NonNull
  public final View viewSmallDividerRight;

  /**
   * The argument order fixes which view lands in which field. Two Views passed in swapped order
   * would compile without error.
   */
  protected AdapterImagePreviewPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ACIV43 aciv43, View viewBigDividerLeft, View viewBigDividerRight,
      View viewSmallDividerLeft, View viewSmallDividerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aciv43 = aciv43;
    this.viewBigDividerLeft = viewBigDividerLeft;
    this.viewBigDividerRight = viewBigDividerRight;
    this.viewSmallDividerLeft = viewSmallDividerLeft;
    this.viewSmallDividerRight = viewSmallDividerRight;
  }

  @NonNull
  public static AdapterImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise it stays detached.
    return ViewDataBinding.<AdapterImagePreviewPageBinding>inflateInternal(inflater, R.layout.adapter_image_preview_page, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImagePreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<AdapterImagePreviewPageBinding>inflateInternal(inflater, R.layout.adapter_image_preview_page, null, false, component);
  }

  @NonNull
  public static AdapterImagePreviewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImagePreviewPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views under view. The cast depends on the layout id mapping to a subclass of this
    // type.
    return (AdapterImagePreviewPageBinding)bind(component, view, R.layout.adapter_image_preview_page);
  }
}
