/*
 * Holds typed, final references to the eight views of the activity_model_share layout and offers
 * static factories that inflate that layout or attach a binding to an existing view. Each inflate
 * or bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Only those forwarding targets name
 * R.layout.activity_model_share, so changing the layout id means editing them alone. The fields
 * are set once by the constructor and are read-only afterwards.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityModelShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPoster;

  @NonNull
  public final LinearLayoutCompat clShareFacebook;

  @NonNull
  public final LinearLayoutCompat clShareInstagram;

  @NonNull
  public final LinearLayoutCompat clShareSave;

  @NonNull
  public final LinearLayoutCompat clShareTwitter;

  @NonNull
  public final LinearLayoutCompat clShareWhatsapp;

  @NonNull
  public final CardView cvPoster;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * Protected, so only a subclass can create an instance. It hands the component, root view and
   * count of observed local fields to ViewDataBinding first, then stores each view argument in the
   * field of the same name. Arguments of one type, such as the five LinearLayoutCompat rows, can
   * be swapped without a compile error, so callers must keep this order.
   */
  protected ActivityModelShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivPoster, LinearLayoutCompat clShareFacebook,
      LinearLayoutCompat clShareInstagram, LinearLayoutCompat clShareSave,
      LinearLayoutCompat clShareTwitter, LinearLayoutCompat clShareWhatsapp, CardView cvPoster,
      FrameLayout flToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPoster = acivPoster;
    this.clShareFacebook = clShareFacebook;
    this.clShareInstagram = clShareInstagram;
    this.clShareSave = clShareSave;
    this.clShareTwitter = clShareTwitter;
    this.clShareWhatsapp = clShareWhatsapp;
    this.cvPoster = cvPoster;
    this.flToolbar = flToolbar;
  }

  @NonNull
  public static ActivityModelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides what is inflated. Under LayoutInflater rules, a non-null root
    // with attachToRoot false only supplies layout parameters and does not adopt the view.
    return ViewDataBinding.<ActivityModelShareBinding>inflateInternal(inflater, R.layout.activity_model_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root view has no parent
    // and the caller adds it to a hierarchy itself.
    return ViewDataBinding.<ActivityModelShareBinding>inflateInternal(inflater, R.layout.activity_model_share, null, false, component);
  }

  @NonNull
  public static ActivityModelShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityModelShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the same layout id; the cast narrows the result to
    // this class.
    return (ActivityModelShareBinding)bind(component, view, R.layout.activity_model_share);
  }
}
