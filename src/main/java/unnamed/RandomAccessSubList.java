/*
 * A ManagedCollection variant that only adds the RandomAccess marker, so callers may loop over it
 * by index rather than iterating.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends ManagedCollection implements RandomAccess {
    public RandomAccessSubList(CollectionOwner collectionOwner, Object obj, List list, ManagedCollection managedCollection) {
        super(collectionOwner, obj, list, managedCollection);
    }
}
