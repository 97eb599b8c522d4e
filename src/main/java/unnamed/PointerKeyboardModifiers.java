/*
 * Value wrapper around one packed int; equality, hashing and text all depend on packedValue alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    public boolean equals(Object other) {
        // Any non-PointerKeyboardModifiers argument, null included, is unequal.
        if (!(other instanceof PointerKeyboardModifiers) || this.packedValue != ((PointerKeyboardModifiers) other).packedValue) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public String toString() {
        return NumberStrings.wrapInt(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
