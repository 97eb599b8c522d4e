/*
 * Abstract data-binding class for the image preview layout: it keeps final references to six views
 * of that layout and offers static inflate and bind factories. Each factory resolves through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the object
 * returned is built by the data-binding runtime rather than by this class. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent().
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;
import top.quanotra.mkbaselib.widget.imageviewer.view.HackyViewPager;

/**
 * Data-binding holder for R.layout.mk_base_lib_activity_image_preview, which ImagePreviewActivity
 * inflates through DataBindingUtil; MkBaseLibActivityImagePreviewBindingImpl fills the fields.
 */
public abstract class MkBaseLibActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llList;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final View viewTop;

  /**
   * A subclass passes in views it has already located; every field is final and set once here, so
   * each view reference stays fixed for the life of the binding. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected MkBaseLibActivityImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, LinearLayout llContent,
      LinearLayoutCompat llDelete, LinearLayoutCompat llList, HackyViewPager viewPager,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llList = llList;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @NonNull
  public static MkBaseLibActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<MkBaseLibActivityImagePreviewBinding>inflateInternal(inflater, R.layout.mk_base_lib_activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params on the layout's root element are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MkBaseLibActivityImagePreviewBinding>inflateInternal(inflater, R.layout.mk_base_lib_activity_image_preview, null, false, component);
  }

  public static MkBaseLibActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibActivityImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the runtime map an already-inflated view tree back to this
    // binding type, so the view must come from this layout.
    return (MkBaseLibActivityImagePreviewBinding)bind(component, view, R.layout.mk_base_lib_activity_image_preview);
  }
}
