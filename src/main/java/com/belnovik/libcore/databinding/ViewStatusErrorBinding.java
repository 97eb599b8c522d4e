/*
 * Wraps the error-state layout view_status_error, exposing the retry text, the content text, the
 * picture and the title as final fields. Static inflate methods create the tree from the layout,
 * and bind methods attach to an existing tree. Overloads without a component look up the default
 * one and delegate to the deprecated variants that call ViewDataBinding with the fixed layout id.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewStatusErrorBinding extends ViewDataBinding {
  /**
   * No click handling is attached to acbtRetry in this class, so callers set a listener on it
   * after inflate or bind.
   */
  @NonNull
  public final AppCompatTextView acbtRetry;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatImageView actvPic;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * Views are assigned once in the order retry, content, picture, title; several neighbours share
   * AppCompatTextView, so a swapped argument would still compile.
   */
  protected ViewStatusErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView acbtRetry, AppCompatTextView actvContent, AppCompatImageView actvPic,
      AppCompatTextView actvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbtRetry = acbtRetry;
    this.actvContent = actvContent;
    this.actvPic = actvPic;
    this.actvTitle = actvTitle;
  }

  @NonNull
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning, and the result is cast to this
    // type.
    return ViewDataBinding.<ViewStatusErrorBinding>inflateInternal(inflater, R.layout.view_status_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, with no layout parameters taken from a container.
    return ViewDataBinding.<ViewStatusErrorBinding>inflateInternal(inflater, R.layout.view_status_error, null, false, component);
  }

  public static ViewStatusErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStatusErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from view_status_error for the cast to hold.
    return (ViewStatusErrorBinding)bind(component, view, R.layout.view_status_error);
  }
}
