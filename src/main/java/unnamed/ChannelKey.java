/*
 * A value key that pairs a source KeyPath and a target KeyPath with a request UUID, usable as a
 * hash-map key.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class ChannelKey {
    public final UUID requestUuid;
    public final KeyPath sourceKey;
    public final KeyPath targetKey;

    public ChannelKey(KeyPath sourceKey, KeyPath targetKey, UUID uuid) {
        this.sourceKey = sourceKey;
        this.targetKey = targetKey;
        this.requestUuid = uuid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ChannelKey) {
            ChannelKey channelKey = (ChannelKey) obj;
            // All three fields must match, so keys with the same paths but different request UUIDs
            // are not equal.
            if (this.sourceKey.equals(channelKey.sourceKey) && this.targetKey.equals(channelKey.targetKey) && this.requestUuid.equals(channelKey.requestUuid)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field hash is XORed in and then multiplied by 1000003, in the order source, target,
        // UUID, so swapping source and target usually gives a different hash.
        return (((((this.sourceKey.hashCode() ^ 1000003) * 1000003) ^ this.targetKey.hashCode()) * 1000003) ^ this.requestUuid.hashCode()) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the elements of sourceKey are joined with " -> ", so targetKey and the UUID do not
        // appear in the text.
        return TextUtils.join(" -> ", this.sourceKey);
    }
}
