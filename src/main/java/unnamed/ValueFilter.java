/*
 * Contract that exposes a value and decides whether a range of a character sequence is accepted.
 */
package unnamed;

public interface ValueFilter {
    Object getValue();

    boolean accept(CharSequence source, int start, int end, SpannedText result);
}
