/*
 * Declares the typed view fields of the multiple-select screen and the static entry points that
 * produce them. Each inflate overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, which inflates R.layout.activity_multiple_select through
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated and
 * casts the result to this type. The fields are final and set once, by the constructor, from views
 * supplied by a subclass.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityMultipleSelectBinding extends ViewDataBinding {
  @NonNull
  public final View barPlaceholder;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Each view argument is stored in the field of the same name, so the caller's argument order
   * decides which view lands in which field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMultipleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barPlaceholder,
      FrameLayout bottomContainer,
      AppCompatImageView btnBack,
      AppCompatImageView btnClose,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barPlaceholder = barPlaceholder;
    this.bottomContainer = bottomContainer;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultipleSelectBinding>inflateInternal(inflater, R.layout.activity_multiple_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, and the
    // caller adds it to a parent or window.
    return ViewDataBinding.<ActivityMultipleSelectBinding>inflateInternal(inflater, R.layout.activity_multiple_select, null, false, component);
  }

  public static ActivityMultipleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultipleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMultipleSelectBinding)bind(component, view, R.layout.activity_multiple_select);
  }
}
