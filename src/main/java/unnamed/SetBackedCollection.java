/*
 * Adds to Collection one method, asSet, which returns a Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    Set asSet();
}
