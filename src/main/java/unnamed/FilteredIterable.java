/*
 * Lazy sequence that stores a source, a filtered flag and a predicate. Each iterator() call hands
 * all three to a new FilteringIterator.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements ItemSequence {
   public final ItemSequence source;
   public final boolean filtered;
   public final ValueCallback2 predicate;


   public FilteredIterable(ItemSequence source, boolean filtered, ValueCallback2 predicate) {
      this.source = source;
      this.filtered = filtered;
      this.predicate = predicate;
   }

   @Override
   public Iterator iterator() {
      return new FilteringIterator(this);
   }
}
