/*
 * Value object pairing a title resource id with a SubscriptionPlan style; two instances are equal
 * when both fields match.
 */
package unnamed;

public final class HistoryVisual {
    public final int titleResId;
    public final SubscriptionPlan style;

    public HistoryVisual(int i, SubscriptionPlan style) {
        this.titleResId = i;
        this.style = style;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryVisual)) {
            return false;
        }
        HistoryVisual historyVisual = (HistoryVisual) obj;
        // style is compared by reference with !=, not with equals().
        if (this.titleResId != historyVisual.titleResId || this.style != historyVisual.style) {
            return false;
        }
        return true;
    }

    /**
     * Gives 31 times titleResId plus the style hash, so id 2 with style hash 5 gives 67; a null
     * style throws here.
     */
    public int hashCode() {
        return this.style.hashCode() + (Integer.hashCode(this.titleResId) * 31);
    }

    public String toString() {
        return "HistoryVisual(titleResId=" + this.titleResId + ", style=" + this.style + ")";
    }
}
