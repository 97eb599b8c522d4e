/*
 * Holds one shared instance of a LineFormatter subclass that adds no members.
 */
package unnamed;

public final class EmptyMarker2 extends LineFormatter {
    public static final EmptyMarker2 EMPTY = new EmptyMarker2();
}
