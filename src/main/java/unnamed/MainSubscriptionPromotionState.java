/*
 * Immutable promotion state that pairs prompt candidates with an optional account, with value
 * equality over both.
 */
package unnamed;

public final class MainSubscriptionPromotionState {
    public final SubscriptionPromptAccount blackFridayAccount;
    public final PromptCandidates promptCandidates;

    /**
     * Always starts from new PromptCandidates(null, null, 3) and keeps the account only when the
     * bit of value 2 in i is clear: i = 0 or 1 keeps it, while i = 2 or 3 drops it to null.
     */
    public MainSubscriptionPromotionState(SubscriptionPromptAccount blackFridayAccount, int i) {
        this(new PromptCandidates(null, null, 3), (i & 2) != 0 ? null : blackFridayAccount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainSubscriptionPromotionState)) {
            return false;
        }
        MainSubscriptionPromotionState mainSubscriptionPromotionState = (MainSubscriptionPromotionState) obj;
        if (!Objects2.equal(this.promptCandidates, mainSubscriptionPromotionState.promptCandidates)) {
            return false;
        }
        return Objects2.equal(this.blackFridayAccount, mainSubscriptionPromotionState.blackFridayAccount);
    }

    @Override
    public final int hashCode() {
        // promptCandidates is dereferenced, so it must be non-null; a null account adds 0, which
        // leaves the candidates hash times 31.
        int hashCode = this.promptCandidates.hashCode() * 31;
        SubscriptionPromptAccount subscriptionPromptAccount = this.blackFridayAccount;
        return hashCode + (subscriptionPromptAccount == null ? 0 : subscriptionPromptAccount.hashCode());
    }

    @Override
    public final String toString() {
        PromptCandidates promptCandidates2 = this.promptCandidates;
        SubscriptionPromptAccount subscriptionPromptAccount = this.blackFridayAccount;
        return "MainSubscriptionPromotionState(promptCandidates=" + promptCandidates2 + ", blackFridayAccount=" + subscriptionPromptAccount + ")";
    }

    /**
     * Takes the candidates first and the account second, the reverse of the other constructor's
     * order.
     */
    public MainSubscriptionPromotionState(PromptCandidates promptCandidates, SubscriptionPromptAccount subscriptionPromptAccount) {
        this.promptCandidates = promptCandidates;
        this.blackFridayAccount = subscriptionPromptAccount;
    }
}
