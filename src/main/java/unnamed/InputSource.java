/*
 * Wraps an integer input-source code as a value type. Equality and hash use only the code.
 * toString names code 1 Touch, code 2 Keyboard and any other code Error.
 */
package unnamed;

public final class InputSource {
    public final int type;

    public InputSource(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InputSource) && this.type == ((InputSource) obj).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        int i = this.type;
        if (i == 1) {
            return "Touch";
        }
        return i == 2 ? "Keyboard" : "Error";
    }
}
