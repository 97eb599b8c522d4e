/*
 * Holds typed references to the views of the empty-data status layout and offers static ways to
 * get one: inflate the layout fresh, or bind a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which does the work through ViewDataBinding with this layout's id.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

@SuppressWarnings("unchecked")
public abstract class MkBaseLibViewStatusEmptyDataBinding extends ViewDataBinding {

  /**
   * The image, text, constraint and scroll views are handed in by the constructor and never
   * reassigned, so they stay tied to the one inflated tree.
   */
  public final AppCompatImageView actvPic;

  public final AppCompatTextView actvText;

  public final ConstraintLayout clRoot;

  public final NestedScrollView nsv;

  protected MkBaseLibViewStatusEmptyDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView actvPic, AppCompatTextView actvText,
      ConstraintLayout clRoot, NestedScrollView nsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvPic = actvPic;
    this.actvText = actvText;
    this.clRoot = clRoot;
    this.nsv = nsv;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  public static MkBaseLibViewStatusEmptyDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusEmptyDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MkBaseLibViewStatusEmptyDataBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_empty_data, root, attachToRoot, component);
  }

  public static MkBaseLibViewStatusEmptyDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusEmptyDataBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout
    // parameters taken from one.
    return ViewDataBinding.<MkBaseLibViewStatusEmptyDataBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_empty_data, null, false, component);
  }

  public static MkBaseLibViewStatusEmptyDataBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusEmptyDataBinding bind(@androidx.annotation.NonNull android.view.View view,
      Object component) {
    // The view should come from this same layout, since the lookup is keyed by its layout id and
    // the result is cast to this type.
    return (MkBaseLibViewStatusEmptyDataBinding)bind(component, view, R.layout.mk_base_lib_view_status_empty_data);
  }
}
