/*
 * Gives typed access to the views of the fragment_explore_img_item layout, and the static entry
 * points that produce such a binding from a LayoutInflater or from a view that is already
 * inflated. Each inflate overload that takes no component forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin hands the layout id to
 * ViewDataBinding.inflateInternal. The bind pair follows the same two-step route through
 * ViewDataBinding's bind. The four view fields are final and are set once by the protected
 * constructor, which a subclass calls after it has found the views.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class FragmentExploreImgItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView exploreTopTag;

  @NonNull
  public final AppCompatImageView ivPoster;

  @NonNull
  public final AppCompatTextView tvCreator;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The view arguments come in field-name order, not layout order, so a subclass must pass its
   * views position by position in exactly this sequence. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentExploreImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView exploreTopTag,
      AppCompatImageView ivPoster,
      AppCompatTextView tvCreator,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreTopTag = exploreTopTag;
    this.ivPoster = ivPoster;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentExploreImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not pick one. When attachToRoot is true and
    // root is not null, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreImgItemBinding>inflateInternal(inflater, R.layout.fragment_explore_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and any layout params from a parent
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreImgItemBinding>inflateInternal(inflater, R.layout.fragment_explore_img_item, null, false, component);
  }

  public static FragmentExploreImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view so the lookup can match the view to the
    // fragment_explore_img_item binding before the cast.
    return (FragmentExploreImgItemBinding)bind(component, view, R.layout.fragment_explore_img_item);
  }
}
