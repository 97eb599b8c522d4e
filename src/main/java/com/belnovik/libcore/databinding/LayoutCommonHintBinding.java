/*
 * Binds R.layout.layout_common_hint, whose controls are a title, content text, confirm, cancel,
 * close and copy, plus a divider. Inflate overloads create the tree and bind overloads wrap an
 * existing one. The short overloads supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated ones that pass the layout id to ViewDataBinding.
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

/**
 * Typed holder for R.layout.layout_common_hint. The top ConstraintLayout is not exposed as a
 * field.
 */
public abstract class LayoutCommonHintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cancelDivider;

  /**
   * closeButton and copyButton are image views; the other controls are text views.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Seven views in alphabetical field order. LayoutCommonHintBindingImpl passes them by array index
   * in this order.
   */
  protected LayoutCommonHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, View cancelDivider, AppCompatImageView closeButton,
      AppCompatTextView confirmButton, AppCompatTextView contentText, AppCompatImageView copyButton,
      AppCompatTextView titleText) {
    // _localFieldCount goes to ViewDataBinding, and LayoutCommonHintBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.copyButton = copyButton;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true; otherwise root just lends layout params.
    return ViewDataBinding.<LayoutCommonHintBinding>inflateInternal(inflater, R.layout.layout_common_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<LayoutCommonHintBinding>inflateInternal(inflater, R.layout.layout_common_hint, null, false, component);
  }

  public static LayoutCommonHintBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from R.layout.layout_common_hint.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is downcast because the base lookup returns ViewDataBinding.
    return (LayoutCommonHintBinding)bind(component, view, R.layout.layout_common_hint);
  }
}
