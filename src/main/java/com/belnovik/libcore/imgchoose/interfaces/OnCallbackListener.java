package com.belnovik.libcore.imgchoose.interfaces;

/**
 * @description： Callback listener
 */
public interface OnCallbackListener<T> {
    /**
     * Receives a single value; the caller decides what T carries.
     */
    void onCall(T t);
}
