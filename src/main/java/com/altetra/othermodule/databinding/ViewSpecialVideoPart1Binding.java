/*
 * Gives typed access to the view_special_video_part_1 layout, namely a ConstraintLayout root, a
 * LinearLayout and a Lottie animation view. Inflate creates the tree from the layout, and bind
 * links a binding to a tree that already exists. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept one.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.othermodule.R;

public abstract class ViewSpecialVideoPart1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llPart1;

  @NonNull
  public final LottieAnimationView lottieAction;

  /**
   * The three views arrive already found and cast, in the same order as the fields.
   */
  protected ViewSpecialVideoPart1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, LinearLayout llPart1,
      LottieAnimationView lottieAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.llPart1 = llPart1;
    this.lottieAction = lottieAction;
  }

  @NonNull
  public static ViewSpecialVideoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here must contain ids matching clRoot, llPart1 and lottieAction.
    return ViewDataBinding.<ViewSpecialVideoPart1Binding>inflateInternal(inflater, R.layout.view_special_video_part_1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpecialVideoPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller owns placing the tree.
    return ViewDataBinding.<ViewSpecialVideoPart1Binding>inflateInternal(inflater, R.layout.view_special_video_part_1, null, false, component);
  }

  @NonNull
  public static ViewSpecialVideoPart1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_special_video_part_1.
    return (ViewSpecialVideoPart1Binding)bind(component, view, R.layout.view_special_video_part_1);
  }
}
