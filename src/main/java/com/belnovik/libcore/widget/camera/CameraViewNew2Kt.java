package com.belnovik.libcore.widget.camera;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import zj.l;

public final class CameraViewNew2Kt {
    @l
    static final CoroutineScope mainScope;
    @l
    private static final CoroutineScope ioScope;
    @l
    private static final String TAG = "CameraView-jdoe摄像头";
    @l
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
    @l
    private static final String EXTRA_ROTATION = "rotation";

    @l
    private static final String EXTRA_SUPER = "super";

    static {
        // Both scopes are built once, when this class is first loaded, and live in static fields
        // shared by every caller.
        ioScope = CoroutineScopeKt.a(Dispatchers.c());
        mainScope = CoroutineScopeKt.a(Dispatchers.e());
    }
}
