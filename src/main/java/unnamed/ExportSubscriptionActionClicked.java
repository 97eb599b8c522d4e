/*
 * Immutable page event carrying one SubscriptionAction, with equality, hashing and toString all
 * derived from that action alone.
 */
package unnamed;

public final class ExportSubscriptionActionClicked implements ModelPageEvent {
    public final SubscriptionAction action;

    public ExportSubscriptionActionClicked(SubscriptionAction action) {
        this.action = action;
    }

    /**
     * Actions are compared by reference rather than equals, so two events match only when they
     * hold the very same action object, and hashCode agrees for such pairs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExportSubscriptionActionClicked) {
                ExportSubscriptionActionClicked that = (ExportSubscriptionActionClicked) other;
                if (action == that.action) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return action.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportSubscriptionActionClicked(action=" + action + ")";
    }
}
