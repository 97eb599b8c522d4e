/*
 * Gives typed access to the transform panel layout: three frame views, each with an icon and a
 * text named for position, rotation and scale; a content layout; three action texts; and three
 * nested bindings for included sub-layouts. The constructor only stores what the subclass passes
 * in. The inflate and bind overloads route through the data-binding library with this layout's id,
 * and the library creates the concrete binding and, through it, the nested ones.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.view_web3dgs_transformpanel, one field per view with an id.
 */
public abstract class ViewWeb3dgsTransformpanelBinding extends ViewDataBinding {
  /**
   * A text view rather than a Button, so clicks come from a listener set on this view.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  /**
   * Typed as ConstraintLayout, so the rules for placing children come from constraints in the
   * layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView doneButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView positionIcon;

  /**
   * This is a binding for an included layout, not a view. Reach its views through its own fields
   * and its root through getRoot().
   */
  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsTransformPositionBinding positionPanel;

  /**
   * A frame layout from an external widget library; the matching icon and text are separate fields
   * rather than being reached through this view.
   */
  @NonNull
  public final com.ruffian.library.widget.RFrameLayout positionTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView positionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView resetButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rotationIcon;

  /**
   * Also a nested binding. The Impl forwards invalidation, pending checks, executeBindings and the
   * lifecycle owner to it.
   */
  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsTransformRotationBinding rotationPanel;

  @NonNull
  public final com.ruffian.library.widget.RFrameLayout rotationTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rotationText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView scaleIcon;

  /**
   * The nested binding for the scale layout, typed as the ViewWeb3dgsTransformScaleBinding shown
   * in this package.
   */
  @NonNull
  public final com.belnovik.libcore.databinding.ViewWeb3dgsTransformScaleBinding scalePanel;

  @NonNull
  public final com.ruffian.library.widget.RFrameLayout scaleTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView scaleText;

  /**
   * The LinearLayout that contains the three frame views, held separately from the binding's own
   * root.
   */
  @NonNull
  public final android.widget.LinearLayout tabLayout;

  protected ViewWeb3dgsTransformpanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.appcompat.widget.AppCompatTextView doneButton,
      androidx.appcompat.widget.AppCompatImageView positionIcon,
      com.belnovik.libcore.databinding.ViewWeb3dgsTransformPositionBinding positionPanel,
      com.ruffian.library.widget.RFrameLayout positionTab,
      androidx.appcompat.widget.AppCompatTextView positionText,
      androidx.appcompat.widget.AppCompatTextView resetButton,
      androidx.appcompat.widget.AppCompatImageView rotationIcon,
      com.belnovik.libcore.databinding.ViewWeb3dgsTransformRotationBinding rotationPanel,
      com.ruffian.library.widget.RFrameLayout rotationTab,
      androidx.appcompat.widget.AppCompatTextView rotationText,
      androidx.appcompat.widget.AppCompatImageView scaleIcon,
      com.belnovik.libcore.databinding.ViewWeb3dgsTransformScaleBinding scalePanel,
      com.ruffian.library.widget.RFrameLayout scaleTab,
      androidx.appcompat.widget.AppCompatTextView scaleText,
      android.widget.LinearLayout tabLayout) {
    // Base-class setup comes first; after that, each field is assigned once from the subclass's
    // casts and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.doneButton = doneButton;
    this.positionIcon = positionIcon;
    this.positionPanel = positionPanel;
    this.positionTab = positionTab;
    this.positionText = positionText;
    this.resetButton = resetButton;
    this.rotationIcon = rotationIcon;
    this.rotationPanel = rotationPanel;
    this.rotationTab = rotationTab;
    this.rotationText = rotationText;
    this.scaleIcon = scaleIcon;
    this.scalePanel = scalePanel;
    this.scaleTab = scaleTab;
    this.scaleText = scaleText;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ViewWeb3dgsTransformpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new tree joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.view_web3dgs_transformpanel and builds this binding together
    // with the bindings of its three includes.
    return ViewDataBinding.<ViewWeb3dgsTransformpanelBinding>inflateInternal(inflater, R.layout.view_web3dgs_transformpanel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeb3dgsTransformpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeb3dgsTransformpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the result to a container.
    return ViewDataBinding.<ViewWeb3dgsTransformpanelBinding>inflateInternal(inflater, R.layout.view_web3dgs_transformpanel, null, false, component);
  }

  public static ViewWeb3dgsTransformpanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeb3dgsTransformpanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast fails.
    return (ViewWeb3dgsTransformpanelBinding)bind(component, view, R.layout.view_web3dgs_transformpanel);
  }
}
