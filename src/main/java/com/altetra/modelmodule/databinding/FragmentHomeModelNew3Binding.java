/*
 * Gives typed access to two views of the fragment_home_model_new3 layout, a status-bar View and a
 * RecyclerView, and the static factories that produce the binding. inflate creates the views from
 * the layout; bind wraps a view that already exists. The overloads without a component supply
 * DataBindingUtil's default component and delegate to deprecated overloads that pass the
 * fragment_home_model_new3 id to ViewDataBinding.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;

public abstract class FragmentHomeModelNew3Binding extends ViewDataBinding {
  @NonNull
  public final View myViewStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in field-name order; a subclass must hand over the status-bar View first and
   * the RecyclerView second.
   */
  protected FragmentHomeModelNew3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View myViewStatusBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myViewStatusBar = myViewStatusBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeModelNew3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModelNew3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModelNew3Binding>inflateInternal(inflater, R.layout.fragment_home_model_new3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeModelNew3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModelNew3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModelNew3Binding>inflateInternal(inflater, R.layout.fragment_home_model_new3, null, false, component);
  }

  public static FragmentHomeModelNew3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeModelNew3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup match the view to fragment_home_model_new3 before the cast.
    return (FragmentHomeModelNew3Binding)bind(component, view, R.layout.fragment_home_model_new3);
  }
}
