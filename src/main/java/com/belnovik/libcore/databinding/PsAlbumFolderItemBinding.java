/*
 * Gives typed access to the three views of the ps_album_folder_item layout: an image, a
 * folder-name text and a select-tag text. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view that
 * already exists. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnovik.libcore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class PsAlbumFolderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvFolderName;
    @NonNull
    public final TextView tvSelectTag;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged. The three views are stored once and
     * never reassigned, because the fields are final.
     */
    protected PsAlbumFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , com.belnovik.libcore.imgchoose.widget.MediumBoldTextView tvFolderName
        , TextView tvSelectTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.tvFolderName = tvFolderName;
        this.tvSelectTag = tvSelectTag;
    }
    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root. With false, root is still passed
        // along, so the view can take its layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsAlbumFolderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through as given, and the returned binding is cast to this type.
        return (PsAlbumFolderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ps_album_folder_item, root, attachToRoot, component);
    }
    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Fills in the default component, then takes the overload below, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsAlbumFolderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the new view has no parent, so any layout params it would
        // need from a parent are not applied.
        return (PsAlbumFolderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ps_album_folder_item, null, false, component);
    }
    @NonNull
    public static PsAlbumFolderItemBinding bind(@NonNull android.view.View view) {
        // Expects a view inflated from ps_album_folder_item, because the lookup below uses that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PsAlbumFolderItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Goes through ViewDataBinding.bind with this layout id and casts the result.
        return (PsAlbumFolderItemBinding)bind(component, view, R.layout.ps_album_folder_item);
    }
}
