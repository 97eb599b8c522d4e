package com.belnovik.libcore.imgchoose.utils;

public final class MediaUtils {
    /**
     * A long image is more than three times as tall as it is wide.
     */
    public static boolean isLongImage(int width, int height) {
        return width > 0 && height > 0 && height > width * 3;
    }
}
