/*
 * Supplies a new empty ArrayList, presized for two elements, on every get call.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements LazySupplier, Serializable {
    @Override
    public final Object get() {
        return new ArrayList(2);
    }
}
