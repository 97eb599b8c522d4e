package com.belnovik.libcore.imgchoose.utils;

import android.os.SystemClock;

/**
 * Treats a second click within 600 ms of the last accepted one as a double click.
 */
public final class DoubleUtils {
    private static final long TIME = 600;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
