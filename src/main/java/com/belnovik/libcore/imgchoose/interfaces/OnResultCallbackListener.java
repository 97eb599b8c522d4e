package com.belnovik.libcore.imgchoose.interfaces;

import java.util.ArrayList;

/**
 * @description： Picture selector callback
 */
public interface OnResultCallbackListener<T> {
    /**
     * Receives the chosen items as an ArrayList of T.
     */
    void onResult(ArrayList<T> result);
}
