/*
 * Gives typed access to the five identified views of the generate dialog layout, and creates or
 * attaches its binding. The inflate overloads pass the layout id to inflateInternal. The overloads
 * without a component argument supply DataBindingUtil's default component, and bind does the same
 * for an existing view.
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
 * Typed holder for R.layout.web3dgs_generate_dialog, one field per view with an id.
 */
public abstract class Web3dgsGenerateDialogBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View calls are available without a cast.
   */
  @NonNull
  public final android.view.View bottomSpacer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  /**
   * Also a plain View; any layout behaviour it has comes from its attributes in the layout, not
   * from this class.
   */
  @NonNull
  public final android.view.View fillView;

  /**
   * Not the binding's root: the Impl takes this view from slot 1 and keeps a FrameLayout at slot 0
   * as the actual root, which getRoot() returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected Web3dgsGenerateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSpacer,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      android.view.View fillView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    // Each view is assigned once after base-class setup; the fields are final and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.fillView = fillView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static Web3dgsGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Web3dgsGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Web3dgsGenerateDialogBinding>inflateInternal(inflater, R.layout.web3dgs_generate_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static Web3dgsGenerateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Web3dgsGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller supplies the container, for example a dialog's
    // content view.
    return ViewDataBinding.<Web3dgsGenerateDialogBinding>inflateInternal(inflater, R.layout.web3dgs_generate_dialog, null, false, component);
  }

  public static Web3dgsGenerateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Web3dgsGenerateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is this layout's root.
    return (Web3dgsGenerateDialogBinding)bind(component, view, R.layout.web3dgs_generate_dialog);
  }
}
