/*
 * Wraps a pointer-icon type code as a small value object whose equality, hash and text form all
 * come from that one code.
 */
package unnamed;

public final class AndroidPointerIcon implements ConstantsHolder {
    public final short type;

    public AndroidPointerIcon(int i) {
        // The int is narrowed to short, keeping only its low 16 bits; 65537 becomes 1, so icons
        // built from 1 and 65537 compare equal.
        this.type = (short) i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // An exact class match is required rather than instanceof, and a null argument leaves cls
        // null and falls through to false.
        if (AndroidPointerIcon.class.equals(cls)) {
            if (this.type == ((AndroidPointerIcon) obj).type) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return this.type;
    }

    public String toString() {
        return TextConcat.surround(this.type, "AndroidPointerIcon(type=", ")");
    }
}
