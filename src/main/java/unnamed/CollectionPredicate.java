/*
 * Wraps a collection as a callable that returns a Boolean: classId 0 or 1 tests whether the
 * argument is in the collection, and any other classId trims a List argument.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements ml3 {
    public final byte classId;
    public final Collection collection;

    public CollectionPredicate(Collection collection, byte classId) {
        this.classId = classId;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.classId) {
            case 0:
                result = this.collection.contains(obj);
                break;
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                // The argument is cast to List, and the result is true only when retainAll removed
                // at least one element from it.
                result = ((List) obj).retainAll(this.collection);
                break;
        }
        return Boolean.valueOf(result);
    }
}
