package com.belnovik.libcore.widget.camera;

import zj.l;

/**
 * Both value-carrying callbacks receive an AdjustParam alongside the int value.
 */
public interface OnDataChangedListener {
    void dataChange(int value, @l AdjustParam param);

    void changToAMode();

    void changeToMMode(int value, @l AdjustParam param);
}
