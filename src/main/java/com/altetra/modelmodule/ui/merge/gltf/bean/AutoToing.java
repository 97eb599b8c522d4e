/*
 * Holds a lower and an upper double bound, both 0.0 until set; the setters accept any values, so
 * nothing keeps lower at or below upper.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class AutoToing {

    public static final int $stable = 8;

    private double lower;

    private double upper;

    public final double getLower() {
        return this.lower;
    }

    public final double getUpper() {
        return this.upper;
    }

    public final void setLower(double lower) {
        this.lower = lower;
    }

    public final void setUpper(double upper) {
        this.upper = upper;
    }
}
