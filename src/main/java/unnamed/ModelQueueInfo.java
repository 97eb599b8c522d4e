/*
 * A serializable pair of count and bits, compared and hashed by both values.
 */
package unnamed;

@SerializableType
public final class ModelQueueInfo {
    public static final SerializerHolder6 Companion;

    public final int count;
    public final int bits;

    static {
        Companion = new SerializerHolder6();
    }

    /**
     * n is a presence mask in which bit 1 keeps count and bit 2 keeps bits, and a clear bit zeroes
     * that field; for example, n=1 with count 5 and bits 7 gives count 5 and bits 0.
     */
    public ModelQueueInfo(final int n, final int count, final int bits) {
        if ((n & 1) == 0x0) {
            this.count = 0;
        }
        else {
            this.count = count;
        }
        if ((n & 0x2) == 0x0) {
            this.bits = 0;
        }
        else {
            this.bits = bits;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModelQueueInfo)) {
            return false;
        }
        final ModelQueueInfo modelQueueInfo = (ModelQueueInfo)o;
        return this.count == modelQueueInfo.count && this.bits == modelQueueInfo.bits;
    }

    @Override
    public final int hashCode() {
        // For example, count 2 and bits 3 hash to 65.
        return this.bits + this.count * 31;
    }

    @Override
    public final String toString() {
        return ComposerErrors.joinInts(this.count, this.bits, "ModelQueueInfo(count=", ", bits=", ")");
    }
}
