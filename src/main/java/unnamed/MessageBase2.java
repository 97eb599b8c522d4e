/*
 * An abstract subtype of n7b that adds no members of its own.
 */
package unnamed;

public abstract class MessageBase2 extends n7b {
}
