/*
 * Exposes typed, final references to the 36 views of the dialog_model_preview_menu layout: one
 * root and 35 views with ids. It also provides the inflate and bind entry points that produce
 * them. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_model_preview_menu. Every bind overload reaches the base bind with that id. The
 * concrete subclass then casts the collected views and passes them to the protected constructor in
 * one fixed order. The share and operator rows come in three view types: ShareViewNewer for the
 * cl-prefixed entries, and LinearLayout or LinearLayoutCompat for the others. The layout must use
 * matching classes at those ids.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.ShareViewNewer;

/**
 * Abstract with a protected constructor, so callers get instances through inflate or bind rather
 * than with new.
 */
public abstract class DialogModelPreviewMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final View bottomSpace;

  /**
   * Typed as AppCompatTextView, so the view with the cancel_button id must be that class or a
   * subclass, or the subclass cast fails.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  /**
   * Typed as ShareViewNewer from this library's widget package. The view at cl_model_delete must
   * be an instance of it, or the cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final ShareViewNewer clModelDelete;

  @NonNull
  public final ShareViewNewer clModelEdit;

  /**
   * The root of the inflated layout, not a child found by id. The subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ShareViewNewer clShareCopy;

  @NonNull
  public final ShareViewNewer clShareFacebook;

  @NonNull
  public final ShareViewNewer clShareTwitter;

  @NonNull
  public final ShareViewNewer clShareWhatsapp;

  /**
   * A ConstraintLayout like clRootView, but this one is looked up by its content_panel id rather
   * than being the root.
   */
  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final android.widget.LinearLayout copyLinkButton;

  @NonNull
  public final android.widget.LinearLayout deleteButton;

  @NonNull
  public final android.widget.LinearLayout editButton;

  @NonNull
  public final LinearLayoutCompat llOperatorItem;

  @NonNull
  public final LinearLayoutCompat llShareItem;

  @NonNull
  public final AppCompatImageView menuClose;

  @NonNull
  public final ConstraintLayout menuContent;

  @NonNull
  public final View menuOutside;

  @NonNull
  public final android.widget.LinearLayout modelReprocess;

  @NonNull
  public final android.widget.LinearLayout modelSavePhotos;

  @NonNull
  public final View outsideArea;

  @NonNull
  public final android.widget.LinearLayout ownerActionsView;

  @NonNull
  public final android.widget.LinearLayout reProcessButton;

  @NonNull
  public final android.widget.LinearLayout savePhotosButton;

  @NonNull
  public final android.widget.LinearLayout shareCopyLink;

  @NonNull
  public final android.widget.LinearLayout shareFacebook;

  @NonNull
  public final android.widget.LinearLayout shareFacebookButton;

  @NonNull
  public final android.widget.LinearLayout shareInstagram;

  @NonNull
  public final android.widget.LinearLayout shareInstagramButton;

  @NonNull
  public final android.widget.LinearLayout shareTwitter;

  @NonNull
  public final android.widget.LinearLayout shareTwitterButton;

  @NonNull
  public final android.widget.LinearLayout shareWhatsapp;

  @NonNull
  public final android.widget.LinearLayout shareWhatsappButton;

  @NonNull
  public final View viewBottomFakeView;

  @NonNull
  public final View viewDivider;

  /**
   * Takes 36 views after the component, root and field count, and stores each in the field of the
   * same name. The subclass must pass them in exactly this order. Many neighbours share the
   * LinearLayout type, so a shifted argument would compile and silently bind the wrong view.
   */
  protected DialogModelPreviewMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, View bottomSpace,
      androidx.appcompat.widget.AppCompatTextView cancelButton, ShareViewNewer clModelDelete,
      ShareViewNewer clModelEdit, ConstraintLayout clRootView, ShareViewNewer clShareCopy,
      ShareViewNewer clShareFacebook, ShareViewNewer clShareTwitter, ShareViewNewer clShareWhatsapp,
      ConstraintLayout contentPanel, android.widget.LinearLayout copyLinkButton,
      android.widget.LinearLayout deleteButton, android.widget.LinearLayout editButton,
      LinearLayoutCompat llOperatorItem, LinearLayoutCompat llShareItem,
      AppCompatImageView menuClose, ConstraintLayout menuContent, View menuOutside,
      android.widget.LinearLayout modelReprocess, android.widget.LinearLayout modelSavePhotos,
      View outsideArea, android.widget.LinearLayout ownerActionsView,
      android.widget.LinearLayout reProcessButton, android.widget.LinearLayout savePhotosButton,
      android.widget.LinearLayout shareCopyLink, android.widget.LinearLayout shareFacebook,
      android.widget.LinearLayout shareFacebookButton, android.widget.LinearLayout shareInstagram,
      android.widget.LinearLayout shareInstagramButton, android.widget.LinearLayout shareTwitter,
      android.widget.LinearLayout shareTwitterButton, android.widget.LinearLayout shareWhatsapp,
      android.widget.LinearLayout shareWhatsappButton, View viewBottomFakeView, View viewDivider) {
    // The base class sizes its observed-field listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.clModelDelete = clModelDelete;
    this.clModelEdit = clModelEdit;
    this.clRootView = clRootView;
    this.clShareCopy = clShareCopy;
    this.clShareFacebook = clShareFacebook;
    this.clShareTwitter = clShareTwitter;
    this.clShareWhatsapp = clShareWhatsapp;
    this.contentPanel = contentPanel;
    this.copyLinkButton = copyLinkButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.llOperatorItem = llOperatorItem;
    this.llShareItem = llShareItem;
    this.menuClose = menuClose;
    this.menuContent = menuContent;
    this.menuOutside = menuOutside;
    this.modelReprocess = modelReprocess;
    this.modelSavePhotos = modelSavePhotos;
    this.outsideArea = outsideArea;
    this.ownerActionsView = ownerActionsView;
    this.reProcessButton = reProcessButton;
    this.savePhotosButton = savePhotosButton;
    this.shareCopyLink = shareCopyLink;
    this.shareFacebook = shareFacebook;
    this.shareFacebookButton = shareFacebookButton;
    this.shareInstagram = shareInstagram;
    this.shareInstagramButton = shareInstagramButton;
    this.shareTwitter = shareTwitter;
    this.shareTwitterButton = shareTwitterButton;
    this.shareWhatsapp = shareWhatsapp;
    this.shareWhatsappButton = shareWhatsappButton;
    this.viewBottomFakeView = viewBottomFakeView;
    this.viewDivider = viewDivider;
  }

  /**
   * Inflates with parent so the root takes parent's layout params. With attachToParent true, the
   * root is also added to parent, as LayoutInflater.inflate does.
   */
  @NonNull
  public static DialogModelPreviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelPreviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogModelPreviewMenuBinding>inflateInternal(inflater, R.layout.dialog_model_preview_menu, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout params from a container until it is added to one.
   */
  @NonNull
  public static DialogModelPreviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModelPreviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the caller must add the root
    // itself.
    return ViewDataBinding.<DialogModelPreviewMenuBinding>inflateInternal(inflater, R.layout.dialog_model_preview_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_model_preview_menu, using the default component.
   */
  public static DialogModelPreviewMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModelPreviewMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (DialogModelPreviewMenuBinding)bind(component, view, R.layout.dialog_model_preview_menu);
  }
}
