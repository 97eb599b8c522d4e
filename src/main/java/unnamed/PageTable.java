/*
 * Declares a table of page slots addressed by long keys.
 */
package unnamed;

public interface PageTable {
    long map(long key);

    boolean add(PageSlot slot, long key);

    PageRef lookup(long key);

    void clear();

    long next(long key);

    void remove(long key);
}
