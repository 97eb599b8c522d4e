/*
 * Gives typed access to the fragment_guid_video_watch_a_part_3 layout and holds one view
 * reference, actvStartToTutorial, which the constructor sets once. Inflate overloads pass this
 * layout id to ViewDataBinding.inflateInternal, and bind overloads pass it to the static
 * ViewDataBinding.bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class FragmentGuidVideoWatchAPart3Binding extends ViewDataBinding {
  /**
   * The field is final and set only by the constructor, so it refers to the same AppCompatTextView
   * for the life of this binding.
   */
  @NonNull
  public final AppCompatTextView actvStartToTutorial;

  protected FragmentGuidVideoWatchAPart3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvStartToTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvStartToTutorial = actvStartToTutorial;
  }

  @NonNull
  public static FragmentGuidVideoWatchAPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidVideoWatchAPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view; attachToRoot true needs a
    // non-null root, as with LayoutInflater.
    return ViewDataBinding.<FragmentGuidVideoWatchAPart3Binding>inflateInternal(inflater, R.layout.fragment_guid_video_watch_a_part_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidVideoWatchAPart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidVideoWatchAPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is never added to a parent.
    return ViewDataBinding.<FragmentGuidVideoWatchAPart3Binding>inflateInternal(inflater, R.layout.fragment_guid_video_watch_a_part_3, null, false, component);
  }

  public static FragmentGuidVideoWatchAPart3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidVideoWatchAPart3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGuidVideoWatchAPart3Binding)bind(component, view, R.layout.fragment_guid_video_watch_a_part_3);
  }
}
