/*
 * Holds one brush size, which starts at 50.0 and can be set to any double, since setSize does no
 * range check.
 */
package com.belnovik.libcore.widget.t3dgs.bean.crop;

import androidx.annotation.Keep;

@Keep
public final class T3dgsBrush {

    private double size;

    public T3dgsBrush() {
        this.size = 50.0;
    }

    public final double getSize() {
        return this.size;
    }

    public final void setSize(double size) {
        this.size = size;
    }
}
