/*
 * Gives typed entry points for R.layout.takephoto_dialog_intro, whose binding exposes no child
 * views. The inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those call inflateInternal with the layout id. bind follows the
 * same path for a view that is already inflated.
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
 * Typed holder for R.layout.takephoto_dialog_intro, one field per view with an id.
 */
public abstract class TakephotoDialogIntroBinding extends ViewDataBinding {
  /**
   * Only the root is held, so the constructor takes no view arguments.
   */
  protected TakephotoDialogIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TakephotoDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakephotoDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakephotoDialogIntroBinding>inflateInternal(inflater, R.layout.takephoto_dialog_intro, root, attachToRoot, component);
  }

  @NonNull
  public static TakephotoDialogIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakephotoDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TakephotoDialogIntroBinding>inflateInternal(inflater, R.layout.takephoto_dialog_intro, null, false, component);
  }

  public static TakephotoDialogIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakephotoDialogIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for the view against this layout id and narrows it to this
    // type.
    return (TakephotoDialogIntroBinding)bind(component, view, R.layout.takephoto_dialog_intro);
  }
}
