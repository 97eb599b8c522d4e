/*
 * Walks a trie of Object arrays whose leaves have 32 slots and whose index shift falls by 5 per
 * level, keeping in path the chain of nodes from the root to the leaf holding index. next and
 * previous move index by one and rebuild only the levels whose segment changed.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
   public int height;
   public Object[] path;
   public boolean isTail;

   public PersistentVectorIterator(Object[] root, int index, int size, int level) {
      super(index, size);
      this.height = level;
      this.path = new Object[level];
      // At the end position there is no element at index, so path is built for index minus 1 and
      // stays usable for previous.
      this.isTail = index == size;
      this.path[0] = root;
      this.fillPath(index - (this.isTail ? 1 : 0), 1);
   }

   public final Object currentElement() {
      int offset = this.index & 31;
      Object leaf = this.path[this.height - 1];
      return ((Object[]) leaf)[offset];
   }

   // Descends from startLevel to the leaf, storing the node on the way for the given index.
   public final void fillPath(int index, int startLevel) {
      int shift = (this.height - startLevel) * 5;

      for (int level = startLevel; level < this.height; level++) {
         Object[] path = this.path;
         Object parent = path[level - 1];
         path[level] = ((Object[]) parent)[VectorIndexes.indexSegment(index, shift)];
         shift -= 5;
      }

   }

   // Refills the path only from the deepest level whose index segment changed.
   public final void fillPathIfNeeded(int segmentValue) {
      int shift;
      for (shift = 0; VectorIndexes.indexSegment(this.index, shift) == segmentValue; shift += 5) {
      }

      if (shift > 0) {
         int level = this.height - 1 - shift / 5;
         this.fillPath(this.index, level + 1);
      }

   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.currentElement();
         // Stepping onto size marks the tail and leaves path on the last leaf, so no refill
         // happens.
         if (++this.index == this.size) {
            this.isTail = true;
            return element;
         }
         this.fillPathIfNeeded(0);
         return element;
      }
      CrashReportEnqueuer.throwNoSuchElement();
      return null;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         --this.index;
         // Leaving the tail needs no refill because path still points at the last element's leaf.
         if (this.isTail) {
            this.isTail = false;
            return this.currentElement();
         }
         this.fillPathIfNeeded(31);
         return this.currentElement();
      }
      CrashReportEnqueuer.throwNoSuchElement();
      return null;
   }
}
