/*
 * Mutable holder for one adjustable setting: a float range from min to max, an int current value
 * and an auto flag, with no checks tying current to the range.
 */
package com.belnovik.libcore.widget.camera;

public final class AdjustParam {
    private float min;
    private float max;
    private int current;
    private boolean isAuto;

    public final float getMin() {
        return this.min;
    }

    public final void setMin(float min) {
        this.min = min;
    }

    public final float getMax() {
        return this.max;
    }

    public final void setMax(float max) {
        this.max = max;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final boolean isAuto() {
        return this.isAuto;
    }

    public final void setAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }
}
