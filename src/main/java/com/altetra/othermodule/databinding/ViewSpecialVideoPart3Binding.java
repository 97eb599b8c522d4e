/*
 * Gives typed access to the view_special_video_part_3 layout, namely a LinearLayout and two Lottie
 * animation views. Unlike the part 1 binding, it keeps no field for a root container. Inflate
 * builds the tree from the layout and bind wraps a tree that already exists, and each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.othermodule.R;

public abstract class ViewSpecialVideoPart3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPart3;

  @NonNull
  public final LottieAnimationView lottieAction;

  @NonNull
  public final LottieAnimationView lottieTop;

  /**
   * Takes the three views in field order from the subclass after the base binding is created
   * around _root.
   */
  protected ViewSpecialVideoPart3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPart3, LottieAnimationView lottieAction, LottieAnimationView lottieTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPart3 = llPart3;
    this.lottieAction = lottieAction;
    this.lottieTop = lottieTop;
  }

  @NonNull
  public static ViewSpecialVideoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here must define the ids behind llPart3, lottieAction and
    // lottieTop.
    return ViewDataBinding.<ViewSpecialVideoPart3Binding>inflateInternal(inflater, R.layout.view_special_video_part_3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpecialVideoPart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a tree the caller must attach itself.
    return ViewDataBinding.<ViewSpecialVideoPart3Binding>inflateInternal(inflater, R.layout.view_special_video_part_3, null, false, component);
  }

  @NonNull
  public static ViewSpecialVideoPart3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpecialVideoPart3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only if the view came from view_special_video_part_3.
    return (ViewSpecialVideoPart3Binding)bind(component, view, R.layout.view_special_video_part_3);
  }
}
