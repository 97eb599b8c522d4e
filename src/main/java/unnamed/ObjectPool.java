/*
 * Bounded pool of reusable objects guarded by a single lock. Release pushes an item onto the
 * front, and when the pool is already at capacity it first removes the item at the back. The
 * evicted item is closed outside the lock, and only when an onOverflow value was supplied.
 */
package unnamed;

import java.util.ArrayDeque;

public class ObjectPool {

   public final ArrayDeque pool;
   public final Object lock;
   public final byte maxSize;
   public final Assertions onOverflow;
   private final int capacity;

   public ObjectPool(int maxSize, Assertions onOverflow) {
      super();
      this.lock = new Object();
      this.maxSize = (byte)maxSize;
      this.capacity = maxSize;
      this.pool = new ArrayDeque(maxSize);
      this.onOverflow = onOverflow;
   }

   /**
    * Example with capacity 2 and contents [B, A]: releasing C evicts A and leaves [C, B].
    */
   public void release(Object item) throws Exception {
      Object evicted;
      synchronized(this.lock) {
         if (this.pool.size() >= this.capacity) {
            evicted = this.takeLast();
         } else {
            evicted = null;
         }

         this.pool.addFirst(item);
      }

      if (this.onOverflow != null && evicted != null) {
         ((PooledItem)evicted).close();
      }
   }

   /**
    * Throws NoSuchElementException when the pool is empty, as ArrayDeque.removeLast does. Release
    * calls this while already holding the lock, which works because Java monitors are reentrant.
    */
   public final Object takeLast() {
      synchronized(this.lock) {
         return this.pool.removeLast();
      }
   }

   public final boolean isEmpty() {
      synchronized(this.lock) {
         return this.pool.isEmpty();
      }
   }
}
