/*
 * Immutable value pairing a jump path with a title; equality, hashing and the printed form all use
 * both fields.
 */
package unnamed;

public final class ModelExploreRouteTarget {
    public final String jumpPath;
    public final String title;

    public ModelExploreRouteTarget(String str, String str2) {
        // Both strings must be non-null, because getClass throws NullPointerException otherwise;
        // this lets hashCode skip null checks.
        str.getClass();
        str2.getClass();
        this.jumpPath = str;
        this.title = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelExploreRouteTarget)) {
            return false;
        }
        ModelExploreRouteTarget modelExploreRouteTarget = (ModelExploreRouteTarget) obj;
        if (!Check.equal(this.jumpPath, modelExploreRouteTarget.jumpPath)) {
            return false;
        }
        return Check.equal(this.title, modelExploreRouteTarget.title);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31: field hashes of 1 and 2 give 33.
        return (this.jumpPath.hashCode() * 31) + this.title.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return ErrorReporter.concat("ModelExploreRouteTarget(jumpPath=", this.jumpPath, ", title=", this.title, ")");
    }
}
