/*
 * Holds one shared DraftRepoHolder, built with kind byte 26 when the class loads.
 */
package unnamed;

public abstract class NullSentinels {
    public static final DraftRepoHolder instance = new DraftRepoHolder((byte) 26);
}
