/*
 * Defines the binding for the adapter_image_model_photo_library_previw layout, with four final
 * view fields set by the protected constructor. The static inflate and bind overloads reach
 * ViewDataBinding with that layout id. The ones without a component first fetch
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated forms.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.imgchoose.widget.SquareRelativeLayout;
import com.altetra.modelmodule.R;

public abstract class AdapterImageModelPhotoLibraryPreviwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivSelectStatus;

  @NonNull
  public final AppCompatImageView ivPicture;

  /**
   * Typed to the library's SquareRelativeLayout, so callers get that class without casting.
   */
  @NonNull
  public final SquareRelativeLayout rslRoot;

  /**
   * Kept as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * Stores the views in the order given. A subclass supplies them positionally along with its
   * count of observable fields.
   */
  protected AdapterImageModelPhotoLibraryPreviwBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivSelectStatus, AppCompatImageView ivPicture,
      SquareRelativeLayout rslRoot, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivSelectStatus = acivSelectStatus;
    this.ivPicture = ivPicture;
    this.rslRoot = rslRoot;
    this.viewMask = viewMask;
  }

  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, passing the parent and false keeps the parent's layout parameters without
    // adding the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and field wiring happen inside inflateInternal. This method only supplies the
    // layout id and narrows the result type.
    return ViewDataBinding.<AdapterImageModelPhotoLibraryPreviwBinding>inflateInternal(inflater, R.layout.adapter_image_model_photo_library_previw, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the returned view has no parent and gets default layout parameters.
    return ViewDataBinding.<AdapterImageModelPhotoLibraryPreviwBinding>inflateInternal(inflater, R.layout.adapter_image_model_photo_library_previw, null, false, component);
  }

  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterImageModelPhotoLibraryPreviwBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views that already exist. The layout id decides which concrete binding is created and
    // then cast here.
    return (AdapterImageModelPhotoLibraryPreviwBinding)bind(component, view, R.layout.adapter_image_model_photo_library_previw);
  }
}
