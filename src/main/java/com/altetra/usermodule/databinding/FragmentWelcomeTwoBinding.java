/*
 * Gives R.layout.fragment_welcome_two a binding type with no view fields, so callers use it to
 * inflate or wrap that layout and reach the root through getRoot(). The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding to create the binding.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Typed holder for R.layout.fragment_welcome_two, one field per view with an id.
 */
public abstract class FragmentWelcomeTwoBinding extends ViewDataBinding {
  /**
   * There are no view parameters, since the layout declares no id-bearing views.
   */
  protected FragmentWelcomeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned view stays
    // detached.
    return ViewDataBinding.<FragmentWelcomeTwoBinding>inflateInternal(inflater, R.layout.fragment_welcome_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<FragmentWelcomeTwoBinding>inflateInternal(inflater, R.layout.fragment_welcome_two, null, false, component);
  }

  public static FragmentWelcomeTwoBinding bind(@NonNull View view) {
    // This wraps a view already inflated from fragment_welcome_two.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup builds this layout's binding before the cast to
    // FragmentWelcomeTwoBinding.
    return (FragmentWelcomeTwoBinding)bind(component, view, R.layout.fragment_welcome_two);
  }
}
