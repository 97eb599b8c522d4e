package com.belnovik.libcore.imgchoose.config;

/**
 * Module description: Include library constants
 */
public final class PictureConfig {
    private static final String KEY = "com.belnovik.libcore";
    /**
     * Default display 5 column images and videos
     */
    public static final int DEFAULT_SPAN_COUNT = 5;
    /**
     * Default full selection
     */
    public static final int ALL = -1;
}
