/*
 * Gives R.layout.fragment_welcome_last a binding type that declares no view fields, so its use is
 * to inflate or wrap that layout and reach the root through getRoot(). The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. FragmentWelcomeLastBindingImpl is the concrete class that gets
 * built.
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
 * Typed holder for R.layout.fragment_welcome_last, one field per view with an id.
 */
public abstract class FragmentWelcomeLastBinding extends ViewDataBinding {
  /**
   * There are no view parameters, because the layout has no id-bearing views to expose.
   */
  protected FragmentWelcomeLastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root as well as returned through
    // the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeLastBinding>inflateInternal(inflater, R.layout.fragment_welcome_last, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the layout_ attributes on the XML root unresolved, so
    // the caller must set params when it attaches the view.
    return ViewDataBinding.<FragmentWelcomeLastBinding>inflateInternal(inflater, R.layout.fragment_welcome_last, null, false, component);
  }

  public static FragmentWelcomeLastBinding bind(@NonNull View view) {
    // This wraps a view that was already inflated from fragment_welcome_last.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeLastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup builds this layout's binding before the cast.
    return (FragmentWelcomeLastBinding)bind(component, view, R.layout.fragment_welcome_last);
  }
}
