/*
 * Binds the three views of adapter_model_edit_page_preview_image, an image, a LinearLayoutCompat
 * and a divider View, as final fields. Static inflate and bind overloads pass this layout id to
 * ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * the protected constructor receives the looked-up views in a fixed order.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class AdapterModelEditPagePreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPreview;

  /**
   * Held as LinearLayoutCompat, so its layout-specific methods are available without a cast.
   */
  @NonNull
  public final LinearLayoutCompat sllRoot;

  @NonNull
  public final View viewDivider;

  /**
   * The views are stored exactly as passed, so the caller must keep the parameter order: preview
   * image, container, divider.
   */
  protected AdapterModelEditPagePreviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivPreview, LinearLayoutCompat sllRoot,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPreview = acivPreview;
    this.sllRoot = sllRoot;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static AdapterModelEditPagePreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component unchanged; it is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelEditPagePreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null. With a null root, the view is never
    // attached.
    return ViewDataBinding.<AdapterModelEditPagePreviewImageBinding>inflateInternal(inflater, R.layout.adapter_model_edit_page_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterModelEditPagePreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelEditPagePreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view, which the caller must add to a parent.
    return ViewDataBinding.<AdapterModelEditPagePreviewImageBinding>inflateInternal(inflater, R.layout.adapter_model_edit_page_preview_image, null, false, component);
  }

  @NonNull
  public static AdapterModelEditPagePreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelEditPagePreviewImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views that already exist. The cast succeeds only if the layout id resolves to a
    // subclass of this type.
    return (AdapterModelEditPagePreviewImageBinding)bind(component, view, R.layout.adapter_model_edit_page_preview_image);
  }
}
