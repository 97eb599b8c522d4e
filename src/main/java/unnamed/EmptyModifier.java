/*
 * A stateless hd1 subclass used through its single shared INSTANCE.
 */
package unnamed;

public final class EmptyModifier extends hd1 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
