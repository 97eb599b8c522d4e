/*
 * Gives typed access to the one image view of the activity_gif_preview layout. The binding is
 * created either by inflating that layout or by binding a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityGifPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivGifPreview;

  protected ActivityGifPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivGifPreview) {
    // The constructor is protected, so only a subclass builds this binding and supplies the mapped
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivGifPreview = acivGifPreview;
  }

  @NonNull
  public static ActivityGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGifPreviewBinding>inflateInternal(inflater, R.layout.activity_gif_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not in any hierarchy
    // yet.
    return ViewDataBinding.<ActivityGifPreviewBinding>inflateInternal(inflater, R.layout.activity_gif_preview, null, false, component);
  }

  public static ActivityGifPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGifPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast gives the result this binding type; the view is expected to be the root of
    // activity_gif_preview.
    return (ActivityGifPreviewBinding)bind(component, view, R.layout.activity_gif_preview);
  }
}
