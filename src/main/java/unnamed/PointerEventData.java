/*
 * Read-only view of one pointer event: pointer count, index of the acting pointer, and lists of
 * current pointers and of history samples.
 */
package unnamed;

import java.util.List;

public interface PointerEventData {

    int getPointerCount();

    int getActionIndex();

    List getPointers();

    List getHistory();
}
