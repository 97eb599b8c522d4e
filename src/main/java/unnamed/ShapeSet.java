/*
 * Holds eight DpValue sizes, each copied from the matching DefaultShapes field at construction,
 * with equality, hashing and a text form over all eight. equals compares the fields one by one
 * through Objects2.equal and stops at the first mismatch, while hashCode folds them with
 * multiplier 31. The fields are final, so an instance keeps the values it read when it was built.
 */
package unnamed;

public final class ShapeSet {
    public final DpValue extraSmall;
    public final DpValue small;
    public final DpValue medium;
    public final DpValue large;
    public final DpValue extraLarge;
    public final DpValue largeIncreased;
    public final DpValue extralargeIncreased;
    public final DpValue extraExtraLarge;

    /**
     * Takes no arguments: all eight fields come from DefaultShapes, so two instances built while
     * those values stay the same compare equal.
     */
    public ShapeSet() {
        DpValue extraSmall = DefaultShapes.extraSmall;
        DpValue small = DefaultShapes.small;
        DpValue medium = DefaultShapes.medium;
        DpValue large = DefaultShapes.large;
        DpValue extraLarge = DefaultShapes.extraLarge;
        DpValue largeIncreased = DefaultShapes.largeIncreased;
        DpValue extralargeIncreased = DefaultShapes.extralargeIncreased;
        DpValue extraExtraLarge = DefaultShapes.extraExtraLarge;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeSet)) {
            return false;
        }
        ShapeSet other2 = (ShapeSet) other;
        DpValue extraSmall = other2.extraSmall;
        if (!Objects2.equal(this.extraSmall, extraSmall)) {
            return false;
        }
        if (!Objects2.equal(this.small, other2.small)) {
            return false;
        }
        if (!Objects2.equal(this.medium, other2.medium)) {
            return false;
        }
        if (!Objects2.equal(this.large, other2.large)) {
            return false;
        }
        if (!Objects2.equal(this.extraLarge, other2.extraLarge)) {
            return false;
        }
        if (!Objects2.equal(this.largeIncreased, other2.largeIncreased)) {
            return false;
        }
        if (!Objects2.equal(this.extralargeIncreased, other2.extralargeIncreased)) {
            return false;
        }
        return Objects2.equal(this.extraExtraLarge, other2.extraExtraLarge);
    }

    public final int hashCode() {
        // Folds fields from extraSmall through extraExtraLarge as h = h * 31 + next, starting from
        // extraSmall's hash; for two fields with hashes 1 and 2 that gives 1 * 31 + 2 = 33. A null
        // field would throw here.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Labels use the field names but list largeIncreased before extraLarge, so the text order
        // differs from the declaration order.
        StringBuilder sb = new StringBuilder("Shapes(extraSmall=");
        sb.append(this.extraSmall);
        sb.append(", small=");
        sb.append(this.small);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", large=");
        sb.append(this.large);
        sb.append(", largeIncreased=");
        sb.append(this.largeIncreased);
        sb.append(", extraLarge=");
        sb.append(this.extraLarge);
        sb.append(", extralargeIncreased=");
        sb.append(this.extralargeIncreased);
        sb.append(", extraExtraLarge=");
        sb.append(this.extraExtraLarge);
        sb.append(")");
        return sb.toString();
    }
}
