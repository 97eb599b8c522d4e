/*
 * Holds typed references to the views of the view_toolbar_common layout (the image view acivBack,
 * the text view actvTitle and the LinearLayout llRightActionView), and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. As a result, every path ends in ViewDataBinding's inflateInternal or
 * bind.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewToolbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LinearLayout llRightActionView;

  protected ViewToolbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBack, AppCompatTextView actvTitle, LinearLayout llRightActionView) {
    // ViewDataBinding receives the root view and the count of observable local fields it tracks;
    // the three view references are then fixed as final fields for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.actvTitle = actvTitle;
    this.llRightActionView = llRightActionView;
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<ViewToolbarCommonBinding>inflateInternal(inflater, R.layout.view_toolbar_common, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params declared on the layout's root
    // element are not resolved against any parent.
    return ViewDataBinding.<ViewToolbarCommonBinding>inflateInternal(inflater, R.layout.view_toolbar_common, null, false, component);
  }

  public static ViewToolbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout instead of inflating new ones; the cast
    // narrows the library's ViewDataBinding result to this type.
    return (ViewToolbarCommonBinding)bind(component, view, R.layout.view_toolbar_common);
  }
}
