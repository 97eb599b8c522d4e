/*
 * Entry points for inflating the adapter_official_big layout or binding a view already inflated
 * from it, each returning the typed binding. The overloads that take no component pass
 * DataBindingUtil's default to the deprecated ones that do. The work ends in inflateInternal or
 * the inherited bind. No views carry ids, so the class has no view fields.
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
 * Typed holder for R.layout.adapter_official_big, one field per view with an id.
 */
public abstract class AdapterOfficialBigBinding extends ViewDataBinding {
  protected AdapterOfficialBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterOfficialBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params and the view is not added. With
    // true, it is added, and the binding is still returned.
    return ViewDataBinding.<AdapterOfficialBigBinding>inflateInternal(inflater, R.layout.adapter_official_big, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfficialBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<AdapterOfficialBigBinding>inflateInternal(inflater, R.layout.adapter_official_big, null, false, component);
  }

  public static AdapterOfficialBigBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfficialBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type on the assumption that view came from adapter_official_big.
    return (AdapterOfficialBigBinding)bind(component, view, R.layout.adapter_official_big);
  }
}
