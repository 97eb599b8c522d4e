/*
 * Wraps the empty-state layout view_status_empty_data, exposing its picture, its text and its
 * ConstraintLayout root as final fields. Static inflate methods create the tree from the layout,
 * and bind methods attach to a tree that already exists. Overloads without a component supply the
 * default one and delegate to the deprecated variants, which call ViewDataBinding with the fixed
 * layout id.
 */
package com.belnovik.libcore.databinding;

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

import com.belnovik.libcore.R;

public abstract class ViewStatusEmptyDataBinding extends ViewDataBinding {
  /**
   * actvPic is an AppCompatImageView, so image setters apply to it, not text setters.
   */
  @NonNull
  public final AppCompatImageView actvPic;

  @NonNull
  public final AppCompatTextView actvText;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Fields are set once here, in the order picture, text, root, and never reassigned.
   */
  protected ViewStatusEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actvPic, AppCompatTextView actvText, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvPic = actvPic;
    this.actvText = actvText;
    this.clRoot = clRoot;
  }

  @NonNull
  public static ViewStatusEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // returned root view stays detached.
    return ViewDataBinding.<ViewStatusEmptyDataBinding>inflateInternal(inflater, R.layout.view_status_empty_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatusEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call with root null and attachToRoot false.
    return ViewDataBinding.<ViewStatusEmptyDataBinding>inflateInternal(inflater, R.layout.view_status_empty_data, null, false, component);
  }

  public static ViewStatusEmptyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStatusEmptyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id and the cast requires view to come from
    // view_status_empty_data.
    return (ViewStatusEmptyDataBinding)bind(component, view, R.layout.view_status_empty_data);
  }
}
