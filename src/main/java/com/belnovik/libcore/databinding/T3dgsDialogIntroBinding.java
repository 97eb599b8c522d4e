/*
 * Abstract typed holder for the t3dgs_dialog_intro layout, with two text views, a VideoView and an
 * image view as final fields set once by the constructor. The inflate overloads pass the layout id
 * to ViewDataBinding.inflateInternal. The bind overloads cast ViewDataBinding.bind for the same
 * id. Each overload without a component argument uses DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.t3dgs_dialog_intro, one field per view with an id.
 */
public abstract class T3dgsDialogIntroBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  /**
   * The platform android.widget.VideoView, unlike the videoView field of
   * LayoutUserDiscountBinding, which comes from a separate player package.
   */
  @NonNull
  public final android.widget.VideoView t3dgsQueueVipVideo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView t3dgsQueueVipVideoImg;

  /**
   * Parameters are positional, and cancelButton and confirmButton share a type, so swapping them
   * in a caller compiles and silently exchanges the fields.
   */
  protected T3dgsDialogIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      android.widget.VideoView t3dgsQueueVipVideo,
      androidx.appcompat.widget.AppCompatImageView t3dgsQueueVipVideoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.t3dgsQueueVipVideo = t3dgsQueueVipVideo;
    this.t3dgsQueueVipVideoImg = t3dgsQueueVipVideoImg;
  }

  @NonNull
  public static T3dgsDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static T3dgsDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, both naming
    // t3dgs_dialog_intro.
    return ViewDataBinding.<T3dgsDialogIntroBinding>inflateInternal(inflater, R.layout.t3dgs_dialog_intro, root, attachToRoot, component);
  }

  @NonNull
  public static T3dgsDialogIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static T3dgsDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<T3dgsDialogIntroBinding>inflateInternal(inflater, R.layout.t3dgs_dialog_intro, null, false, component);
  }

  public static T3dgsDialogIntroBinding bind(@NonNull View view) {
    // Forwards to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static T3dgsDialogIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of t3dgs_dialog_intro, and casts the general bind result to this
    // type.
    return (T3dgsDialogIntroBinding)bind(component, view, R.layout.t3dgs_dialog_intro);
  }
}
