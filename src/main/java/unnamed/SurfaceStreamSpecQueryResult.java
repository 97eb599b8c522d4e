/*
 * Value object holding two LinkedHashMaps of stream specs and an int maximum frame rate, with
 * equality and hashing over all three. Map equality ignores insertion order, so the same entries
 * added in a different order still compare equal. Both maps must be non-null, since equals and
 * hashCode call them directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
    public final LinkedHashMap useCaseStreamSpecs;
    public final LinkedHashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;

    public SurfaceStreamSpecQueryResult(LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, int i) {
        this.useCaseStreamSpecs = linkedHashMap;
        this.attachedSurfaceStreamSpecs = linkedHashMap2;
        this.maxSupportedFrameRate = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SurfaceStreamSpecQueryResult) {
                SurfaceStreamSpecQueryResult surfaceStreamSpecQueryResult = (SurfaceStreamSpecQueryResult) obj;
                if (this.useCaseStreamSpecs.equals(surfaceStreamSpecQueryResult.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs.equals(surfaceStreamSpecQueryResult.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == surfaceStreamSpecQueryResult.maxSupportedFrameRate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: map hashes a and b with rate r give (a * 31 + b) * 31 + r.
        int hash = this.useCaseStreamSpecs.hashCode() * 31;
        int hash2 = (this.attachedSurfaceStreamSpecs.hashCode() + hash) * 31;
        return Integer.hashCode(this.maxSupportedFrameRate) + hash2;
    }

    public final String toString() {
        return "SurfaceStreamSpecQueryResult(useCaseStreamSpecs=" + this.useCaseStreamSpecs + ", attachedSurfaceStreamSpecs=" + this.attachedSurfaceStreamSpecs + ", maxSupportedFrameRate=" + this.maxSupportedFrameRate + ")";
    }
}
