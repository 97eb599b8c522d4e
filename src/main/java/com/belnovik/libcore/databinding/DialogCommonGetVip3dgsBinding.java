/*
 * Declares the five typed view fields of the dialog_common_get_vip_3dgs layout and the static ways
 * to obtain a binding for it. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones. Those pass
 * R.layout.dialog_common_get_vip_3dgs to the base class, so it builds and returns the matching
 * subclass.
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
 * Typed holder for R.layout.dialog_common_get_vip_3dgs, one field per view with an id.
 */
public abstract class DialogCommonGetVip3dgsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desText;

  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView queueVipVideo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView queueVipVideoImg;

  protected DialogCommonGetVip3dgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      androidx.appcompat.widget.AppCompatTextView desText,
      xyz.doikki.videoplayer.player.VideoView queueVipVideo,
      androidx.appcompat.widget.AppCompatImageView queueVipVideoImg) {
    // Fields are assigned after super returns and are final, so each view reference is fixed for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.desText = desText;
    this.queueVipVideo = queueVipVideo;
    this.queueVipVideoImg = queueVipVideoImg;
  }

  @NonNull
  public static DialogCommonGetVip3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVip3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, cast by the
    // type argument.
    return ViewDataBinding.<DialogCommonGetVip3dgsBinding>inflateInternal(inflater, R.layout.dialog_common_get_vip_3dgs, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonGetVip3dgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVip3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is inflated detached.
    return ViewDataBinding.<DialogCommonGetVip3dgsBinding>inflateInternal(inflater, R.layout.dialog_common_get_vip_3dgs, null, false, component);
  }

  public static DialogCommonGetVip3dgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonGetVip3dgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base class built this type, which the layout id decides.
    return (DialogCommonGetVip3dgsBinding)bind(component, view, R.layout.dialog_common_get_vip_3dgs);
  }
}
