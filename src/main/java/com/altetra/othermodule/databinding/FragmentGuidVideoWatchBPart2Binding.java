/*
 * Binding type for the fragment_guid_video_watch_b_part_2 layout, with no named view fields, only
 * the root from ViewDataBinding. Both inflate paths, with or without a parent, pass this layout id
 * to ViewDataBinding.inflateInternal, and bind passes it to the static ViewDataBinding.bind.
 * Overloads that lack a component use DataBindingUtil.getDefaultComponent().
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class FragmentGuidVideoWatchBPart2Binding extends ViewDataBinding {
  protected FragmentGuidVideoWatchBPart2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGuidVideoWatchBPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidVideoWatchBPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root supplies only layout params; if
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentGuidVideoWatchBPart2Binding>inflateInternal(inflater, R.layout.fragment_guid_video_watch_b_part_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidVideoWatchBPart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidVideoWatchBPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidVideoWatchBPart2Binding>inflateInternal(inflater, R.layout.fragment_guid_video_watch_b_part_2, null, false, component);
  }

  public static FragmentGuidVideoWatchBPart2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidVideoWatchBPart2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general result of the static bind to this type; view is expected to be this
    // layout's root.
    return (FragmentGuidVideoWatchBPart2Binding)bind(component, view, R.layout.fragment_guid_video_watch_b_part_2);
  }
}
