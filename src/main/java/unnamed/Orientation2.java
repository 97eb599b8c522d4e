/*
 * Represents a rotation limited to right angles, compared and hashed by its degree value.
 */
package unnamed;

public final class Orientation2 implements Transformation {
    public final int degrees;

    public Orientation2(int degrees) {
        // Only 0, 90, 180 and 270 pass; 360 or -90 fail the check.
        InternalUtils.checkStringArgs("Unsupported orientation", degrees == 0 || degrees == 90 || degrees == 180 || degrees == 270);
        this.degrees = degrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Orientation2)) {
            return false;
        }
        Orientation2 other = (Orientation2) obj;
        return this.degrees == other.degrees;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so 90 hashes to 617.
        return Integer.hashCode(this.degrees) + 527;
    }

    @Override
    public final String toString() {
        return "Orientation= " + this.degrees;
    }
}
