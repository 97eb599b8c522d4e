/*
 * Gives typed access to the view_special_video_image_view layout: three image views, a
 * ConstraintLayout group and a Lottie animation view, each held in a final public field. Inflate
 * builds the tree from the layout resource and bind attaches a binding to an existing tree.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated component-taking variants, which perform the work through ViewDataBinding.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.othermodule.R;

public abstract class ViewSpecialVideoImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aciv1;

  @NonNull
  public final AppCompatImageView aciv2;

  @NonNull
  public final AppCompatImageView aciv3;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final LottieAnimationView lottieHand;

  /**
   * Stores views that the subclass has already located; the super call sets up the base binding
   * around _root before any field is assigned.
   */
  protected ViewSpecialVideoImageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aciv1, AppCompatImageView aciv2,
      AppCompatImageView aciv3, ConstraintLayout clGroup, LottieAnimationView lottieHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aciv1 = aciv1;
    this.aciv2 = aciv2;
    this.aciv3 = aciv3;
    this.clGroup = clGroup;
    this.lottieHand = lottieHand;
  }

  @NonNull
  public static ViewSpecialVideoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean decides whether the new tree is added to root at once or returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here must be the one whose ids fill aciv1 through lottieHand.
    return ViewDataBinding.<ViewSpecialVideoImageViewBinding>inflateInternal(inflater, R.layout.view_special_video_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpecialVideoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent to resolve its top-level layout parameters.
    return ViewDataBinding.<ViewSpecialVideoImageViewBinding>inflateInternal(inflater, R.layout.view_special_video_image_view, null, false, component);
  }

  @NonNull
  public static ViewSpecialVideoImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoImageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Names the layout so the returned binding can be cast to this type; a view from another
    // layout breaks that assumption.
    return (ViewSpecialVideoImageViewBinding)bind(component, view, R.layout.view_special_video_image_view);
  }
}
