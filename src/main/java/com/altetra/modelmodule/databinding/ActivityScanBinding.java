/*
 * Holds the views of the scan screen: three custom layouts (ARScanLayout, PhotoScanLayout,
 * RecordVideoLayout), three text buttons, a container FrameLayout and a top view. The inflate and
 * bind helpers reach R.layout.activity_scan through ViewDataBinding, and the short forms pass
 * DataBindingUtil's default component to the deprecated ones. All eight fields are final and set
 * once, by the protected constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.ui.merge.ar.ARScanLayout;
import com.altetra.modelmodule.ui.merge.photo.PhotoScanLayout;
import com.altetra.modelmodule.ui.merge.record.RecordVideoLayout;

import com.altetra.modelmodule.R;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ARScanLayout arPhotoLy;

  @NonNull
  public final AppCompatTextView btnArmode;

  @NonNull
  public final AppCompatTextView btnPhoto;

  @NonNull
  public final AppCompatTextView btnVideo;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final PhotoScanLayout photoScanLy;

  @NonNull
  public final RecordVideoLayout recordVideoLy;

  @NonNull
  public final View viewTop;

  /**
   * Arguments are in alphabetical order of field name, not slot order, so a subclass must map each
   * slot to the right parameter; that mapping decides which widget each button field holds.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ARScanLayout arPhotoLy,
      AppCompatTextView btnArmode,
      AppCompatTextView btnPhoto,
      AppCompatTextView btnVideo,
      FrameLayout containerFl,
      PhotoScanLayout photoScanLy,
      RecordVideoLayout recordVideoLy,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arPhotoLy = arPhotoLy;
    this.btnArmode = btnArmode;
    this.btnPhoto = btnPhoto;
    this.btnVideo = btnVideo;
    this.containerFl = containerFl;
    this.photoScanLy = photoScanLy;
    this.recordVideoLy = recordVideoLy;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout's custom views are created during this inflation, so their constructors run
    // before the binding is returned.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Names activity_scan as the expected layout and casts the result to this type.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
