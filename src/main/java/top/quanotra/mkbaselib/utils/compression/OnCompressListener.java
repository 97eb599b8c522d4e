package top.quanotra.mkbaselib.utils.compression;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * onSuccess may receive a null file, while onError always gets a non-null throwable.
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started, override to handle in your own code
     */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code
     */
    void onSuccess(@Nullable File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     */
    void onError(@NonNull Throwable e);
}
