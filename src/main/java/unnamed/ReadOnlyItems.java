/*
 * SpliceCommand carrying a read-only view of a list; later changes to the passed list still show
 * through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadOnlyItems extends SpliceCommand {
    public final List items;

    public ReadOnlyItems(ArrayList list) {
        super();
        this.items = Collections.unmodifiableList(list);
    }

}
