/*
 * Gives typed access to the fragment_model_home_model_library layout's root ConstraintLayout, its
 * RecyclerView and the SmartRefreshLayout around it. Static factories inflate that layout or
 * attach to one already inflated. All inflate paths converge on ViewDataBinding.inflateInternal
 * with the library layout id. The overloads without a component argument fill in DataBindingUtil's
 * default component before delegating.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentModelHomeModelLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout smartFreshLayout;

  /**
   * The three views are stored exactly as passed. A subclass that supplies null would leave a
   * non-null-annotated field null.
   */
  protected FragmentModelHomeModelLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvData,
      SmartRefreshLayout smartFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvData = rvData;
    this.smartFreshLayout = smartFreshLayout;
  }

  @NonNull
  public static FragmentModelHomeModelLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeModelLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout parameters and the
    // caller must add the view itself.
    return ViewDataBinding.<FragmentModelHomeModelLibraryBinding>inflateInternal(inflater, R.layout.fragment_model_home_model_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelHomeModelLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHomeModelLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModelHomeModelLibraryBinding>inflateInternal(inflater, R.layout.fragment_model_home_model_library, null, false, component);
  }

  public static FragmentModelHomeModelLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelHomeModelLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view from this layout instead of inflating a new one, so no
    // LayoutInflater is needed.
    return (FragmentModelHomeModelLibraryBinding)bind(component, view, R.layout.fragment_model_home_model_library);
  }
}
