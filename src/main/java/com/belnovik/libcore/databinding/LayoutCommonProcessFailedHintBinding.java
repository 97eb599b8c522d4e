/*
 * Gives typed access to the six views with ids in layout_common_process_failed_hint, plus
 * factories to inflate that layout or attach to an inflated copy. Each overload without a
 * component passes the library's default component to the overload that takes one. That overload
 * hands the layout id to inflateInternal or bind. The protected constructor stores the views a
 * subclass passes in.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.layout_common_process_failed_hint, one field per view with an id.
 */
public abstract class LayoutCommonProcessFailedHintBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView copy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Views come in alphabetical field order, and a subclass must match it. Swapping btnCancel and
   * btnConfirm would still compile but point each at the other button.
   */
  protected LayoutCommonProcessFailedHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnCancel,
      androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.appcompat.widget.AppCompatImageView closeBtn,
      androidx.appcompat.widget.AppCompatImageView copy,
      androidx.appcompat.widget.AppCompatTextView tvContent,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.closeBtn = closeBtn;
    this.copy = copy;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCommonProcessFailedHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonProcessFailedHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only lends its layout params, and
    // null gives none.
    return ViewDataBinding.<LayoutCommonProcessFailedHintBinding>inflateInternal(inflater, R.layout.layout_common_process_failed_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonProcessFailedHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonProcessFailedHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, detached, so the top view gets no layout params from a parent.
    return ViewDataBinding.<LayoutCommonProcessFailedHintBinding>inflateInternal(inflater, R.layout.layout_common_process_failed_hint, null, false, component);
  }

  public static LayoutCommonProcessFailedHintBinding bind(@NonNull View view) {
    // view should be the top of an inflated layout_common_process_failed_hint.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonProcessFailedHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding.
    return (LayoutCommonProcessFailedHintBinding)bind(component, view, R.layout.layout_common_process_failed_hint);
  }
}
