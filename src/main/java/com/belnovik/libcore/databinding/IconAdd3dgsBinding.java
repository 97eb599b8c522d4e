/*
 * Gives typed access to three container views of R.layout.icon_add_3dgs: one LinearLayout and two
 * ConstraintLayouts. inflate builds the layout and bind wraps an existing root. Both go through
 * ViewDataBinding, which creates the concrete subclass and fills these final fields once through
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
 * Typed holder for R.layout.icon_add_3dgs, one field per view with an id.
 */
public abstract class IconAdd3dgsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2FeatureUpload;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llAction2TakeVideo;

  @NonNull
  public final android.widget.LinearLayout llActionSelect3dgs;

  /**
   * Parameters follow field name order, and the subclass maps each layout slot to its position
   * here. The two ConstraintLayout parameters share a type, so passing them swapped would still
   * compile.
   */
  protected IconAdd3dgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout llAction2FeatureUpload,
      androidx.constraintlayout.widget.ConstraintLayout llAction2TakeVideo,
      android.widget.LinearLayout llActionSelect3dgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction2FeatureUpload = llAction2FeatureUpload;
    this.llAction2TakeVideo = llAction2TakeVideo;
    this.llActionSelect3dgs = llActionSelect3dgs;
  }

  /**
   * A non-null root with attachToRoot false supplies layout parameters to the inflated root
   * without adding it as a child.
   */
  @NonNull
  public static IconAdd3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAdd3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconAdd3dgsBinding>inflateInternal(inflater, R.layout.icon_add_3dgs, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static IconAdd3dgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconAdd3dgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IconAdd3dgsBinding>inflateInternal(inflater, R.layout.icon_add_3dgs, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.icon_add_3dgs; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static IconAdd3dgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconAdd3dgsBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconAdd3dgsBinding)bind(component, view, R.layout.icon_add_3dgs);
  }
}
