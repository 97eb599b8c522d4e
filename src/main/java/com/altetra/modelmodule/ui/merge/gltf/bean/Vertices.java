/*
 * Pairs a nullable Max and a nullable Min object; both stay null until set, the getters return the
 * stored objects themselves, and nothing checks that the two are set together.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class Vertices {

    public static final int $stable = 8;

    @Nullable
    private Max max;

    @Nullable
    private Min min;

    @Nullable
    public final Max getMax() {
        return max;
    }

    @Nullable
    public final Min getMin() {
        return min;
    }

    public final void setMax(@Nullable Max max) {
        this.max = max;
    }

    public final void setMin(@Nullable Min min) {
        this.min = min;
    }
}
