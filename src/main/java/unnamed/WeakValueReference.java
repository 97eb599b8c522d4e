/*
 * A WeakReference with no added behavior, so its referent can still be collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference {

    public WeakValueReference(Object referent) {
        super(referent);
    }
}
