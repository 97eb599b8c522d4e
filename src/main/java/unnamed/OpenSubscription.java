/*
 * Navigation target for a subscription entry, with two optional user ids. Instances compare, hash
 * and print by all three fields.
 */
package unnamed;

public final class OpenSubscription implements NavigationTarget
{
    public final SubscriptionEntry entry;
    public final Long autoTrialPromptUserId;
    public final Long autoBlackFridayPromptUserId;
    
    /**
     * Bit 0x1 of the mask is ignored. Example: mask 0x6 with ids 5 and 9 stores null for both,
     * while mask 0x2 stores null and 9.
     */
    public OpenSubscription(final SubscriptionEntry entry, final Long autoTrialPromptUserId, final Long autoBlackFridayPromptUserId, final int defaultsMask) {
        // Bits 0x2 and 0x4 of defaultsMask mark the optional ids as left to their null default.
        Long trialPromptUserId = autoTrialPromptUserId;
        if ((defaultsMask & 0x2) != 0x0) {
            trialPromptUserId = null;
        }
        Long blackFridayPromptUserId = autoBlackFridayPromptUserId;
        if ((defaultsMask & 0x4) != 0x0) {
            blackFridayPromptUserId = null;
        }
        this.entry = entry;
        this.autoTrialPromptUserId = trialPromptUserId;
        this.autoBlackFridayPromptUserId = blackFridayPromptUserId;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSubscription)) {
            return false;
        }
        final OpenSubscription p0 = (OpenSubscription)other;
        // Objects2.areEqual is used for all three fields, so two null ids count as equal.
        return Objects2.areEqual(this.entry, p0.entry) && Objects2.areEqual(this.autoTrialPromptUserId, p0.autoTrialPromptUserId) && Objects2.areEqual(this.autoBlackFridayPromptUserId, p0.autoBlackFridayPromptUserId);
    }
    
    @Override
    public int hashCode() {
        // The entry is hashed directly, so a null entry throws here. A null id contributes 0, so
        // with both ids null the hash is 961 times the entry hash.
        final int hashCode = this.entry.hashCode();
        final Long autoTrialPromptUserId = this.autoTrialPromptUserId;
        int hashCode2 = 0;
        int hashCode3;
        if (autoTrialPromptUserId == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = autoTrialPromptUserId.hashCode();
        }
        final Long autoBlackFridayPromptUserId = this.autoBlackFridayPromptUserId;
        if (autoBlackFridayPromptUserId != null) {
            hashCode2 = autoBlackFridayPromptUserId.hashCode();
        }
        return (hashCode * 31 + hashCode3) * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        // Absent ids print as the text null.
        return "OpenSubscription(entry=" + this.entry + ", autoTrialPromptUserId=" + this.autoTrialPromptUserId + ", autoBlackFridayPromptUserId=" + this.autoBlackFridayPromptUserId + ")";
    }
}
