/*
 * Inflates or binds the adapter_official layout and returns the typed binding. Each overload
 * without a component supplies DataBindingUtil's default and delegates. The deprecated overloads
 * call inflateInternal or the inherited bind with R.layout.adapter_official. The layout has no
 * views with ids, so no view fields are declared here.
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
 * Typed holder for R.layout.adapter_official, one field per view with an id.
 */
public abstract class AdapterOfficialBinding extends ViewDataBinding {
  protected AdapterOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout params unless attachToRoot is true. In that case the view is also
    // added to root, and the binding is returned either way.
    return ViewDataBinding.<AdapterOfficialBinding>inflateInternal(inflater, R.layout.adapter_official, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places getRoot() in a container.
    return ViewDataBinding.<AdapterOfficialBinding>inflateInternal(inflater, R.layout.adapter_official, null, false, component);
  }

  public static AdapterOfficialBinding bind(@NonNull View view) {
    // Uses the default component for the cast-and-bind path below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from adapter_official.
    return (AdapterOfficialBinding)bind(component, view, R.layout.adapter_official);
  }
}
