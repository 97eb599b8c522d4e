/*
 * Exposes the crop-sphere layout as typed view fields: a scale view and four RTextView buttons for
 * radius and X, Y and Z. Static factories either inflate the layout or attach to a view already
 * inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.view_web3dgs_crop_sphere, and every bind overload ends in ViewDataBinding.bind with the
 * same id. Both supply the default component from DataBindingUtil when none is passed. The
 * subclass sets each final field once in its constructor.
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
 * Typed holder for R.layout.view_web3dgs_crop_sphere, one field per view with an id.
 */
public abstract class ViewWeb3dgsCropSphereBinding extends ViewDataBinding {
  @NonNull
  public final com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView;

  @NonNull
  public final com.ruffian.library.widget.RTextView radiusBtn;

  @NonNull
  public final com.ruffian.library.widget.RTextView xBtn;

  @NonNull
  public final com.ruffian.library.widget.RTextView yBtn;

  @NonNull
  public final com.ruffian.library.widget.RTextView zBtn;

  /**
   * Parameters come in field-name order, which need not match the slot order used by the
   * subclass's view map. Subclasses pass 0 as the local field count because no fields are
   * observed.
   */
  protected ViewWeb3dgsCropSphereBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.belnovik.libcore.widget.operate.LoopScaleView3dgs loopScaleView,
      com.ruffian.library.widget.RTextView radiusBtn,
      com.ruffian.library.widget.RTextView xBtn,
      com.ruffian.library.widget.RTextView yBtn,
      com.ruffian.library.widget.RTextView zBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loopScaleView = loopScaleView;
    this.radiusBtn = radiusBtn;
    this.xBtn = xBtn;
    this.yBtn = yBtn;
    this.zBtn = zBtn;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewWeb3dgsCropSphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCropSphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsCropSphereBinding>inflateInternal(inflater, R.layout.view_web3dgs_crop_sphere, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewWeb3dgsCropSphereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsCropSphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWeb3dgsCropSphereBinding>inflateInternal(inflater, R.layout.view_web3dgs_crop_sphere, null, false, component);
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  public static ViewWeb3dgsCropSphereBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of this layout.
   */
  @Deprecated
  public static ViewWeb3dgsCropSphereBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWeb3dgsCropSphereBinding)bind(component, view, R.layout.view_web3dgs_crop_sphere);
  }
}
