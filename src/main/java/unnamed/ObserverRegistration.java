/*
 * Groups a store, a callback and a dispatcher into one registration. The class also holds a static
 * insertion-ordered LinkedHashSet and a static lock object, both shared by every instance.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ObserverRegistration {
   public static final LinkedHashSet REGISTRY = new LinkedHashSet<>();
   public static final Object LOCK = new Object();
   public final StateStore store;
   public final SuspendFunction1 callback;
   public final Action2 dispatcher;

   public ObserverRegistration(StateStore store, SuspendFunction1 callback, Action2 dispatcher) {
      this.store = store;
      this.callback = callback;
      this.dispatcher = dispatcher;
   }
}
