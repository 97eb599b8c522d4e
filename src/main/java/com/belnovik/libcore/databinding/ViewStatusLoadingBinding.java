/*
 * Wraps the loading layout view_status_loading, whose single exposed view is a Lottie animation,
 * and offers static factories that inflate the layout or bind a tree that already exists.
 * Overloads without a component fetch the default one and delegate to the deprecated variants.
 * Those variants call ViewDataBinding with the fixed layout id and cast the result.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.R;

public abstract class ViewStatusLoadingBinding extends ViewDataBinding {
  /**
   * The binding only holds the view; starting or stopping the animation, for example with
   * playAnimation or cancelAnimation, is up to callers.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  protected ViewStatusLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoading = lottieLoading;
  }

  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only for
    // layout parameters.
    return ViewDataBinding.<ViewStatusLoadingBinding>inflateInternal(inflater, R.layout.view_status_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null the returned root view has no parent and no container layout parameters.
    return ViewDataBinding.<ViewStatusLoadingBinding>inflateInternal(inflater, R.layout.view_status_loading, null, false, component);
  }

  public static ViewStatusLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStatusLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by this layout id, so view must come from view_status_loading
    // for the cast to succeed.
    return (ViewStatusLoadingBinding)bind(component, view, R.layout.view_status_loading);
  }
}
