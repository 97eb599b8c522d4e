/*
 * Holds typed references to the views of R.layout.ps_activity_container: a ConstraintLayout, a
 * RecyclerView, a TitleBarNew, a CompleteSelectViewNewer, a MediumBoldTextView and a plain View.
 * Inflate overloads create the tree and bind overloads wrap one already inflated. The short ones
 * supply DataBindingUtil.getDefaultComponent() and forward to deprecated ones that pass the layout
 * id to ViewDataBinding.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovik.libcore.R;
import com.belnovik.libcore.imgchoose.widget.CompleteSelectViewNewer;
import com.belnovik.libcore.imgchoose.widget.MediumBoldTextView;
import com.belnovik.libcore.imgchoose.widget.TitleBarNew;

public abstract class PsActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final CompleteSelectViewNewer psCompleteSelect;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarNew titleBar;

  @NonNull
  public final MediumBoldTextView tvDataEmpty;

  @NonNull
  public final View viewTop;

  /**
   * Six views in alphabetical field order, stored unchanged; _localFieldCount is passed to
   * ViewDataBinding.
   */
  protected PsActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentContainer, CompleteSelectViewNewer psCompleteSelect,
      RecyclerView recycler, TitleBarNew titleBar, MediumBoldTextView tvDataEmpty, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.psCompleteSelect = psCompleteSelect;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvDataEmpty = tvDataEmpty;
    this.viewTop = viewTop;
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the tree is attached to it only when attachToRoot is true.
    return ViewDataBinding.<PsActivityContainerBinding>inflateInternal(inflater, R.layout.ps_activity_container, root, attachToRoot, component);
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<PsActivityContainerBinding>inflateInternal(inflater, R.layout.ps_activity_container, null, false, component);
  }

  public static PsActivityContainerBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from R.layout.ps_activity_container.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PsActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base lookup returns ViewDataBinding.
    return (PsActivityContainerBinding)bind(component, view, R.layout.ps_activity_container);
  }
}
