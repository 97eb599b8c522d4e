/*
 * Immutable holder for one byte, set once in the constructor.
 */
package unnamed;

public final class ByteWrapper {
    public final byte value;

    public ByteWrapper(byte value) {
        super();
        this.value = value;
    }
}
