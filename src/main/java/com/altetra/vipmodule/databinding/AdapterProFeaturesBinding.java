/*
 * Exposes the adapter_pro_features layout as a typed binding that holds its icon image view and
 * name text view. The static inflate and bind methods create the view tree or wrap an existing
 * one, and hand back this type. The subclass pulls the two views out of the mapped tree and passes
 * them to the protected constructor, which keeps them in final fields.
 */
package com.altetra.vipmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Typed holder for R.layout.adapter_pro_features, one field per view with an id.
 */
public abstract class AdapterProFeaturesBinding extends ViewDataBinding {
  /**
   * Image view looked up by R.id.iv_icon in the inflated tree.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;

  /**
   * Text view looked up by R.id.tv_name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  /**
   * The views arrive in the order the subclass casts them from the mapBindings array: icon, then
   * name.
   */
  protected AdapterProFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      androidx.appcompat.widget.AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which XML is inflated. Root and attachToRoot follow LayoutInflater
    // rules.
    return ViewDataBinding.<AdapterProFeaturesBinding>inflateInternal(inflater, R.layout.adapter_pro_features, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout params.
    return ViewDataBinding.<AdapterProFeaturesBinding>inflateInternal(inflater, R.layout.adapter_pro_features, null, false, component);
  }

  public static AdapterProFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already in the tree instead of inflating new ones. The view should be this
    // layout's root.
    return (AdapterProFeaturesBinding)bind(component, view, R.layout.adapter_pro_features);
  }
}
