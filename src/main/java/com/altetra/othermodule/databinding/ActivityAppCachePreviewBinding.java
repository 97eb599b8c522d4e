/*
 * Gives typed access to the views of the cache overview screen,
 * R.layout.activity_app_cache_preview. That screen repeats one group of views for each of three
 * caches: image, model and draft. Each group has a container, a total-size text, a size text and a
 * manage text. A concrete subclass receives the views through the protected constructor. Callers
 * get an instance from the inflate or bind methods, which all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class ActivityAppCachePreviewBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order, not in the order the views appear on screen. The
   * constructor parameters follow that same order.
   */
  @NonNull
  public final AppCompatTextView actvDraftCacheAllSize;

  @NonNull
  public final AppCompatTextView actvImageCacheAllSize;

  @NonNull
  public final AppCompatTextView actvManageDraftCache;

  @NonNull
  public final AppCompatTextView actvManageImageCache;

  @NonNull
  public final AppCompatTextView actvManageModelCache;

  @NonNull
  public final AppCompatTextView actvModelCacheAllSize;

  /**
   * clContent, clDraftCache, clImageCache and clModelCache are separate ConstraintLayouts from
   * layoutDraftCache, layoutImageCache and layoutModelCache below. Each cache kind therefore has
   * two container fields plus an ll container.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDraftCache;

  @NonNull
  public final ConstraintLayout clImageCache;

  @NonNull
  public final ConstraintLayout clModelCache;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ConstraintLayout layoutDraftCache;

  @NonNull
  public final ConstraintLayout layoutImageCache;

  @NonNull
  public final ConstraintLayout layoutModelCache;

  /**
   * llContentRoot wraps the content. llDraftCache, llImageCache and llModelCache are the per-cache
   * LinearLayoutCompat rows.
   */
  @NonNull
  public final LinearLayoutCompat llContentRoot;

  @NonNull
  public final LinearLayoutCompat llDraftCache;

  @NonNull
  public final LinearLayoutCompat llImageCache;

  @NonNull
  public final LinearLayoutCompat llModelCache;

  @NonNull
  public final AppCompatTextView tvDraftCacheSize;

  @NonNull
  public final AppCompatTextView tvImageCacheSize;

  @NonNull
  public final AppCompatTextView tvModelCacheSize;

  /**
   * There are twenty-one view arguments, one for each field, in field order. A subclass that
   * passes them in a different order would put a view into the wrong field, and a mismatched type
   * would fail the subclass's cast.
   */
  protected ActivityAppCachePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvDraftCacheAllSize,
      AppCompatTextView actvImageCacheAllSize, AppCompatTextView actvManageDraftCache,
      AppCompatTextView actvManageImageCache, AppCompatTextView actvManageModelCache,
      AppCompatTextView actvModelCacheAllSize, ConstraintLayout clContent,
      ConstraintLayout clDraftCache, ConstraintLayout clImageCache, ConstraintLayout clModelCache,
      FrameLayout flToolbar, ConstraintLayout layoutDraftCache, ConstraintLayout layoutImageCache,
      ConstraintLayout layoutModelCache, LinearLayoutCompat llContentRoot,
      LinearLayoutCompat llDraftCache, LinearLayoutCompat llImageCache,
      LinearLayoutCompat llModelCache, AppCompatTextView tvDraftCacheSize,
      AppCompatTextView tvImageCacheSize, AppCompatTextView tvModelCacheSize) {
    // The superclass records the component, the root and the number of observable fields before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvDraftCacheAllSize = actvDraftCacheAllSize;
    this.actvImageCacheAllSize = actvImageCacheAllSize;
    this.actvManageDraftCache = actvManageDraftCache;
    this.actvManageImageCache = actvManageImageCache;
    this.actvManageModelCache = actvManageModelCache;
    this.actvModelCacheAllSize = actvModelCacheAllSize;
    this.clContent = clContent;
    this.clDraftCache = clDraftCache;
    this.clImageCache = clImageCache;
    this.clModelCache = clModelCache;
    this.flToolbar = flToolbar;
    this.layoutDraftCache = layoutDraftCache;
    this.layoutImageCache = layoutImageCache;
    this.layoutModelCache = layoutModelCache;
    this.llContentRoot = llContentRoot;
    this.llDraftCache = llDraftCache;
    this.llImageCache = llImageCache;
    this.llModelCache = llModelCache;
    this.tvDraftCacheSize = tvDraftCacheSize;
    this.tvImageCacheSize = tvImageCacheSize;
    this.tvModelCacheSize = tvModelCacheSize;
  }

  @NonNull
  public static ActivityAppCachePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component may be null when no default was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_cache_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppCachePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters. When it is true, the inflated
    // layout is added to root and the binding is still returned.
    return ViewDataBinding.<ActivityAppCachePreviewBinding>inflateInternal(inflater, R.layout.activity_app_cache_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppCachePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent, as used when the caller sets the
    // result as an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_cache_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppCachePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no layout parameters from a parent.
    return ViewDataBinding.<ActivityAppCachePreviewBinding>inflateInternal(inflater, R.layout.activity_app_cache_preview, null, false, component);
  }

  public static ActivityAppCachePreviewBinding bind(@NonNull View view) {
    // Expects view to be the root of activity_app_cache_preview that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppCachePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns the base binding type for this layout id, and the cast narrows it to
    // this class.
    return (ActivityAppCachePreviewBinding)bind(component, view, R.layout.activity_app_cache_preview);
  }
}
