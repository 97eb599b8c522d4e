/*
 * Immutable snapshot of a membership screen: a display name, VIP and trial status with expiry
 * times, a paged history list with page, total and loading flags, and an optional error message.
 * New snapshots come from copy, which takes a previous state, a full set of candidate values and a
 * mask saying which fields to carry over. equals and hashCode both cover all fourteen fields, so
 * two snapshots match only when every field does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MemberCenterUiState {
    /**
     * Dereferenced directly by equals and hashCode, so it must be non-null.
     */
    public final String displayName;
    public final boolean isVip;
    public final PlanType planType;
    /**
     * Millisecond values stored as given; nothing in this class compares them with the clock.
     */
    public final long vipExpiryTimeMillis;
    public final boolean isTrialPeriod;
    public final long trialExpiryTimeMillis;
    /**
     * Raw list, compared and hashed as a whole by the helper calls below.
     */
    public final List historyItems;
    public final int page;
    public final int total;
    /**
     * canLoadMore and the three loading flags are independent booleans; nothing here stops several
     * from being true at once.
     */
    public final boolean canLoadMore;
    public final boolean isInitialLoading;
    public final boolean isRefreshing;
    public final boolean isLoadingMore;
    /**
     * Null when there is no error; equals and hashCode both accept null here.
     */
    public final String errorMessage;

    public MemberCenterUiState(String displayName, boolean isVip, PlanType planType,
            long vipExpiryTimeMillis, boolean isTrialPeriod, long trialExpiryTimeMillis,
            List historyItems, int page, int total, boolean canLoadMore, boolean isInitialLoading,
            boolean isRefreshing, boolean isLoadingMore, String errorMessage) {
        this.displayName = displayName;
        this.isVip = isVip;
        this.planType = planType;
        this.vipExpiryTimeMillis = vipExpiryTimeMillis;
        this.isTrialPeriod = isTrialPeriod;
        this.trialExpiryTimeMillis = trialExpiryTimeMillis;
        this.historyItems = historyItems;
        this.page = page;
        this.total = total;
        this.canLoadMore = canLoadMore;
        this.isInitialLoading = isInitialLoading;
        this.isRefreshing = isRefreshing;
        this.isLoadingMore = isLoadingMore;
        this.errorMessage = errorMessage;
    }

    // Each set bit of mask keeps the given state's value for the matching field.
    public static MemberCenterUiState copy(
            MemberCenterUiState state,
            String displayName,
            boolean isVip,
            PlanType planType,
            long vipExpiryTimeMillis,
            boolean isTrialPeriod,
            long trialExpiryTimeMillis,
            ArrayList historyItems,
            int page,
            int total,
            boolean canLoadMore,
            boolean isInitialLoading,
            boolean isRefreshing,
            boolean isLoadingMore,
            String errorMessage,
            int mask
    ) {
        // Bit n matches the n-th value parameter, from displayName at bit 0 (1) to errorMessage at
        // bit 13 (8192). For example, mask 65 = 1 | 64 keeps displayName and historyItems from
        // state and takes all other fields from the arguments.
        if ((mask & 1) != 0)
            displayName = state.displayName;
        if ((mask & 2) != 0)
            isVip = state.isVip;
        if ((mask & 4) != 0)
            planType = state.planType;
        if ((mask & 8) != 0)
            vipExpiryTimeMillis = state.vipExpiryTimeMillis;
        if ((mask & 16) != 0)
            isTrialPeriod = state.isTrialPeriod;
        if ((mask & 32) != 0)
            trialExpiryTimeMillis = state.trialExpiryTimeMillis;
        // The parameter is an ArrayList but the field is a List, so the chosen value goes through
        // a List local. When bit 64 is set, the passed list is ignored and may be null.
        List items = historyItems;
        if ((mask & 64) != 0)
            items = state.historyItems;
        if ((mask & 128) != 0)
            page = state.page;
        if ((mask & 256) != 0)
            total = state.total;
        if ((mask & 512) != 0)
            canLoadMore = state.canLoadMore;
        if ((mask & 1024) != 0)
            isInitialLoading = state.isInitialLoading;
        if ((mask & 2048) != 0)
            isRefreshing = state.isRefreshing;
        if ((mask & 4096) != 0)
            isLoadingMore = state.isLoadingMore;
        if ((mask & 8192) != 0)
            errorMessage = state.errorMessage;
        // Always builds a new instance and leaves state untouched.
        return new MemberCenterUiState(displayName, isVip, planType, vipExpiryTimeMillis, isTrialPeriod, trialExpiryTimeMillis, items, page, total, canLoadMore, isInitialLoading, isRefreshing, isLoadingMore, errorMessage);
    }

    @Override
    public String toString() {
        // The printed label is SubscriptionMemberCenterUiState, not the class name, so log output
        // shows that label.
        StringBuilder builder = new StringBuilder("SubscriptionMemberCenterUiState(displayName=");
        builder.append(this.displayName);
        builder.append(", isVip=");
        builder.append(this.isVip);
        builder.append(", planType=");
        builder.append(this.planType);
        builder.append(", vipExpiryTimeMillis=");
        builder.append(this.vipExpiryTimeMillis);
        builder.append(", isTrialPeriod=");
        builder.append(this.isTrialPeriod);
        builder.append(", trialExpiryTimeMillis=");
        builder.append(this.trialExpiryTimeMillis);
        builder.append(", historyItems=");
        builder.append(this.historyItems);
        // The helper calls take over the same label-and-value appending for page through
        // isLoadingMore, keeping the field order of the constructor.
        DataClassSteps.appendIntFields(builder, ", page=", this.page, ", total=", this.total);
        TextSteps.appendBooleanFields(", canLoadMore=", ", isInitialLoading=", builder, this.canLoadMore, this.isInitialLoading);
        TextSteps.appendBooleanFields(", isRefreshing=", ", isLoadingMore=", builder, this.isRefreshing, this.isLoadingMore);
        return DataClassSteps.closeWith(builder, ", errorMessage=", this.errorMessage, ")");
    }

    // Folds the fields in declaration order with 31 as the multiplier.
    @Override
    public int hashCode() {
        // The nested calls read inside out. Each receives the running hash and 31 before the next
        // field is mixed in, starting from displayName's hash times 31.
        int withVip = HashSteps.addBoolean(this.displayName.hashCode() * 31, 31, this.isVip);
        int withItems = ObjectSteps.addObject(DataClassSteps.addLong(HashSteps.addBoolean(DataClassSteps.addLong(
                (this.planType.hashCode() + withVip) * 31, 31, this.vipExpiryTimeMillis), 31, this.isTrialPeriod), 31,
                this.trialExpiryTimeMillis), 31, this.historyItems);
        // Unlike the other helpers, addInt takes the field first and the running hash second.
        int withPage = FormatSteps.addInt(this.page, withItems, 31);
        int withFlags = HashSteps.addBoolean(HashSteps.addBoolean(HashSteps.addBoolean(HashSteps.addBoolean(
                FormatSteps.addInt(this.total, withPage, 31), 31, this.canLoadMore), 31, this.isInitialLoading), 31,
                this.isRefreshing), 31, this.isLoadingMore);
        String errorMessage = this.errorMessage;
        int hash = errorMessage == null ? 0 : errorMessage.hashCode();
        // errorMessage's hash is added without a further multiply, and a null message adds 0.
        return withFlags + hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof MemberCenterUiState))
            return false;
        else {
            MemberCenterUiState that = (MemberCenterUiState)other;
            // Fields are checked in declaration order, and the method returns at the first
            // mismatch.
            if (!this.displayName.equals(that.displayName))
                return false;
            else if (this.isVip != that.isVip)
                return false;
            else if (this.planType != that.planType)
                return false;
            else if (this.vipExpiryTimeMillis != that.vipExpiryTimeMillis)
                return false;
            else if (this.isTrialPeriod != that.isTrialPeriod)
                return false;
            else if (this.trialExpiryTimeMillis != that.trialExpiryTimeMillis)
                return false;
            else if (!Objects2.areEqual(this.historyItems, that.historyItems))
                return false;
            else if (this.page != that.page)
                return false;
            else if (this.total != that.total)
                return false;
            else if (this.canLoadMore != that.canLoadMore)
                return false;
            else if (this.isInitialLoading != that.isInitialLoading)
                return false;
            else if (this.isRefreshing != that.isRefreshing)
                return false;
            else if (this.isLoadingMore != that.isLoadingMore)
                return false;
            else
                return Objects2.areEqual(this.errorMessage, that.errorMessage);
        }
    }
}
