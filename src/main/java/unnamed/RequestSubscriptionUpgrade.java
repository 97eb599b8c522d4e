/*
 * A UI effect carrying one subscription entry; equality, hash code and text form all derive from
 * that entry alone, so two instances with equal entries are equal.
 */
package unnamed;

public final class RequestSubscriptionUpgrade implements UiEffect {
    public final SubscriptionEntry entry;

    public RequestSubscriptionUpgrade(SubscriptionEntry entry) {
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestSubscriptionUpgrade)) return false;
        RequestSubscriptionUpgrade that = (RequestSubscriptionUpgrade) other;
        return this.entry.equals(that.entry);
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestSubscriptionUpgrade(entry=" + this.entry + ")";
    }
}
