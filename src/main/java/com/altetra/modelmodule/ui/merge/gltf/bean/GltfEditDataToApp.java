/*
 * Bean holding edit results: nullable rotation point, rotation, toning and vertices objects plus
 * two crop flags, isOverCrop and isUnCrop. Objects are null and flags false until set.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson.annotation.JSONField;

import androidx.annotation.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class GltfEditDataToApp {

    public static final int $stable = 8;

    @Nullable
    private RotatePointCoordinate rotatePointCoordinate;

    @Nullable
    private Rotation rotation;

    @Nullable
    private ToningParam toningParam;

    @Nullable
    private Vertices vertices;

    /**
     * The explicit fastjson name keeps the key as isOverCrop; without it, the is-prefixed boolean
     * accessor would make fastjson use overCrop.
     */
    @JSONField(name = "isOverCrop")
    private boolean isOverCrop;

    /**
     * Named for the same reason as isOverCrop, so the key stays isUnCrop both when writing and
     * when parsing.
     */
    @JSONField(name = "isUnCrop")
    private boolean isUnCrop;

    @Nullable
    public final RotatePointCoordinate getRotatePointCoordinate() {
        return rotatePointCoordinate;
    }

    @Nullable
    public final Rotation getRotation() {
        return rotation;
    }

    @Nullable
    public final ToningParam getToningParam() {
        return toningParam;
    }

    @Nullable
    public final Vertices getVertices() {
        return vertices;
    }

    /**
     * Pairs with setOverCrop, not setIsOverCrop, which is why the field's key is pinned above.
     */
    public final boolean isOverCrop() {
        return isOverCrop;
    }

    public final boolean isUnCrop() {
        return isUnCrop;
    }

    public final void setOverCrop(boolean isOverCrop) {
        this.isOverCrop = isOverCrop;
    }

    public final void setRotatePointCoordinate(@Nullable RotatePointCoordinate rotatePointCoordinate) {
        this.rotatePointCoordinate = rotatePointCoordinate;
    }

    public final void setRotation(@Nullable Rotation rotation) {
        this.rotation = rotation;
    }

    public final void setToningParam(@Nullable ToningParam toningParam) {
        this.toningParam = toningParam;
    }

    public final void setUnCrop(boolean isUnCrop) {
        this.isUnCrop = isUnCrop;
    }

    public final void setVertices(@Nullable Vertices vertices) {
        this.vertices = vertices;
    }
}
