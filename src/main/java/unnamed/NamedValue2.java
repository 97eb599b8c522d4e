/*
 * Base for named types whose text form is exactly the stored string value.
 */
package unnamed;

public abstract class NamedValue2 implements NamedType {
    public final String value;

    public NamedValue2(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
