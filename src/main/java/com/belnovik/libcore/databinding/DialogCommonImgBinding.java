/*
 * Gives typed access to the views of the dialog_common_img layout: a ConstraintLayout, an image
 * view and three text views. The inflate and bind overloads without a component supply
 * DataBindingUtil's default one and delegate to the deprecated overloads. Those name
 * R.layout.dialog_common_img, so the base class builds the subclass and fills these fields through
 * the protected constructor.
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
 * Typed holder for R.layout.dialog_common_img, one field per view with an id.
 */
public abstract class DialogCommonImgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView advContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView advImageIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView advTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBg;

  protected DialogCommonImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView advContent,
      androidx.appcompat.widget.AppCompatImageView advImageIcon,
      androidx.appcompat.widget.AppCompatTextView advTitle,
      androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout layoutBg) {
    // Views are stored only after the base class is set up, and as final fields they cannot be
    // swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.advContent = advContent;
    this.advImageIcon = advImageIcon;
    this.advTitle = advTitle;
    this.btnConfirm = btnConfirm;
    this.layoutBg = layoutBg;
  }

  @NonNull
  public static DialogCommonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it then gives no layout params and nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonImgBinding>inflateInternal(inflater, R.layout.dialog_common_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, using the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and returned detached.
    return ViewDataBinding.<DialogCommonImgBinding>inflateInternal(inflater, R.layout.dialog_common_img, null, false, component);
  }

  public static DialogCommonImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base class builds for view before the cast.
    return (DialogCommonImgBinding)bind(component, view, R.layout.dialog_common_img);
  }
}
