/*
 * Adds a mutable enabled flag, false until set, to BaseFlagged.
 */
package unnamed;

public final class FlaggedBase extends BaseFlagged {
    public boolean enabled;
}
