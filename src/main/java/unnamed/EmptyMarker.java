/*
 * Stateless class whose shared instance is kept in INSTANCE.
 */
package unnamed;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
