package com.belnovik.libcore.imgchoose.interfaces;

import java.util.List;

/**
 * @description：Get the Picture photo album interface callback
 */
public interface OnQueryAllAlbumListener<T> {

    /**
     * Get the Picture photo album result callback
     *
     * @param result
     */
    void onComplete(List<T> result);
}
