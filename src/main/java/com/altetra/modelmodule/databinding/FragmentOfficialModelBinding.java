/*
 * Declares the typed view fields for the official-model screen layout and the static entry points
 * that create a binding for it. The screen holds a top ViewPager, two refreshable lists with
 * "more" buttons, title texts, status and navigation bar spacers, and a loading container. Each
 * inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_officialmodel. The concrete
 * subclass sets all fifteen final fields once, in the constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import com.altetra.modelmodule.R;

public abstract class FragmentOfficialModelBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager actExploreTopViewpager;

  @NonNull
  public final AppCompatTextView btn3dgsMore;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnMeshMore;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  /**
   * Declared as a FrameLayout, so the view in the layout must be that type or a subclass.
   */
  @NonNull
  public final FrameLayout pointContainer;

  @NonNull
  public final RecyclerView rv3dgs;

  @NonNull
  public final RecyclerView rvMesh;

  /**
   * srl3dgs and srlMesh use SmoothRefreshLayout, unlike the large list screens, which use
   * SmartRefreshLayout.
   */
  @NonNull
  public final SmoothRefreshLayout srl3dgs;

  @NonNull
  public final SmoothRefreshLayout srlMesh;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * These bar views are plain View instances with no extra type.
   */
  @NonNull
  public final View viewNavigationBar;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters appear in alphabetical field order. The subclass maps each one from its slot.
   */
  protected FragmentOfficialModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager actExploreTopViewpager,
      AppCompatTextView btn3dgsMore,
      AppCompatImageView btnBack,
      AppCompatTextView btnMeshMore,
      ConstraintLayout clContent,
      ConstraintLayout clLoadingContainer,
      FrameLayout pointContainer,
      RecyclerView rv3dgs,
      RecyclerView rvMesh,
      SmoothRefreshLayout srl3dgs,
      SmoothRefreshLayout srlMesh,
      AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle,
      View viewNavigationBar,
      View viewStatusBar) {
    // The subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actExploreTopViewpager = actExploreTopViewpager;
    this.btn3dgsMore = btn3dgsMore;
    this.btnBack = btnBack;
    this.btnMeshMore = btnMeshMore;
    this.clContent = clContent;
    this.clLoadingContainer = clLoadingContainer;
    this.pointContainer = pointContainer;
    this.rv3dgs = rv3dgs;
    this.rvMesh = rvMesh;
    this.srl3dgs = srl3dgs;
    this.srlMesh = srlMesh;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewNavigationBar = viewNavigationBar;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static FragmentOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentOfficialModelBinding>inflateInternal(inflater, R.layout.fragment_officialmodel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the view without attaching it.
    return ViewDataBinding.<FragmentOfficialModelBinding>inflateInternal(inflater, R.layout.fragment_officialmodel, null, false, component);
  }

  public static FragmentOfficialModelBinding bind(@NonNull View view) {
    // Creates a binding over an existing view from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (FragmentOfficialModelBinding)bind(component, view, R.layout.fragment_officialmodel);
  }
}
