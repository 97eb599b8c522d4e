/*
 * Binds the dialog_common_icon layout and keeps five of its views, three AppCompatTextViews and
 * two AppCompatImageViews, as final fields filled by the protected constructor. Instances come
 * from inflate, which creates the tree from the layout, or from bind, which wraps a tree already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts.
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

public abstract class DialogCommonIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionConfirm;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The two image views and three text views share types, so the parameter order must stay in step
   * with the assignments below.
   */
  protected DialogCommonIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvActionConfirm, AppCompatTextView btnConfirm,
      AppCompatImageView dialogIcon, AppCompatImageView ivIcon, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionConfirm = actvActionConfirm;
    this.btnConfirm = btnConfirm;
    this.dialogIcon = dialogIcon;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogCommonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only when given. With attachToRoot false it still supplies layout params
    // to the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonIconBinding>inflateInternal(inflater, R.layout.dialog_common_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root view, which the caller must place.
    return ViewDataBinding.<DialogCommonIconBinding>inflateInternal(inflater, R.layout.dialog_common_icon, null, false, component);
  }

  public static DialogCommonIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonIconBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an existing view, and no new views are inflated here.
    return (DialogCommonIconBinding)bind(component, view, R.layout.dialog_common_icon);
  }
}
