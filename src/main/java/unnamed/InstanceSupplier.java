/*
 * Wraps one object as a ValueSupplier: get returns the reference given to the constructor on every
 * call, and equality and hashing follow that value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements ValueSupplier, Serializable {
    public final Object value;

    public InstanceSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus the value's hash, or 31 when the
        // value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return ObjectUtils.equal(this.value, ((InstanceSupplier) obj).value);
        }
        return false;
    }
}
