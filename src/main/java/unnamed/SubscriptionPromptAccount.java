/*
 * A value pairing a user id with a guest flag. Equality compares both fields, hashCode is 31 times
 * the id hash plus the flag hash, and toString prints the flag as isGuest.
 */
package unnamed;

public final class SubscriptionPromptAccount {
    public final boolean guest;
    public final long userId;

    public SubscriptionPromptAccount(long j, boolean z) {
        this.userId = j;
        this.guest = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPromptAccount)) {
            return false;
        }
        SubscriptionPromptAccount subscriptionPromptAccount = (SubscriptionPromptAccount) obj;
        if (this.userId != subscriptionPromptAccount.userId) {
            return false;
        }
        return this.guest == subscriptionPromptAccount.guest;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, userId 1 and guest true give 31 * 1 + 1231 = 1262.
        return Boolean.hashCode(this.guest) + (Long.hashCode(this.userId) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubscriptionPromptAccount(userId=" + this.userId + ", isGuest=" + this.guest + ")";
    }
}
