/*
 * Holds its own copy of a byte array and compares, hashes and prints by content, so two instances
 * built from equal bytes are equal and share a hash code.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableBytes {
    public final byte[] data;

    /**
     * Returns a fresh array on each call, so changes to the result don't reach data.
     */
    public final byte[] copyBytes() {
        byte[] result = new byte[this.data.length];
        System.arraycopy(this.data, 0, result, 0, this.data.length);
        return result;
    }

    /**
     * Copies the first size bytes of source; a size larger than source.length makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    public ImmutableBytes(byte[] source, int size) {
        byte[] copy = new byte[size];
        this.data = copy;
        System.arraycopy(source, 0, copy, 0, size);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ImmutableBytes)) {
            return false;
        }
        return Arrays.equals(((ImmutableBytes) other).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return DistanceUtils.join(')', "Bytes(", HexUtils.toHex(this.data));
    }

    public static ImmutableBytes of(byte[] data) {
        // Null input is passed to Unreachable2.fail instead of being copied.
        if (data != null) {
            return new ImmutableBytes(data, data.length);
        }
        Unreachable2.fail("data must be non-null");
        return null;
    }
}
