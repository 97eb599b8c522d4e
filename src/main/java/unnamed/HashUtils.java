/*
 * Small hashing helpers plus a shared empty byte array. A static block checks once, at class load,
 * that a cursor over the empty array can seek to zero, and turns a failure into
 * IllegalArgumentException.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteCursor cursor = new ByteCursor(EMPTY_BYTES, 0, 0, false);
        try {
            cursor.seek(0);
        } catch (InvalidBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Continues a base-31 polynomial hash over bytes[start, start+length), using signed byte
     * values. For example, hash 0 over bytes {1, 2} gives (0*31+1)*31+2 = 33.
     */
    public static final int hashBytes(int hash, byte[] bytes, int start, int length) {
        for (int i = start; i < start + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }

    /**
     * Folds the high 32 bits into the low 32 by XOR before truncating, as Long.hashCode does.
     */
    public static final int hashLong(long l) {
        return (int) (l ^ l >>> 32);
    }
}
