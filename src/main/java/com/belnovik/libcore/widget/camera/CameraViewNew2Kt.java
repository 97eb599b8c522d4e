/*
 * Holds shared constants and two coroutine scopes built once in the static initializer: mainScope
 * on the main dispatcher, visible package-wide, and a private ioScope on the IO dispatcher.
 */
package com.belnovik.libcore.widget.camera;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.annotation.NonNull;

public final class CameraViewNew2Kt {
    @NonNull
    static final CoroutineScope mainScope;
    @NonNull
    private static final CoroutineScope ioScope;
    @NonNull
    private static final String TAG = "CameraView-jdoe摄像头";
    @NonNull
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
    @NonNull
    private static final String EXTRA_ROTATION = "rotation";

    @NonNull
    private static final String EXTRA_SUPER = "super";

    static {
        ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
