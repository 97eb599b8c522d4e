/*
 * Value type of an int code, a message and an optional data text, with field-by-field equality, a
 * matching hash and a readable toString; a static Companion instance is created when the class
 * loads.
 */
package unnamed;

@SerializableClass
public final class NetworkResponseSurrogate {
    public static final NetworkResponseSurrogateCompanion Companion;
    public final int code;
    public final String msg;
    public final String data;

    static {
        Companion = new NetworkResponseSurrogateCompanion();
    }

    public NetworkResponseSurrogate(int code, String msg, String data) {
        super();
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Presence-mask constructor: bit 1 keeps code, bit 2 keeps msg and bit 4 keeps data, while
     * absent fields become 0, an empty string and null. For example, a mask of 3 keeps code and
     * msg and leaves data null.
     */
    public NetworkResponseSurrogate(String msg, int bitmask, int code, String data) {
        super();
        this.code = ((bitmask & 1) == 0) ? 0 : code;
        this.msg = ((bitmask & 2) == 0) ? "" : msg;
        if ((bitmask & 4) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NetworkResponseSurrogate)) {
            return false;
        }

        if (this.code != ((NetworkResponseSurrogate)other).code) {
            return false;
        }

        if (!Objects2.areEqual(this.msg, ((NetworkResponseSurrogate)other).msg)) {
            return false;
        }

        if (!Objects2.areEqual(this.data, ((NetworkResponseSurrogate)other).data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Code and msg are mixed first, and data adds its own hash only when non-null. A null data
        // therefore contributes nothing, which fits equals treating two nulls as equal.
        int hash = Integer.hashCode(this.code);
        hash = MessageFormatter.combineHash(hash * 31, 31, this.msg);
        if (this.data == null) {
            return hash;
        }

        return hash + this.data.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BooleanCompatibleStringNetworkResponseSurrogate(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", data=");
        return DistanceUtils.appendAndClose(sb, this.data, ")");
    }
}
