/*
 * Holds the two views of R.layout.activity_officialmodel_big, a fragment container and a
 * navigation bar view, and supplies the static ways to get a binding for that layout. The short
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated forms,
 * which call ViewDataBinding.inflateInternal or bind with the layout id. The constructor fixes the
 * fields.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityOfficialModelBigBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bigFragmentContainer;

  @NonNull
  public final View navBarView;

  /**
   * Stores the views in declaration order; a subclass decides which inflated view becomes
   * bigFragmentContainer and which becomes navBarView.
   */
  protected ActivityOfficialModelBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bigFragmentContainer,
      View navBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigFragmentContainer = bigFragmentContainer;
    this.navBarView = navBarView;
  }

  @NonNull
  public static ActivityOfficialModelBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialModelBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with a non-null root and true the tree is added
    // to root as it is inflated.
    return ViewDataBinding.<ActivityOfficialModelBigBinding>inflateInternal(inflater, R.layout.activity_officialmodel_big, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficialModelBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialModelBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficialModelBigBinding>inflateInternal(inflater, R.layout.activity_officialmodel_big, null, false, component);
  }

  public static ActivityOfficialModelBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialModelBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to belong to the activity_officialmodel_big layout.
    return (ActivityOfficialModelBigBinding)bind(component, view, R.layout.activity_officialmodel_big);
  }
}
