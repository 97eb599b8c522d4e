/*
 * Declares the typed view fields for the large 3DGS list layout and the static entry points that
 * create a binding for it. The inflate overloads inflate that layout and return the binding; the
 * bind overloads attach a binding to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * and that counterpart does the actual work. The concrete subclass fills the four final fields
 * once, in the constructor.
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

public abstract class FragmentOfficialModel3dgsBigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this. They pass the views already found in the layout, and each field is
   * final, so it cannot be changed afterwards.
   */
  protected FragmentOfficialModel3dgsBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentOfficialModel3dgsBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModel3dgsBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_officialmodel_3dgs_big under root; with attachToRoot true, the new view is
    // added to root.
    return ViewDataBinding.<FragmentOfficialModel3dgsBigBinding>inflateInternal(inflater, R.layout.fragment_officialmodel_3dgs_big, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialModel3dgsBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModel3dgsBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout params from a parent are not applied.
    return ViewDataBinding.<FragmentOfficialModel3dgsBigBinding>inflateInternal(inflater, R.layout.fragment_officialmodel_3dgs_big, null, false, component);
  }

  public static FragmentOfficialModel3dgsBigBinding bind(@NonNull View view) {
    // Use this for a view inflated without data binding, for example by a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialModel3dgsBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout resolves to this binding type.
    return (FragmentOfficialModel3dgsBigBinding)bind(component, view, R.layout.fragment_officialmodel_3dgs_big);
  }
}
