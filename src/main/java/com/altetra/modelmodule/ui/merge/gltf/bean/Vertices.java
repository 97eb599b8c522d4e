package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import nullability.Nullable2;

/**
 * Either bound may be null on its own. Nothing checks that min lies below max.
 */
@Keep
@StabilityInferred(parameters = 0)
public final class Vertices {

    public static final int $stable = 8;

    @Nullable2
    private Max max;

    @Nullable2
    private Min min;

    @Nullable2
    public final Max getMax() {
        return max;
    }

    @Nullable2
    public final Min getMin() {
        return min;
    }

    public final void setMax(@Nullable2 Max max) {
        this.max = max;
    }

    public final void setMin(@Nullable2 Min min) {
        this.min = min;
    }
}
