/*
 * Immutable snapshot of one explore category page's paged list: the loaded items, the page and
 * total counters, flags for initial loading and loading more, and an error message. The short
 * constructor builds the starting state. copy$default derives each next state by replacing chosen
 * fields, while the category and title stay fixed. equals and hashCode cover every field, so two
 * snapshots with the same content count as equal.
 */
package unnamed;

import java.util.List;

public final class ExploreOfficialPageUiState {

    public final ExploreCategory category;

    public final int titleResId;

    public final List items;

    public final int page;

    public final int total;

    public final boolean canLoadMore;

    public final boolean isInitialLoading;

    public final boolean isLoadingMore;

    public final String errorMessage;

    public ExploreOfficialPageUiState(ExploreCategory category, int titleResId, List items, int page, int total, boolean canLoadMore, boolean isInitialLoading, boolean isLoadingMore, String errorMessage) {
        this.category = category;
        this.titleResId = titleResId;
        this.items = items;
        this.page = page;
        this.total = total;
        this.canLoadMore = canLoadMore;
        this.isInitialLoading = isInitialLoading;
        this.isLoadingMore = isLoadingMore;
        this.errorMessage = errorMessage;
    }

    /**
     * Starting state: no items, page and total zero, more loading allowed, nothing in progress and
     * no error.
     */
    public ExploreOfficialPageUiState(ExploreCategory category, int titleResId) {
        this(category, titleResId, EmptyListHolder.EMPTY, 0, 0, true, false, false, null);
    }

    // Category and title are always taken from the source state; the mask selects which other values are kept.
    public static ExploreOfficialPageUiState copy$default(ExploreOfficialPageUiState state, List list, int page, int total, boolean canLoadMore, boolean isInitialLoading, boolean isLoadingMore, String errorMessage, int mask) {
        ExploreCategory category = state.category;
        int titleResId = state.titleResId;
        // A set bit keeps the source value and a clear bit takes the argument. Bits 4 through 256
        // map in order to items through errorMessage. For mask 260 (4 | 256) the result keeps the
        // old items and errorMessage and takes page, total and the three flags from the arguments.
        List items = (mask & 4) != 0 ? state.items : list;
        int newPage = (mask & 8) != 0 ? state.page : page;
        int newTotal = (mask & 16) != 0 ? state.total : total;
        boolean newCanLoadMore = (mask & 32) != 0 ? state.canLoadMore : canLoadMore;
        boolean newIsInitialLoading = (mask & 64) != 0 ? state.isInitialLoading : isInitialLoading;
        boolean newIsLoadingMore = (mask & 128) != 0 ? state.isLoadingMore : isLoadingMore;
        String newErrorMessage = (mask & 256) != 0 ? state.errorMessage : errorMessage;
        return new ExploreOfficialPageUiState(category, titleResId, items, newPage, newTotal, newCanLoadMore, newIsInitialLoading, newIsLoadingMore, newErrorMessage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelExploreOfficialPageUiState(category=");
        sb.append(this.category);
        sb.append(", titleResId=");
        sb.append(this.titleResId);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", canLoadMore=");
        sb.append(this.canLoadMore);
        sb.append(", isInitialLoading=");
        StringConcat.appendBooleanPair(", isLoadingMore=", ", errorMessage=", sb, this.isInitialLoading, this.isLoadingMore);
        return SharedHelpers.appendClosing(sb, this.errorMessage, ")");
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in declaration order, starting from the
        // category hash; a null errorMessage adds zero.
        int hashCode = this.category.hashCode() * 31;
        hashCode = SharedHelpers.hashList(IntHash.combine(this.titleResId, hashCode, 31), 31, this.items);
        hashCode = IntHash.combine(this.page, hashCode, 31);
        hashCode = ComposerErrors.combineBoolean(ComposerErrors.combineBoolean(ComposerErrors.combineBoolean(IntHash.combine(this.total, hashCode, 31), 31, this.canLoadMore), 31, this.isInitialLoading), 31, this.isLoadingMore);
        return hashCode + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreOfficialPageUiState)) {
            return false;
        }
        ExploreOfficialPageUiState exploreOfficialPageUiState = (ExploreOfficialPageUiState) obj;
        // category is compared by reference, items and errorMessage through
        // ObjectEquality.areEqual, and the remaining fields by value.
        return this.category == exploreOfficialPageUiState.category && this.titleResId == exploreOfficialPageUiState.titleResId && ObjectEquality.areEqual(this.items, exploreOfficialPageUiState.items) && this.page == exploreOfficialPageUiState.page && this.total == exploreOfficialPageUiState.total && this.canLoadMore == exploreOfficialPageUiState.canLoadMore && this.isInitialLoading == exploreOfficialPageUiState.isInitialLoading && this.isLoadingMore == exploreOfficialPageUiState.isLoadingMore && ObjectEquality.areEqual(this.errorMessage, exploreOfficialPageUiState.errorMessage);
    }
}
