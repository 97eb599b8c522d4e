/*
 * Holds twelve typed views of the activity_model_photo_library layout: image and text views,
 * several ConstraintLayouts, a FrameLayout, a LinearLayoutCompat, a DeleteActionConstraintView and
 * a RecyclerView. Static inflate overloads create the view tree, while bind attaches to one that
 * already exists. Both routes go through ViewDataBinding, which instantiates the concrete subclass
 * for the layout id. That subclass finds each view and passes it to the protected constructor. The
 * fields are assigned once there and stay fixed for the life of the binding.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovik.libcore.widget.DeleteActionConstraintView;
import com.altetra.modelmodule.R;

public abstract class ActivityModelPhotoLibraryBinding extends ViewDataBinding {
  /**
   * Each field is final. A view that is later removed from the layout and replaced by a new one is
   * therefore not seen through these references.
   */
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivPreviewImageIconDelete;

  @NonNull
  public final AppCompatTextView actvPreviewImageTextDelete;

  @NonNull
  public final AppCompatTextView actvSelectInfoText;

  @NonNull
  public final AppCompatTextView actvSelectMode;

  @NonNull
  public final ConstraintLayout clNormalProceed;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final LinearLayoutCompat llAddNewPhoto;

  /**
   * Declared with the libcore DeleteActionConstraintView type, so callers can use that class's own
   * API without casting.
   */
  @NonNull
  public final DeleteActionConstraintView llDeleteAction;

  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * The only RecyclerView in this binding; callers attach its adapter and layout manager
   * themselves.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. The subclass reorders its slots to match: clTop comes from slot 1 but is the seventh
   * view argument here.
   */
  protected ActivityModelPhotoLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivBack,
      AppCompatImageView acivPreviewImageIconDelete, AppCompatTextView actvPreviewImageTextDelete,
      AppCompatTextView actvSelectInfoText, AppCompatTextView actvSelectMode,
      ConstraintLayout clNormalProceed, ConstraintLayout clTop, FrameLayout flBottomView,
      LinearLayoutCompat llAddNewPhoto, DeleteActionConstraintView llDeleteAction,
      ConstraintLayout rlBottom, RecyclerView rvPhoto) {
    // The superclass needs the binding component and root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.acivPreviewImageIconDelete = acivPreviewImageIconDelete;
    this.actvPreviewImageTextDelete = actvPreviewImageTextDelete;
    this.actvSelectInfoText = actvSelectInfoText;
    this.actvSelectMode = actvSelectMode;
    this.clNormalProceed = clNormalProceed;
    this.clTop = clTop;
    this.flBottomView = flBottomView;
    this.llAddNewPhoto = llAddNewPhoto;
    this.llDeleteAction = llDeleteAction;
    this.rlBottom = rlBottom;
    this.rvPhoto = rvPhoto;
  }

  @NonNull
  public static ActivityModelPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form for inflating into a parent such as a RecyclerView item or fragment
    // container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass R.layout.activity_model_photo_library, which decides the
    // concrete binding returned.
    return ViewDataBinding.<ActivityModelPhotoLibraryBinding>inflateInternal(inflater, R.layout.activity_model_photo_library, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root's layout_ attributes take effect only when the tree is added
    // to a parent.
    return ViewDataBinding.<ActivityModelPhotoLibraryBinding>inflateInternal(inflater, R.layout.activity_model_photo_library, null, false, component);
  }

  public static ActivityModelPhotoLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelPhotoLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing binding if one is already tagged on the view; otherwise it creates and
    // tags a new one.
    return (ActivityModelPhotoLibraryBinding)bind(component, view, R.layout.activity_model_photo_library);
  }
}
