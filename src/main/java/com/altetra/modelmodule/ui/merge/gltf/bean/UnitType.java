/*
 * Four measurement units, each tied to a fixed int code from 0 to 3 that beans such as
 * RescaleParam store instead of the enum constant.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

@Keep
public enum UnitType {

    MEASURE_UNIT_TYPE_METERS(0),

    MEASURE_UNIT_TYPE_MILLIMETERS(1),

    MEASURE_UNIT_TYPE_FEET_AND_INCHES(2),

    MEASURE_UNIT_TYPE_DECIMAL_FEET(3);

    private static final EnumEntries<UnitType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    UnitType(int value) {
        this.value = value;
    }

    @NonNull
    public static EnumEntries<UnitType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the code passed to the constructor, which is what stored ints must match.
     */
    public final int getValue() {
        return this.value;
    }
}
