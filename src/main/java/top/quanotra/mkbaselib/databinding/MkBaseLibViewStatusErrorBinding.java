/*
 * Binds the error status layout, exposing its back image, picture, retry button and text, and
 * builds instances either by inflating that layout or by binding a view inflated from it. Every
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin, which calls ViewDataBinding with this layout's id.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.quanotra.mkbaselib.R;

@SuppressWarnings("unchecked")
public abstract class MkBaseLibViewStatusErrorBinding extends ViewDataBinding {

  /**
   * All four view fields are set once by the constructor and are final afterwards; actvRetry is an
   * AppCompatButton, while actvText is a text view.
   */
  public final AppCompatImageView acivBack;

  public final AppCompatImageView actvPic;

  public final AppCompatButton actvRetry;

  public final AppCompatTextView actvText;

  protected MkBaseLibViewStatusErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivBack, AppCompatImageView actvPic,
      AppCompatButton actvRetry, AppCompatTextView actvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.actvPic = actvPic;
    this.actvRetry = actvRetry;
    this.actvText = actvText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only lends layout
   * parameters.
   */
  public static MkBaseLibViewStatusErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MkBaseLibViewStatusErrorBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_error, root, attachToRoot, component);
  }

  public static MkBaseLibViewStatusErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusErrorBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false means the returned root is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<MkBaseLibViewStatusErrorBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_status_error, null, false, component);
  }

  public static MkBaseLibViewStatusErrorBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static MkBaseLibViewStatusErrorBinding bind(@androidx.annotation.NonNull android.view.View view,
      Object component) {
    // The view is expected to come from this layout, because the lookup uses its layout id before
    // the cast to this type.
    return (MkBaseLibViewStatusErrorBinding)bind(component, view, R.layout.mk_base_lib_view_status_error);
  }
}
