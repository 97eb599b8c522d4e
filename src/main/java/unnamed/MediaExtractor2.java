/*
 * Declares what a media extractor provides: checking whether input matches, initializing with an
 * output, reading from an input, seeking with two long values, and releasing.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface MediaExtractor2 {
    /**
     * Unless overridden, reports no sniff failure details by returning the shared empty list.
     */
    default List getSniffFailureDetails() {
        FrozenListCursor cursor = FrozenLists.EMPTY_CURSOR;
        return FrozenList.EMPTY;
    }

    void init(MediaOutput mediaOutput);

    int read(MediaInput mediaInput, Utf8LengthCounter utf8LengthCounter) throws IOException;

    void release();

    void seek(long j, long j2);

    boolean sniff(MediaInput mediaInput) throws EOFException;
}
