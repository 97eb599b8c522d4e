/*
 * Declares the typed view fields for the large mesh list layout and the static entry points that
 * create a binding for it. The inflate overloads inflate the layout and return the binding; the
 * bind overloads attach to a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which uses
 * R.layout.fragment_officialmodel_mesh_big. The four final fields are set once, by the subclass
 * constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.altetra.modelmodule.R;

public abstract class FragmentOfficialModelMeshBigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass the views already found in the layout. The fields are final and cannot be
   * reassigned.
   */
  protected FragmentOfficialModelMeshBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backView,
      ConstraintLayout clRoot,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOfficialModelMeshBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModelMeshBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot true, the new view is added to it.
    return ViewDataBinding.<FragmentOfficialModelMeshBigBinding>inflateInternal(inflater, R.layout.fragment_officialmodel_mesh_big, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialModelMeshBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModelMeshBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the view detached, without a parent's layout params.
    return ViewDataBinding.<FragmentOfficialModelMeshBigBinding>inflateInternal(inflater, R.layout.fragment_officialmodel_mesh_big, null, false, component);
  }

  public static FragmentOfficialModelMeshBigBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialModelMeshBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout resolves to this binding type.
    return (FragmentOfficialModelMeshBigBinding)bind(component, view, R.layout.fragment_officialmodel_mesh_big);
  }
}
