/*
 * Immutable UI state for a queuing dialog: an optional progress percentage and a refreshing flag,
 * with value equality over both fields.
 */
package unnamed;

public final class QueuingDialogState {
    /**
     * Null means no progress value; equality treats null as a value of its own, and hashing counts
     * it as 0.
     */
    public final Integer progressPercent;
    public final boolean isRefreshing;

    public QueuingDialogState(Integer progressPercent, boolean isRefreshing) {
        this.progressPercent = progressPercent;
        this.isRefreshing = isRefreshing;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QueuingDialogState)) return false;
        QueuingDialogState t = (QueuingDialogState) o;
        if (!Objects2.equal(progressPercent, t.progressPercent)) return false;
        return isRefreshing == t.isRefreshing;
    }

    @Override public final int hashCode() {
        Integer p = this.progressPercent;
        // For example, progress 50 with refreshing false gives 50*31 + 1237
        // (Boolean.hashCode(false)) = 2787.
        return Boolean.hashCode(isRefreshing) + ((p == null ? 0 : p.hashCode()) * 31);
    }

    @Override public final String toString() {
        return "ModelQueuingDialogUiState(progressPercent=" + progressPercent + ", isRefreshing=" + isRefreshing + ")";
    }
}
