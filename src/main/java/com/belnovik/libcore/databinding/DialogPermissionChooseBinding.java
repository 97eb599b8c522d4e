/*
 * Holds typed references to the views of R.layout.dialog_permission_choose and offers two ways to
 * obtain one: inflate creates the view tree, and bind wraps a tree already inflated from that
 * layout. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin, which passes the layout id to ViewDataBinding. Because the class is
 * abstract, instances come through a subclass that locates every view and hands it to the
 * protected constructor. After that the final fields are only read.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class DialogPermissionChooseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final AppCompatTextView actvContent;

  @NonNull
  public final AppCompatTextView actvGoToSettings;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout allAccessButton;

  @NonNull
  public final AppCompatTextView allAccessText;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectedPhotosButton;

  /**
   * The twelve views arrive in alphabetical field order and are stored unchanged. _localFieldCount
   * is handed to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected DialogPermissionChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvCancel, AppCompatTextView actvContent,
      AppCompatTextView actvGoToSettings, AppCompatTextView actvTitle,
      androidx.constraintlayout.widget.ConstraintLayout allAccessButton,
      AppCompatTextView allAccessText, AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatImageView closeButton, CardView cvRoot,
      AppCompatTextView descriptionText, LinearLayout llContent,
      androidx.constraintlayout.widget.ConstraintLayout selectedPhotosButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCancel = actvCancel;
    this.actvContent = actvContent;
    this.actvGoToSettings = actvGoToSettings;
    this.actvTitle = actvTitle;
    this.allAccessButton = allAccessButton;
    this.allAccessText = allAccessText;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.cvRoot = cvRoot;
    this.descriptionText = descriptionText;
    this.llContent = llContent;
    this.selectedPhotosButton = selectedPhotosButton;
  }

  @NonNull
  public static DialogPermissionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation follows LayoutInflater rules: root supplies layout params, and the tree is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<DialogPermissionChooseBinding>inflateInternal(inflater, R.layout.dialog_permission_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogPermissionChooseBinding>inflateInternal(inflater, R.layout.dialog_permission_choose, null, false, component);
  }

  public static DialogPermissionChooseBinding bind(@NonNull View view) {
    // view has to be the root of a tree inflated from R.layout.dialog_permission_choose.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns ViewDataBinding, which is why the result is downcast to this type.
    return (DialogPermissionChooseBinding)bind(component, view, R.layout.dialog_permission_choose);
  }
}
