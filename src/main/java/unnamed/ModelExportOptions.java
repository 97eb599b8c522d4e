/*
 * Immutable bundle of eight export settings with value-based equality, hashing and string form.
 * All three visit the fields in constructor-parameter order.
 */
package unnamed;

public final class ModelExportOptions {
    public final boolean useCustomFormat;
    public final ExportOptions exportFormat;
    public final boolean enableMesh;
    public final boolean enablePbr;
    public final boolean generateRig;
    public final int textureQuality;
    public final float targetQuadCount;
    public final int curvatureRatio;

    /**
     * The parameter order differs from the field declaration order, and equals, hashCode and
     * toString follow the parameter order.
     */
    public ModelExportOptions(boolean enableMesh, float targetQuadCount, int curvatureRatio, boolean enablePbr, int textureQuality, ExportOptions exportFormat, boolean generateRig, boolean useCustomFormat) {
        this.useCustomFormat = useCustomFormat;
        this.exportFormat = exportFormat;
        this.enableMesh = enableMesh;
        this.enablePbr = enablePbr;
        this.generateRig = generateRig;
        this.textureQuality = textureQuality;
        this.targetQuadCount = targetQuadCount;
        this.curvatureRatio = curvatureRatio;
    }

    /**
     * targetQuadCount uses Float.compare, so two NaN values match while 0.0 and -0.0 do not.
     * exportFormat is compared by reference, and the first field that differs ends the check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModelExportOptions)) {
            return false;
        } else {
            ModelExportOptions options = (ModelExportOptions)other;
            if (this.enableMesh != options.enableMesh) {
                return false;
            } else if (Float.compare(this.targetQuadCount, options.targetQuadCount) != 0) {
                return false;
            } else if (this.curvatureRatio != options.curvatureRatio) {
                return false;
            } else if (this.enablePbr != options.enablePbr) {
                return false;
            } else if (this.textureQuality != options.textureQuality) {
                return false;
            } else if (this.exportFormat != options.exportFormat) {
                return false;
            } else if (this.generateRig != options.generateRig) {
                return false;
            } else {
                return this.useCustomFormat == options.useCustomFormat;
            }
        }
    }

    /**
     * Folds the fields with multiplier 31, starting from enableMesh. exportFormat.hashCode() is
     * called directly, so a null format throws here, while equals accepts it.
     */
    @Override
    public int hashCode() {
        int result = HashCodes.addFloat(Boolean.hashCode(this.enableMesh) * 31, 31, this.targetQuadCount);
        result = HashCodes.addBoolean(IntHashing.addInt(this.curvatureRatio, result, 31), 31, this.enablePbr);
        result = IntHashing.addInt(this.textureQuality, result, 31);
        result = HashCodes.addBoolean((this.exportFormat.hashCode() + result) * 31, 31, this.generateRig);
        return Boolean.hashCode(this.useCustomFormat) + result;
    }

    /**
     * Labels the output ModelAdvancedExportOptions rather than with the class name.
     */
    @Override
    public String toString() {
        return "ModelAdvancedExportOptions(enableMesh=" + this.enableMesh + ", targetQuadCount=" + this.targetQuadCount + ", curvatureRatio=" + this.curvatureRatio + ", enablePbr=" + this.enablePbr + ", textureQuality=" + this.textureQuality + ", exportFormat=" + this.exportFormat + ", generateRig=" + this.generateRig + ", useCustomFormat=" + this.useCustomFormat + ")";
    }
}
