/*
 * Gives typed access to the ten views with ids in layout_common_tips_hint. Two of them,
 * actionDividerView and iconNoneView, are typed as plain View. It also holds factories to inflate
 * that layout or attach to an inflated copy. Overloads without a component pass the library's
 * default to the overloads that take one. Those hand the layout id to inflateInternal or bind. The
 * protected constructor only stores the views it is given.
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
 * Typed holder for R.layout.layout_common_tips_hint, one field per view with an id.
 */
public abstract class LayoutCommonTipsHintBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionDividerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commonTipsActvActionCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commonTipsActvActionConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView copyView;

  @NonNull
  public final android.view.View iconNoneView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  /**
   * Parameters follow alphabetical field order, which a subclass must keep. Swapping views of one
   * type, such as iconView and imageView, compiles but crosses the fields.
   */
  protected LayoutCommonTipsHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionDividerView,
      androidx.appcompat.widget.AppCompatImageView closeView,
      androidx.appcompat.widget.AppCompatTextView commonTipsActvActionCancel,
      androidx.appcompat.widget.AppCompatTextView commonTipsActvActionConfirm,
      androidx.appcompat.widget.AppCompatTextView contentView,
      androidx.appcompat.widget.AppCompatImageView copyView,
      android.view.View iconNoneView,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatImageView imageView,
      androidx.appcompat.widget.AppCompatTextView titleView) {
    // The base class is built with the root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDividerView = actionDividerView;
    this.closeView = closeView;
    this.commonTipsActvActionCancel = commonTipsActvActionCancel;
    this.commonTipsActvActionConfirm = commonTipsActvActionConfirm;
    this.contentView = contentView;
    this.copyView = copyView;
    this.iconNoneView = iconNoneView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutCommonTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. With false, root only provides layout params,
    // and null provides none.
    return ViewDataBinding.<LayoutCommonTipsHintBinding>inflateInternal(inflater, R.layout.layout_common_tips_hint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonTipsHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates detached and with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the tree stays unattached without parent layout params.
    return ViewDataBinding.<LayoutCommonTipsHintBinding>inflateInternal(inflater, R.layout.layout_common_tips_hint, null, false, component);
  }

  public static LayoutCommonTipsHintBinding bind(@NonNull View view) {
    // view should be the top of an inflated layout_common_tips_hint.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonTipsHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the returned binding belongs to layout_common_tips_hint.
    return (LayoutCommonTipsHintBinding)bind(component, view, R.layout.layout_common_tips_hint);
  }
}
