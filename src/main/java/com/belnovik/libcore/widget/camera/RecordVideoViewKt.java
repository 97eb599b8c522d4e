package com.belnovik.libcore.widget.camera;

import zj.l;

public final class RecordVideoViewKt {
    @l
    private static final String TAG = "RecordVideoView";
    /**
     * Same pattern as in CameraViewNew2Kt; changing one leaves the other as it is.
     */
    @l
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
}
