/*
 * Holds typed references to the views of the activity_model_edit layout and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Each
 * inflate or bind overload without a component argument forwards to its sibling, passing
 * DataBindingUtil.getDefaultComponent(). That sibling hands R.layout.activity_model_edit to
 * ViewDataBinding, which builds the matching concrete binding. The view fields are set once in the
 * constructor and never reassigned, so callers can read them right after inflation.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.widget.CropPanel;
import com.altetra.modelmodule.widget.TintPanel;

public abstract class ActivityModelEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView editBack;

  @NonNull
  public final ConstraintLayout editContent;

  @NonNull
  public final AppCompatTextView editExport;

  @NonNull
  public final FrameLayout editFramelayout;

  @NonNull
  public final AppCompatImageView editLeft;

  @NonNull
  public final AppCompatImageView editMenu;

  @NonNull
  public final AppCompatImageView editMirrorImg;

  @NonNull
  public final LinearLayoutCompat editModelCrop;

  @NonNull
  public final LinearLayoutCompat editModelTint;

  @NonNull
  public final AppCompatImageView editRight;

  @NonNull
  public final View editStatusBar;

  @NonNull
  public final AppCompatTextView editTitle;

  @NonNull
  public final ConstraintLayout editTop;

  @NonNull
  public final CropPanel layoutCrop;

  @NonNull
  public final TintPanel layoutTint;

  protected ActivityModelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView editBack, ConstraintLayout editContent, AppCompatTextView editExport,
      FrameLayout editFramelayout, AppCompatImageView editLeft, AppCompatImageView editMenu,
      AppCompatImageView editMirrorImg, LinearLayoutCompat editModelCrop,
      LinearLayoutCompat editModelTint, AppCompatImageView editRight, View editStatusBar,
      AppCompatTextView editTitle, ConstraintLayout editTop, CropPanel layoutCrop,
      TintPanel layoutTint) {
    // The base class is set up with the component, the root and the count of observed fields
    // before any view field is assigned. Views are passed by position in alphabetical order of
    // field name, so a subclass must keep exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.editBack = editBack;
    this.editContent = editContent;
    this.editExport = editExport;
    this.editFramelayout = editFramelayout;
    this.editLeft = editLeft;
    this.editMenu = editMenu;
    this.editMirrorImg = editMirrorImg;
    this.editModelCrop = editModelCrop;
    this.editModelTint = editModelTint;
    this.editRight = editRight;
    this.editStatusBar = editStatusBar;
    this.editTitle = editTitle;
    this.editTop = editTop;
    this.layoutCrop = layoutCrop;
    this.layoutTint = layoutTint;
  }

  @NonNull
  public static ActivityModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument; attachToRoot decides whether the new tree is added
    // to root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties this binding to exactly one layout, so it can't be used to inflate
    // a different file.
    return ViewDataBinding.<ActivityModelEditBinding>inflateInternal(inflater, R.layout.activity_model_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, for cases such as setContentView where the
    // caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached tree that has no layout parameters from a
    // parent until the caller attaches it.
    return ViewDataBinding.<ActivityModelEditBinding>inflateInternal(inflater, R.layout.activity_model_edit, null, false, component);
  }

  public static ActivityModelEditBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_model_edit instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding from the layout id; the cast holds only if the view really
    // came from activity_model_edit.
    return (ActivityModelEditBinding)bind(component, view, R.layout.activity_model_edit);
  }
}
