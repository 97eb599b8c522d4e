/*
 * Value key made of a user id, a guest flag and a subscription entry. equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

public final class MainSubscriptionAutoPromptKey {
    public final long userId;
    public final boolean isGuest;
    public final SubscriptionEntry entry;

    public MainSubscriptionAutoPromptKey(long userId, boolean isGuest, SubscriptionEntry subscriptionEntry) {
        this.userId = userId;
        this.isGuest = isGuest;
        this.entry = subscriptionEntry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainSubscriptionAutoPromptKey)) {
            return false;
        }
        MainSubscriptionAutoPromptKey mainSubscriptionAutoPromptKey = (MainSubscriptionAutoPromptKey) other;
        // userId and isGuest are compared by value, and entry through areEqual.
        if (this.userId != mainSubscriptionAutoPromptKey.userId || this.isGuest != mainSubscriptionAutoPromptKey.isGuest || !ObjectUtils.areEqual(this.entry, mainSubscriptionAutoPromptKey.entry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds userId and isGuest together with combineHash, then adds the hash of entry. entry
        // must be non-null here, because its hashCode is called directly.
        int h = ComposerErrors.combineHash(Long.hashCode(this.userId) * 31, 31, this.isGuest);
        return this.entry.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "MainSubscriptionAutoPromptKey(userId=" + this.userId + ", isGuest=" + this.isGuest + ", entry=" + this.entry + ")";
    }
}
