/*
 * Holds one string value, fixed when the object is constructed.
 */
package unnamed;

public final class NamedValue {
    public final String value;

    public NamedValue(String str) {
        this.value = str;
    }
}
