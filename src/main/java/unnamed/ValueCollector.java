/*
 * A contract for collecting values, where collect maps a value and a two-argument block to a List.
 */
package unnamed;

import java.util.List;

public interface ValueCollector extends ob5 {
    List collect(Object value, am3 block);
}
