/*
 * Exposes sixteen typed views of the activity_model_photo_preview layout, including a
 * HackyViewPager, two RecyclerViews, two plain Views and two sets of back and delete image views.
 * The static inflate overloads create the tree from the layout, while bind wraps an existing one.
 * Both go through ViewDataBinding, which creates the concrete subclass and passes the located
 * views into the protected constructor. The fields are final from then on.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import top.quanotra.mkbaselib.widget.imageviewer.view.HackyViewPager;

public abstract class ActivityModelPhotoPreviewBinding extends ViewDataBinding {
  /**
   * acivBack with acivPreviewImageIconDelete, and ivBack with ivDelete, are separate image views.
   * Wire listeners to the ones actually shown in the layout.
   */
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivPreviewImageIconDelete;

  @NonNull
  public final AppCompatTextView actvAllPhoto;

  @NonNull
  public final AppCompatTextView actvPreviewImageTextDelete;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final DeleteActionConstraintView llDeleteAction;

  /**
   * The subclass passes slot 0, the layout's root, here. llRoot and getRoot() therefore return the
   * same view.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  /**
   * One of two RecyclerViews; rvThumbnail is the other, and each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvPreview;

  /**
   * Typed only as View, so only plain View methods such as setVisibility or setLayoutParams are
   * available on it without casting.
   */
  @NonNull
  public final View viewFakeSpaceView;

  /**
   * A ViewPager subclass from the mkbaselib image viewer. Callers set its adapter directly.
   */
  @NonNull
  public final HackyViewPager vpImagePreview;

  @NonNull
  public final View viewNavigationBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvThumbnail;

  /**
   * The first eleven view parameters follow the alphabetical order of their names. The last five
   * follow layout slot order, 11 to 15. The subclass passes views in exactly this order, so
   * inserting a parameter means updating both classes.
   */
  protected ActivityModelPhotoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivBack,
      AppCompatImageView acivPreviewImageIconDelete, AppCompatTextView actvAllPhoto,
      AppCompatTextView actvPreviewImageTextDelete, ConstraintLayout clTop,
      LinearLayoutCompat llContent, DeleteActionConstraintView llDeleteAction,
      LinearLayoutCompat llRoot, RecyclerView rvPreview, View viewFakeSpaceView,
      HackyViewPager vpImagePreview, View viewNavigationBar, AppCompatImageView ivBack,
      AppCompatImageView ivDelete, ConstraintLayout clContainer, RecyclerView rvThumbnail) {
    // Runs before any field assignment so the root and the observed-field count are registered
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.acivPreviewImageIconDelete = acivPreviewImageIconDelete;
    this.actvAllPhoto = actvAllPhoto;
    this.actvPreviewImageTextDelete = actvPreviewImageTextDelete;
    this.clTop = clTop;
    this.llContent = llContent;
    this.llDeleteAction = llDeleteAction;
    this.llRoot = llRoot;
    this.rvPreview = rvPreview;
    this.viewFakeSpaceView = viewFakeSpaceView;
    this.vpImagePreview = vpImagePreview;
    this.viewNavigationBar = viewNavigationBar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.clContainer = clContainer;
    this.rvThumbnail = rvThumbnail;
  }

  @NonNull
  public static ActivityModelPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout parameters for the new tree.
    return ViewDataBinding.<ActivityModelPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_model_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must attach it, typically with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityModelPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_model_photo_preview, null, false, component);
  }

  public static ActivityModelPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelPhotoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the subclass through R.layout.activity_model_photo_preview; a view from another
    // layout fails the cast.
    return (ActivityModelPhotoPreviewBinding)bind(component, view, R.layout.activity_model_photo_preview);
  }
}
