/*
 * Declares typed handles for the activity_nerf_record_video layout, including the RecordVideoView,
 * a CircularProgressView, the start and stop controls and the record time text. The protected
 * constructor stores each view once in a public final field. The static inflate and bind methods
 * create the binding from R.layout.activity_nerf_record_video or attach it to views that are
 * already inflated; the shorter overloads pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.CircularProgressView;
import com.belnovik.libcore.widget.camera.RecordVideoView;
import com.altetra.modelmodule.R;

public abstract class ActivityNerfRecordVideoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView acivClose;
    /**
     * The start control is an image view, but the stop control below is a FrameLayout, so code
     * using each must treat it as its own type.
     */
    @NonNull
    public final AppCompatImageView btnStartRecord;
    @NonNull
    public final FrameLayout btnStopRecord;
    @NonNull
    public final FrameLayout parentView;
    @NonNull
    public final CircularProgressView progressBar;
    @NonNull
    public final AppCompatImageView recordIndicator;
    @NonNull
    public final RecordVideoView recordView;
    @NonNull
    public final AppCompatTextView tvRecordTime;
    /**
     * Parameters are stored in the fields of the same name, in this fixed order. The three
     * AppCompatImageView parameters can be swapped without a compile error.
     */
    protected ActivityNerfRecordVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView acivClose, AppCompatImageView btnStartRecord,
        FrameLayout btnStopRecord, FrameLayout parentView, CircularProgressView progressBar,
        AppCompatImageView recordIndicator, RecordVideoView recordView,
        AppCompatTextView tvRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acivClose = acivClose;
        this.btnStartRecord = btnStartRecord;
        this.btnStopRecord = btnStopRecord;
        this.parentView = parentView;
        this.progressBar = progressBar;
        this.recordIndicator = recordIndicator;
        this.recordView = recordView;
        this.tvRecordTime = tvRecordTime;
    }

    @NonNull
    public static ActivityNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNerfRecordVideoBinding>inflateInternal(inflater, R.layout.activity_nerf_record_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNerfRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNerfRecordVideoBinding>inflateInternal(inflater, R.layout.activity_nerf_record_video, null, false, component);
    }

    public static ActivityNerfRecordVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNerfRecordVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited ViewDataBinding.bind resolves a binding for this layout id, and the cast
        // narrows it to this type.
        return (ActivityNerfRecordVideoBinding)bind(component, view, R.layout.activity_nerf_record_video);
    }
}
