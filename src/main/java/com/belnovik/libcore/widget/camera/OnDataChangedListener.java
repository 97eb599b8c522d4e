/*
 * Callback for a changed value with its AdjustParam and for A and M mode switches.
 */
package com.belnovik.libcore.widget.camera;

import androidx.annotation.NonNull;

public interface OnDataChangedListener {
    void dataChange(int value, @NonNull AdjustParam param);

    void changToAMode();

    void changeToMMode(int value, @NonNull AdjustParam param);
}
