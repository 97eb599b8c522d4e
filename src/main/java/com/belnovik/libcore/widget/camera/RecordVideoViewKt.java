/*
 * Holds only a private log tag and a timestamp pattern for file names.
 */
package com.belnovik.libcore.widget.camera;

import androidx.annotation.NonNull;

public final class RecordVideoViewKt {
    @NonNull
    private static final String TAG = "RecordVideoView";
    @NonNull
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
}
