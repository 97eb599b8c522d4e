/*
 * Defers one of two lookups until invoke runs. Kind 0, set by the first constructor, wraps the
 * index and source action in a new IndexedProvider with 0.0. Kind 1 fetches the entry at index
 * from the holder's resource pool.
 */
package unnamed;

public final class DeferredInvoker implements Action2 {

   public final byte kind;
   public final int index;
   public final Object source;

   public DeferredInvoker(int index, Action2 source) {
      super();
      this.kind = 0;
      this.index = index;
      this.source = source;
   }

   public DeferredInvoker(ResourceHolder owner, int index) {
      super();
      this.kind = 1;
      this.source = owner;
      this.index = index;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            return new IndexedProvider(0.0F, this.index, (Action2)this.source);
         default:
            return ((Resource)((ResourceHolder)this.source).resource).pool.get(this.index);
      }
   }
}
