/*
 * Mutable request bean whose nullable CalculateCrop and CalculateTint parts carry crop and tint
 * settings, alongside an int type, an original id and an original serialized string. Callers fill
 * it through setters; nothing is validated or derived here. Ints stay 0 and references null until
 * set, except that a new CalculateTint starts with non-null tint params. Crop rotation and
 * coordinates are held as strings, so their format is whatever the producer writes.
 */
package com.altetra.modelmodule.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class CalculateRequest {

    public static final int $stable = 8;

    /**
     * Stays null until setCalculateCrop is called, and getCalculateCrop passes that null straight
     * through, so readers must check it before reading crop fields.
     */
    @Nullable
    private CalculateCrop calculateCrop;

    @Nullable
    private CalculateTint calculateTint;

    /**
     * Defaults to 0 when never set; the meaning of each value is decided by the code that reads
     * it.
     */
    private int calculateType;

    private int originalCalculateId;

    @Nullable
    private String originalSerialize;

    @Keep
    @StabilityInferred(parameters = 0)
    public static final class CalculateCrop {

        public static final int $stable = 8;

        private boolean isEnableFillCrop;

        private boolean isRebakeTexture;

        @Nullable
        private String rotateDegrees;

        @Nullable
        private String rotatePointCoordinate;

        /**
         * Boxed so that null can mean no scale was given, unlike the primitive flags above, which
         * cannot tell unset apart from false.
         */
        @Nullable
        private Double scale;

        @Nullable
        private String scopeCoordinate;

        /**
         * Returns the same field as isEnableFillCrop(), so both getter naming styles read this one
         * flag; the same holds for getIsRebakeTexture() and isRebakeTexture().
         */
        public final boolean getIsEnableFillCrop() {
            return isEnableFillCrop;
        }

        public final boolean getIsRebakeTexture() {
            return isRebakeTexture;
        }

        @Nullable
        public final String getRotateDegrees() {
            return rotateDegrees;
        }

        @Nullable
        public final String getRotatePointCoordinate() {
            return rotatePointCoordinate;
        }

        @Nullable
        public final Double getScale() {
            return scale;
        }

        @Nullable
        public final String getScopeCoordinate() {
            return scopeCoordinate;
        }

        public final boolean isEnableFillCrop() {
            return this.isEnableFillCrop;
        }

        public final boolean isRebakeTexture() {
            return this.isRebakeTexture;
        }

        public final void setEnableFillCrop(boolean isEnableFillCrop) {
            this.isEnableFillCrop = isEnableFillCrop;
        }

        public final void setRebakeTexture(boolean isRebakeTexture) {
            this.isRebakeTexture = isRebakeTexture;
        }

        public final void setRotateDegrees(@Nullable String rotateDegrees) {
            this.rotateDegrees = rotateDegrees;
        }

        public final void setRotatePointCoordinate(@Nullable String rotatePointCoordinate) {
            this.rotatePointCoordinate = rotatePointCoordinate;
        }

        public final void setScale(@Nullable Double scale) {
            this.scale = scale;
        }

        public final void setScopeCoordinate(@Nullable String scopeCoordinate) {
            this.scopeCoordinate = scopeCoordinate;
        }

    }

    @Keep
    @StabilityInferred(parameters = 0)
    public static final class CalculateTint {

        public static final int $stable = 8;

        @Nullable
        private String tintParams;

        /**
         * Starts tintParams non-null, so a fresh tint reads a string rather than null;
         * setTintParams can still store null afterwards.
         */
        public CalculateTint() {
            this.tintParams = "";
        }

        @Nullable
        public final String getTintParams() {
            return tintParams;
        }

        public final void setTintParams(@Nullable String tintParams) {
            this.tintParams = tintParams;
        }
    }

    @Nullable
    public final CalculateCrop getCalculateCrop() {
        return calculateCrop;
    }

    @Nullable
    public final CalculateTint getCalculateTint() {
        return calculateTint;
    }

    public final int getCalculateType() {
        return calculateType;
    }

    public final int getOriginalCalculateId() {
        return originalCalculateId;
    }

    @Nullable
    public final String getOriginalSerialize() {
        return originalSerialize;
    }

    public final void setCalculateCrop(@Nullable CalculateCrop calculateCrop) {
        this.calculateCrop = calculateCrop;
    }

    public final void setCalculateTint(@Nullable CalculateTint calculateTint) {
        this.calculateTint = calculateTint;
    }

    public final void setCalculateType(int calculateType) {
        this.calculateType = calculateType;
    }

    public final void setOriginalCalculateId(int originalCalculateId) {
        this.originalCalculateId = originalCalculateId;
    }

    public final void setOriginalSerialize(@Nullable String originalSerialize) {
        this.originalSerialize = originalSerialize;
    }
}
