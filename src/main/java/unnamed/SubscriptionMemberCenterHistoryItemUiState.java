/*
 * Immutable UI row for one subscription history order: an order id, creation time, title and
 * optional note resource ids, and a plan style. equals compares every field, with style compared
 * by identity, and hashCode folds the fields in the same order with multiplier 31.
 */
package unnamed;

public final class SubscriptionMemberCenterHistoryItemUiState {
    public final String orderId;
    public final long createTimeMillis;
    public final int titleResId;
    /**
     * Nullable: null means the row has no note, and it hashes as 0.
     */
    public final Integer noteResId;
    public final SubscriptionPlan style;

    public SubscriptionMemberCenterHistoryItemUiState(
            String orderId,
            long createTimeMillis,
            int titleResId,
            Integer noteResId,
            SubscriptionPlan style) {
        this.orderId = orderId;
        this.createTimeMillis = createTimeMillis;
        this.titleResId = titleResId;
        this.noteResId = noteResId;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionMemberCenterHistoryItemUiState)) {
            return false;
        }
        SubscriptionMemberCenterHistoryItemUiState that = (SubscriptionMemberCenterHistoryItemUiState) other;
        return EqualityUtils.areEqual(this.orderId, that.orderId)
                && this.createTimeMillis == that.createTimeMillis
                && this.titleResId == that.titleResId
                && EqualityUtils.areEqual(this.noteResId, that.noteResId)
                && this.style == that.style;
    }

    @Override
    public final int hashCode() {
        // The seed is orderId's hash times 31, combined with createTimeMillis by HashHelper.
        // titleResId, then noteResId, then style are folded in after that.
        int hash = HashHelper.hashLong(this.orderId.hashCode() * 31, 31, this.createTimeMillis);
        hash = InlinedUtils.hashStep(this.titleResId, hash, 31);
        Integer num = this.noteResId;
        // The note's contribution is added and the sum multiplied by 31 before style's hash is
        // added unmultiplied at the end.
        hash = (hash + (num == null ? 0 : num.hashCode())) * 31;
        return this.style.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "SubscriptionMemberCenterHistoryItemUiState(orderId="
                + this.orderId
                + ", createTimeMillis="
                + this.createTimeMillis
                + ", titleResId="
                + this.titleResId
                + ", noteResId="
                + this.noteResId
                + ", style="
                + this.style
                + ")";
    }
}
