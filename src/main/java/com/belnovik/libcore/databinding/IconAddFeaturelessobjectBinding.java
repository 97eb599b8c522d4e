/*
 * Gives typed access to three container views of R.layout.icon_add_featurelessobject: one
 * LinearLayout and two ConstraintLayouts. inflate builds the layout and bind wraps a root that
 * already exists. Both go through ViewDataBinding, which creates the concrete subclass and sets
 * these final fields once through the protected constructor.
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
 * Typed holder for R.layout.icon_add_featurelessobject, one field per view with an id.
 */
public abstract class IconAddFeaturelessobjectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2FeatureUpload;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2TakeVideo;

  @NonNull
  public final android.widget.LinearLayout llActionSelectAiNerf;

  /**
   * Views arrive in field name order, and the subclass must pass them in these positions. The two
   * ConstraintLayout parameters share a type, so swapping them would still compile.
   */
  protected IconAddFeaturelessobjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout llAction2FeatureUpload,
      androidx.constraintlayout.widget.ConstraintLayout llAction2TakeVideo,
      android.widget.LinearLayout llActionSelectAiNerf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction2FeatureUpload = llAction2FeatureUpload;
    this.llAction2TakeVideo = llAction2TakeVideo;
    this.llActionSelectAiNerf = llActionSelectAiNerf;
  }

  /**
   * A non-null root with attachToRoot false supplies layout parameters without adding the inflated
   * view as a child.
   */
  @NonNull
  public static IconAddFeaturelessobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddFeaturelessobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconAddFeaturelessobjectBinding>inflateInternal(inflater, R.layout.icon_add_featurelessobject, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static IconAddFeaturelessobjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAddFeaturelessobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconAddFeaturelessobjectBinding>inflateInternal(inflater, R.layout.icon_add_featurelessobject, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.icon_add_featurelessobject; the result is
   * cast to this type.
   */
  public static IconAddFeaturelessobjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconAddFeaturelessobjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconAddFeaturelessobjectBinding)bind(component, view, R.layout.icon_add_featurelessobject);
  }
}
