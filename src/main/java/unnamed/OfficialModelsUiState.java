/*
 * Immutable UI state for a paged list of official models in one explore category: the list items,
 * page and total counters, loading flags and an optional error message. The short constructor and
 * the static copy take a bit mask that picks which arguments to use and which fall back to
 * defaults or current values, so callers can change a few fields and leave the rest alone.
 * Equality and hashing cover all ten fields.
 */
package unnamed;

import java.util.List;

public final class OfficialModelsUiState {
    public final String categoryKey;
    public final ExploreCategory category;
    public final Integer titleResId;
    public final List items;
    public final int page;
    public final int total;
    public final boolean canLoadMore;
    public final boolean isInitialLoading;
    public final boolean isLoadingMore;
    public final String errorMessage;

    public OfficialModelsUiState(String categoryKey, ExploreCategory category, Integer titleResId, boolean isInitialLoading, int mask) {
        // Mask bit 1 gives an empty key, bit 2 a null category, bit 4 a null titleResId and bit
        // 128 forces isInitialLoading to true. The state always starts with empty items, page 0,
        // total 0, canLoadMore true, isLoadingMore false and no error.
        this((mask & 1) != 0 ? "" : categoryKey, (mask & 2) != 0 ? null : category, (mask & 4) == 0 ? titleResId : null, CollectionsUtil.EMPTY, 0, 0, true, (mask & 128) != 0 ? true : isInitialLoading, false, null);
    }

    public OfficialModelsUiState(String categoryKey, ExploreCategory category, Integer titleResId, List items, int page, int total, boolean canLoadMore, boolean isInitialLoading, boolean isLoadingMore, String errorMessage) {
        // Throws NullPointerException for a null key, so categoryKey is never null and hashCode
        // can call it directly.
        categoryKey.getClass();
        this.categoryKey = categoryKey;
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
     * categoryKey, category and titleResId always come from the source state. For the other
     * fields, a set mask bit keeps the source value: 8 items, 16 page, 32 total, 64 canLoadMore,
     * 128 isInitialLoading, 256 isLoadingMore, 512 errorMessage. For example, mask 760 keeps
     * everything except isLoadingMore, which is taken from the argument.
     */
    public static OfficialModelsUiState copy(OfficialModelsUiState officialModelsUiState, List newItems, int newPage, int newTotal, boolean newCanLoadMore, boolean newIsInitialLoading, boolean newIsLoadingMore, String newErrorMessage, int mask) {
        String key = officialModelsUiState.categoryKey;
        ExploreCategory category = officialModelsUiState.category;
        Integer labelRes = officialModelsUiState.titleResId;
        List items = (mask & 8) != 0 ? officialModelsUiState.items : newItems;
        int page = (mask & 16) != 0 ? officialModelsUiState.page : newPage;
        int totalPages = (mask & 32) != 0 ? officialModelsUiState.total : newTotal;
        boolean canLoadMore = (mask & 64) != 0 ? officialModelsUiState.canLoadMore : newCanLoadMore;
        boolean isInitialLoading = (mask & 128) != 0 ? officialModelsUiState.isInitialLoading : newIsInitialLoading;
        boolean isLoadingMore = (mask & 256) != 0 ? officialModelsUiState.isLoadingMore : newIsLoadingMore;
        String errorMessage = (mask & 512) != 0 ? officialModelsUiState.errorMessage : newErrorMessage;
        officialModelsUiState.getClass();
        key.getClass();
        // If bit 8 is clear and newItems is null, this throws before any object is built.
        items.getClass();
        return new OfficialModelsUiState(key, category, labelRes, items, page, totalPages, canLoadMore, isInitialLoading, isLoadingMore, errorMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfficialModelsUiState)) {
            return false;
        }
        OfficialModelsUiState other = (OfficialModelsUiState) obj;
        if (!Objects2.areEqual(this.categoryKey, other.categoryKey)) {
            return false;
        }
        // Compared by reference, unlike the other object fields, which go through areEqual.
        if (this.category != other.category) {
            return false;
        }
        if (!Objects2.areEqual(this.titleResId, other.titleResId)) {
            return false;
        }
        return Objects2.areEqual(this.items, other.items) && this.page == other.page && this.total == other.total && this.canLoadMore == other.canLoadMore && this.isInitialLoading == other.isInitialLoading && this.isLoadingMore == other.isLoadingMore && Objects2.areEqual(this.errorMessage, other.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in declaration order. Nullable fields add 0
        // when they are null, so unequal states can still share a hash.
        int result = this.categoryKey.hashCode() * 31;
        ExploreCategory exploreCategory = this.category;
        int withCategory = (result + (exploreCategory == null ? 0 : exploreCategory.hashCode())) * 31;
        Integer titleResId = this.titleResId;
        int combined = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(HashUtils.mixInt(this.total, HashUtils.mixInt(this.page, DistanceUtils.mixObject((withCategory + (titleResId != null ? titleResId.hashCode() : 0)) * 31, 31, this.items), 31), 31), 31, this.canLoadMore), 31, this.isInitialLoading), 31, this.isLoadingMore);
        String errorMessage = this.errorMessage;
        return combined + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelOfficialModelsUiState(categoryKey=");
        sb.append(this.categoryKey);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", titleResId=");
        sb.append(this.titleResId);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", page=");
        ErrorLogBuilder.appendIntFields(sb, this.page, ", total=", this.total, ", canLoadMore=");
        BuilderHelper.appendBooleanFields(", isInitialLoading=", ", isLoadingMore=", sb, this.canLoadMore, this.isInitialLoading);
        sb.append(this.isLoadingMore);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(")");
        return sb.toString();
    }
}
