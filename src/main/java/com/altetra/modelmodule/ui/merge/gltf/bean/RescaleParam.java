/*
 * Rescale settings: optional start and end points, a scale factor, and a unit code stored as the
 * int value of a UnitType rather than the enum itself.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class RescaleParam {

    public static final int $stable = 8;

    @Nullable
    private RescalePoint end;

    private double scale;

    @Nullable
    private RescalePoint start;

    private int unitType;

    /**
     * Gives an untouched instance scale 1.0 and unitType 2, the value of
     * MEASURE_UNIT_TYPE_FEET_AND_INCHES, so getUnitType() on a new instance returns 2 rather than
     * 0.
     */
    public RescaleParam() {
        this.scale = 1.0;
        this.unitType = UnitType.MEASURE_UNIT_TYPE_FEET_AND_INCHES.getValue();
    }

    @Nullable
    public final RescalePoint getEnd() {
        return end;
    }

    public final double getScale() {
        return scale;
    }

    @Nullable
    public final RescalePoint getStart() {
        return start;
    }

    public final int getUnitType() {
        return unitType;
    }

    public final void setEnd(@Nullable RescalePoint rescalePoint) {
        this.end = rescalePoint;
    }

    public final void setScale(double scale) {
        this.scale = scale;
    }

    public final void setStart(@Nullable RescalePoint rescalePoint) {
        this.start = rescalePoint;
    }

    /**
     * Accepts any int; only 0 to 3 match a UnitType value.
     */
    public final void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
