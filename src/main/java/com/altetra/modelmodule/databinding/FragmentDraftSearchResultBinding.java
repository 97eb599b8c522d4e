/*
 * Exposes the draft search-result fragment's FrameLayout and two RecyclerViews as typed final
 * fields, with static factories for R.layout.fragment_draft_search_result. Overloads without a
 * component pass DataBindingUtil's default one to the deprecated forms, which inflate through
 * inflateInternal or bind an existing view. The protected constructor sets each field once from
 * views a subclass resolved.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;

public abstract class FragmentDraftSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView draftRvData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * draftRvData and recyclerView share a type, so a subclass that swaps them still compiles;
   * argument order must match these parameters.
   */
  protected FragmentDraftSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout,
      RecyclerView draftRvData,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.draftRvData = draftRvData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDraftSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDraftSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root, if any, only for layout
    // params.
    return ViewDataBinding.<FragmentDraftSearchResultBinding>inflateInternal(inflater, R.layout.fragment_draft_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDraftSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDraftSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the caller must attach the returned view.
    return ViewDataBinding.<FragmentDraftSearchResultBinding>inflateInternal(inflater, R.layout.fragment_draft_search_result, null, false, component);
  }

  public static FragmentDraftSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDraftSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of fragment_draft_search_result.
    return (FragmentDraftSearchResultBinding)bind(component, view, R.layout.fragment_draft_search_result);
  }
}
