/*
 * Final subclass of ResultHandler that adds no members.
 */
package unnamed;

public final class PlaceholderBase extends ResultHandler {
}
