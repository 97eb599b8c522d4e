/*
 * Pairs an atomic reference, which starts as null, with its own LockState object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
   public final AtomicReference valueRef = new AtomicReference<>(null);
   public final LockState lock = new LockState();
}
