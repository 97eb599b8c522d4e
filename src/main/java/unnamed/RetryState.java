/*
 * Mutable holder for a retry switch and a counter, with no logic of its own.
 */
package unnamed;

public final class RetryState {
    public boolean isEnabled;
    public int count;
}
