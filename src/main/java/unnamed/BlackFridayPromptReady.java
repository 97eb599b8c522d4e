/*
 * Subscription event signalling that a Black Friday prompt is ready for one user id. Equality and
 * hash depend on the id alone.
 */
package unnamed;

public final class BlackFridayPromptReady implements SubscriptionEvent {
    public final long userId;

    public BlackFridayPromptReady(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlackFridayPromptReady)) {
            return false;
        } else {
            return this.userId == ((BlackFridayPromptReady) other).userId;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        // The printed label is SubscriptionBlackFridayPromptReady, not the bare class name.
        return ProtocolUtils.wrapLong(this.userId, "SubscriptionBlackFridayPromptReady(userId=", ")");
    }
}
