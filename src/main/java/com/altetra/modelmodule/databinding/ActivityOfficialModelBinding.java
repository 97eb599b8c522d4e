/*
 * Exposes the fragment container and navigation bar view of R.layout.activity_officialmodel,
 * together with the static inflate and bind helpers for that layout. Each helper without a
 * component argument forwards DataBindingUtil's default component to its deprecated counterpart.
 * Those counterparts call into ViewDataBinding with the layout id, so the layout id is named only
 * in the deprecated forms.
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

public abstract class ActivityOfficialModelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View navBarView;

  /**
   * Called by a subclass once the views are found; both fields are final and assigned only here.
   */
  protected ActivityOfficialModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      View navBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.navBarView = navBarView;
  }

  @NonNull
  public static ActivityOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficialModelBinding>inflateInternal(inflater, R.layout.activity_officialmodel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficialModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent's layout parameters are applied
    // to the root.
    return ViewDataBinding.<ActivityOfficialModelBinding>inflateInternal(inflater, R.layout.activity_officialmodel, null, false, component);
  }

  public static ActivityOfficialModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding, cast to this type, for a view of the activity_officialmodel layout.
    return (ActivityOfficialModelBinding)bind(component, view, R.layout.activity_officialmodel);
  }
}
