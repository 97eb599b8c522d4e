/*
 * Immutable int wrapper that is compared and hashed by that value alone; toString embeds the value
 * in a fixed motion-axis label.
 */
package unnamed;

public final class IndirectPointerAxis {
    public final int value;

    public IndirectPointerAxis(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, including null, is unequal.
        if (!(obj instanceof IndirectPointerAxis)) {
            return false;
        }
        if (this.value != ((IndirectPointerAxis) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return BuilderHelper.concat(this.value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
