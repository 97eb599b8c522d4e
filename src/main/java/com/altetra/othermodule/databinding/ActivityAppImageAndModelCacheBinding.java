/*
 * Gives typed access to the views of the layout R.layout.activity_app_image_and_model_cache. That
 * layout holds two RecyclerViews, several sort-related text views and three bottom FrameLayouts. A
 * concrete subclass supplies the eleven views through the protected constructor, in field order.
 * Callers obtain an instance through inflate, which ends in ViewDataBinding.inflateInternal with
 * this layout id, or through bind, which ends in ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.othermodule.R;

public abstract class ActivityAppImageAndModelCacheBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvSort;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatTextView btnSort;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * rvCache and rvData are two separate lists in the same layout. Neither gets an adapter or a
   * layout manager here, so the owner must set both before any items show.
   */
  @NonNull
  public final RecyclerView rvCache;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView sortView;

  /**
   * The eleven view arguments match the fields one to one and are stored unchanged, so the order
   * must stay aligned with the field list.
   */
  protected ActivityAppImageAndModelCacheBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvSort, FrameLayout bottomContainer,
      AppCompatTextView btnSort, ConstraintLayout clContent, ConstraintLayout clTop,
      FrameLayout flBottom, FrameLayout flBottomView, FrameLayout flToolbar, RecyclerView rvCache,
      RecyclerView rvData, AppCompatTextView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvSort = actvSort;
    this.bottomContainer = bottomContainer;
    this.btnSort = btnSort;
    this.clContent = clContent;
    this.clTop = clTop;
    this.flBottom = flBottom;
    this.flBottomView = flBottomView;
    this.flToolbar = flToolbar;
    this.rvCache = rvCache;
    this.rvData = rvData;
    this.sortView = sortView;
  }

  @NonNull
  public static ActivityAppImageAndModelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_image_and_model_cache, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppImageAndModelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAppImageAndModelCacheBinding>inflateInternal(inflater, R.layout.activity_app_image_and_model_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppImageAndModelCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_image_and_model_cache, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppImageAndModelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityAppImageAndModelCacheBinding>inflateInternal(inflater, R.layout.activity_app_image_and_model_cache, null, false, component);
  }

  public static ActivityAppImageAndModelCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppImageAndModelCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the already-inflated root of this layout. The base binding returned for the
    // layout id is cast down to this class.
    return (ActivityAppImageAndModelCacheBinding)bind(component, view, R.layout.activity_app_image_and_model_cache);
  }
}
