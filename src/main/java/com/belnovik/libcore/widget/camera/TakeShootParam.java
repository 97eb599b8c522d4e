/*
 * Serializable holder for capture settings: whether A mode is used, the M mode type, whether auto
 * AE is on, and the last chosen exposure, ISO and shutter indices plus an exposure progress, all
 * read and written through plain getters and setters with no range checks.
 */
package com.belnovik.libcore.widget.camera;

import java.io.Serializable;

import androidx.annotation.NonNull;

public final class TakeShootParam implements Serializable {
    /**
     * New instances start with A mode and auto AE on, M mode type 1, ISO index 5, shutter index 0
     * and exposure index -1000.
     */
    private boolean isUseAMode = true;
    private int mModeType = 1;
    private boolean isUseAutoAEMode = true;
    private int lastExposureIndex = -1000;
    private int lastIsoIndex = 5;
    private int lastShutterIndex;
    /**
     * A float, unlike the int indices kept for the other last-chosen settings.
     */
    private float lastExposureProgress = 0.0F;

    public final int getLastIsoIndex() {
        return this.lastIsoIndex;
    }

    public final void setLastIsoIndex(int lastIsoIndex) {
        this.lastIsoIndex = lastIsoIndex;
    }

    public final int getLastShutterIndex() {
        return this.lastShutterIndex;
    }

    public final void setLastShutterIndex(int lastShutterIndex) {
        this.lastShutterIndex = lastShutterIndex;
    }

    public final boolean isUseAutoAEMode() {
        return this.isUseAutoAEMode;
    }

    public final void setUseAutoAEMode(boolean isUseAutoAEMode) {
        this.isUseAutoAEMode = isUseAutoAEMode;
    }

    public final int getLastExposureIndex() {
        return this.lastExposureIndex;
    }

    public final void setLastExposureIndex(int lastExposureIndex) {
        this.lastExposureIndex = lastExposureIndex;
    }

    public final boolean isUseAMode() {
        return this.isUseAMode;
    }

    public final void setUseAMode(boolean useAMode) {
        this.isUseAMode = useAMode;
    }

    public final int getMModeType() {
        return this.mModeType;
    }

    public final void setMModeType(int mModelType) {
        this.mModeType = mModelType;
    }

    public final float getLastExposureProgress() {
        return this.lastExposureProgress;
    }

    public final void setLastExposureProgress(float lastExposureProgress) {
        this.lastExposureProgress = lastExposureProgress;
    }

    @Override
    @NonNull
    public String toString() {
        // The text labels isUseAMode as takeMode and covers six fields; lastExposureProgress does
        // not appear in it.
        return "TakeShootParam(takeMode=" + this.isUseAMode + ", mModeType=" + this.mModeType + ", isUseAutoAEMode=" + this.isUseAutoAEMode + ", lastExposureIndex=" + this.lastExposureIndex + ", lastIsoIndex=" + this.lastIsoIndex + ", lastShutterIndex=" + this.lastShutterIndex + ")";
    }
}
