/*
 * Source of long values that also reports a count, where each read may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface CountedLongReader {
    int getCount();
    long readLong() throws IOException;
}
