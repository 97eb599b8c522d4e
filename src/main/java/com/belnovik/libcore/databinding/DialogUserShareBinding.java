/*
 * Holds typed references to the views of R.layout.dialog_user_share, five ShareViewNewer entries
 * and one plain View, with the usual inflate and bind factories. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the
 * layout id to ViewDataBinding. A subclass then passes the located views to the protected
 * constructor.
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
import com.belnovik.libcore.widget.ShareViewNewer;

public abstract class DialogUserShareBinding extends ViewDataBinding {
  @NonNull
  public final ShareViewNewer clShareCopy;

  @NonNull
  public final ShareViewNewer clShareFacebook;

  @NonNull
  public final ShareViewNewer clShareInstagram;

  @NonNull
  public final ShareViewNewer clShareTwitter;

  @NonNull
  public final ShareViewNewer clShareWhatsapp;

  @NonNull
  public final View viewBottomFakeView;

  /**
   * The views arrive in alphabetical field order and are kept as given. _localFieldCount goes to
   * ViewDataBinding for its observed-field table.
   */
  protected DialogUserShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShareViewNewer clShareCopy, ShareViewNewer clShareFacebook,
      ShareViewNewer clShareInstagram, ShareViewNewer clShareTwitter,
      ShareViewNewer clShareWhatsapp, View viewBottomFakeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShareCopy = clShareCopy;
    this.clShareFacebook = clShareFacebook;
    this.clShareInstagram = clShareInstagram;
    this.clShareTwitter = clShareTwitter;
    this.clShareWhatsapp = clShareWhatsapp;
    this.viewBottomFakeView = viewBottomFakeView;
  }

  @NonNull
  public static DialogUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return ViewDataBinding.<DialogUserShareBinding>inflateInternal(inflater, R.layout.dialog_user_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogUserShareBinding>inflateInternal(inflater, R.layout.dialog_user_share, null, false, component);
  }

  public static DialogUserShareBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from R.layout.dialog_user_share.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns ViewDataBinding, which is why the result is downcast.
    return (DialogUserShareBinding)bind(component, view, R.layout.dialog_user_share);
  }
}
