/*
 * Command bean made of an eventType string and a nested Data payload. Data carries five boolean
 * switches, for edit, crop, rescale, rotation and tint, plus four nullable parameter objects, for
 * rescale, rotation, toning and vertices. All switches default to false and all objects and
 * eventType to null, so a fresh instance enables nothing. Switches and parameter objects are set
 * independently; nothing ties a switch to its object being present.
 */
package com.altetra.modelmodule.ui.merge.gltf.bean;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class GltfEditCmdToWeb {

    public static final int $stable = 8;

    @Nullable
    private Data data;

    /**
     * Free-form string; no set of allowed values is checked here, and it stays null until set.
     */
    @Nullable
    private String eventType;

    @Keep
    @StabilityInferred(parameters = 0)
    public static final class Data {

        public static final int $stable = 8;

        /**
         * Each flag is a primitive defaulting to false, so a value never set and an explicit false
         * look the same to readers.
         */
        private boolean enableCrop;

        private boolean enableEdit;

        private boolean enableRescale;

        private boolean enableRotation;

        private boolean enableTint;

        /**
         * May be null even while enableRescale is true, since the two are set separately; readers
         * should check both.
         */
        @Nullable
        private RescaleParam rescaleParam;

        @Nullable
        private Rotation rotation;

        @Nullable
        private ToningParam toningParam;

        @Nullable
        private Vertices vertices;

        public final boolean getEnableCrop() {
            return this.enableCrop;
        }

        public final boolean getEnableEdit() {
            return this.enableEdit;
        }

        public final boolean getEnableRescale() {
            return this.enableRescale;
        }

        public final boolean getEnableRotation() {
            return this.enableRotation;
        }

        public final boolean getEnableTint() {
            return this.enableTint;
        }

        @Nullable
        public final RescaleParam getRescaleParam() {
            return this.rescaleParam;
        }

        @Nullable
        public final Rotation getRotation() {
            return this.rotation;
        }

        @Nullable
        public final ToningParam getToningParam() {
            return this.toningParam;
        }

        @Nullable
        public final Vertices getVertices() {
            return this.vertices;
        }

        public final void setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
        }

        public final void setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
        }

        public final void setEnableRescale(boolean enableRescale) {
            this.enableRescale = enableRescale;
        }

        public final void setEnableRotation(boolean enableRotation) {
            this.enableRotation = enableRotation;
        }

        public final void setEnableTint(boolean enableTint) {
            this.enableTint = enableTint;
        }

        public final void setRescaleParam(@Nullable RescaleParam rescaleParam) {
            this.rescaleParam = rescaleParam;
        }

        public final void setRotation(@Nullable Rotation rotation) {
            this.rotation = rotation;
        }

        public final void setToningParam(@Nullable ToningParam toningParam) {
            this.toningParam = toningParam;
        }

        public final void setVertices(@Nullable Vertices vertices) {
            this.vertices = vertices;
        }
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    @Nullable
    public final String getEventType() {
        return this.eventType;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public final void setEventType(@Nullable String eventType) {
        this.eventType = eventType;
    }
}
