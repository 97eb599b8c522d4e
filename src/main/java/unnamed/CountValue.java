/*
 * Immutable holder for a single int count.
 */
package unnamed;

public final class CountValue {
    public final int count;

    public CountValue(int count) {
        this.count = count;
    }
}
