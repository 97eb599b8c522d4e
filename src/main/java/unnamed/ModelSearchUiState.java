/*
 * Immutable state for a model search screen scoped to one category. It holds the typed and
 * submitted query, the search history and whether it is shown, and paged results with loading and
 * error flags. It also records which dialog, if any, is open. The short constructor starts a fresh
 * search and can default the category to scans. copy$default derives a new state from a source by
 * bit mask while keeping the category fields fixed. equals, hashCode and toString cover all
 * twenty-one fields in declaration order.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.List;

public final class ModelSearchUiState {
	/**
	 * Hashed without a null check, so it must be non-null whenever hashCode runs.
	 */
	public final String categoryKey;
	public final int categoryTitleResId;
	public final ModelCategory category;
	/**
	 * queryInput is the text currently typed, while submittedQuery is the last query actually
	 * sent; each can change without the other.
	 */
	public final String queryInput;
	public final String submittedQuery;
	public final List history;
	public final boolean isHistoryVisible;
	public final boolean showClearHistoryConfirmDialog;
	public final List models;
	/**
	 * page and total start at 0 in a fresh state and are carried or replaced independently by
	 * copy$default.
	 */
	public final int page;
	public final int total;
	public final boolean isInitialLoading;
	public final boolean isLoadingMore;
	public final boolean canLoadMore;
	public final String errorMessage;
	/**
	 * Nullable boxed resource id; copy$default takes no argument for it and always copies it from
	 * the source.
	 */
	public final Integer unsupportedMessageResId;
	public final ModelStatusDialogState modelStatusDialog;
	public final ModelInfoDialogState modelInfoDialog;
	public final DraftInfoDialogState draftInfoDialog;
	public final ModelItemInfo modelEditNameDialog;
	public final DeleteDialogState modelDeleteDialog;

	/**
	 * Stores every argument as given, with no validation or copying, so passed lists stay shared
	 * with the caller.
	 */
	public ModelSearchUiState(String categoryKey, int categoryTitleResId, ModelCategory category, String queryInput, String submittedQuery, List history, boolean isHistoryVisible, boolean showClearHistoryConfirmDialog, List models, int page, int total, boolean isInitialLoading, boolean isLoadingMore, boolean canLoadMore, String errorMessage, Integer unsupportedMessageResId, ModelStatusDialogState modelStatusDialog, ModelInfoDialogState modelInfoDialog, DraftInfoDialogState draftInfoDialog, ModelItemInfo modelEditNameDialog, DeleteDialogState modelDeleteDialog) {
		super();
		this.categoryKey = categoryKey;
		this.categoryTitleResId = categoryTitleResId;
		this.category = category;
		this.queryInput = queryInput;
		this.submittedQuery = submittedQuery;
		this.history = history;
		this.isHistoryVisible = isHistoryVisible;
		this.showClearHistoryConfirmDialog = showClearHistoryConfirmDialog;
		this.models = models;
		this.page = page;
		this.total = total;
		this.isInitialLoading = isInitialLoading;
		this.isLoadingMore = isLoadingMore;
		this.canLoadMore = canLoadMore;
		this.errorMessage = errorMessage;
		this.unsupportedMessageResId = unsupportedMessageResId;
		this.modelStatusDialog = modelStatusDialog;
		this.modelInfoDialog = modelInfoDialog;
		this.draftInfoDialog = draftInfoDialog;
		this.modelEditNameDialog = modelEditNameDialog;
		this.modelDeleteDialog = modelDeleteDialog;
	}

	/**
	 * Bits 1, 2 and 4 of params replace key, title and category with the scans defaults. For
	 * example, params 7 ignores all three arguments, and params 0 uses them as given. Everything
	 * else starts empty or off: blank query strings, empty history and models, history shown, page
	 * and total 0, no loading, no error and no dialogs.
	 */
	public ModelSearchUiState(String categoryKey, int categoryTitleResId, ModelCategory category, int params) {
		this((params & 1) != 0 ? "scans" : categoryKey,
			 (params & 2) != 0 ? R.string.model_scans_label : categoryTitleResId,
			 (params & 4) != 0 ? ModelCategory.Scans : category,
			 "","",
			 CollectionsUtil.EMPTY_LIST,
			 true,
			 false,
			 CollectionsUtil.EMPTY_LIST,
			 0, 0, false, false, false, null, null,
			 null, null, null, null, null
		);
	}

	// Category key, title and category are always taken from the source state.
	public static ModelSearchUiState copy$default(ModelSearchUiState source, String queryInput, String submittedQuery, List history, boolean isHistoryVisible, boolean showClearHistoryConfirmDialog, List models, int page, int total, boolean isInitialLoading, boolean isLoadingMore, boolean canLoadMore, String errorMessage, ModelStatusDialogState modelStatusDialog, ModelInfoDialogState modelInfoDialog, DraftInfoDialogState draftInfoDialog, ModelItemInfo modelEditNameDialog, DeleteDialogState modelDeleteDialog, int params) {
		// unsupportedMessageResId also always comes from the source. The other fields use bits
		// from 8 for queryInput up to 1048576 for modelDeleteDialog. For example, params 8 | 256
		// keeps the source's query input and models and takes every other selectable field from
		// the arguments.
		return new ModelSearchUiState(source.categoryKey, source.categoryTitleResId, source.category, (params & 8) != 0 ? source.queryInput : queryInput, (params & 16) != 0 ? source.submittedQuery : submittedQuery, (params & 32) != 0 ? source.history : history, (params & 64) != 0 ? source.isHistoryVisible : isHistoryVisible, (params & 128) != 0 ? source.showClearHistoryConfirmDialog : showClearHistoryConfirmDialog, (params & 256) != 0 ? source.models : models, (params & 512) != 0 ? source.page : page, (params & 1024) != 0 ? source.total : total, (params & 2048) != 0 ? source.isInitialLoading : isInitialLoading, (params & 4096) != 0 ? source.isLoadingMore : isLoadingMore, (params & 8192) != 0 ? source.canLoadMore : canLoadMore, (params & 16384) != 0 ? source.errorMessage : errorMessage, source.unsupportedMessageResId, (65536 & params) != 0 ? source.modelStatusDialog : modelStatusDialog, (131072 & params) != 0 ? source.modelInfoDialog : modelInfoDialog, (262144 & params) != 0 ? source.draftInfoDialog : draftInfoDialog, (524288 & params) != 0 ? source.modelEditNameDialog : modelEditNameDialog, (params & 1048576) != 0 ? source.modelDeleteDialog : modelDeleteDialog);
	}

	/**
	 * Checks run in declaration order and stop at the first mismatch. category is compared by
	 * reference with !=, primitives with !=, and the other reference fields through
	 * Check.areEqual.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ModelSearchUiState)) {
			return false;
		} else {
			ModelSearchUiState that = (ModelSearchUiState)other;
			if (!Check.areEqual(this.categoryKey, that.categoryKey)) {
				return false;
			} else if (this.categoryTitleResId != that.categoryTitleResId) {
				return false;
			} else if (this.category != that.category) {
				return false;
			} else if (!Check.areEqual(this.queryInput, that.queryInput)) {
				return false;
			} else if (!Check.areEqual(this.submittedQuery, that.submittedQuery)) {
				return false;
			} else if (!Check.areEqual(this.history, that.history)) {
				return false;
			} else if (this.isHistoryVisible != that.isHistoryVisible) {
				return false;
			} else if (this.showClearHistoryConfirmDialog != that.showClearHistoryConfirmDialog) {
				return false;
			} else if (!Check.areEqual(this.models, that.models)) {
				return false;
			} else if (this.page != that.page) {
				return false;
			} else if (this.total != that.total) {
				return false;
			} else if (this.isInitialLoading != that.isInitialLoading) {
				return false;
			} else if (this.isLoadingMore != that.isLoadingMore) {
				return false;
			} else if (this.canLoadMore != that.canLoadMore) {
				return false;
			} else if (!Check.areEqual(this.errorMessage, that.errorMessage)) {
				return false;
			} else if (!Check.areEqual(this.unsupportedMessageResId, that.unsupportedMessageResId)) {
				return false;
			} else if (!Check.areEqual(this.modelStatusDialog, that.modelStatusDialog)) {
				return false;
			} else if (!Check.areEqual(this.modelInfoDialog, that.modelInfoDialog)) {
				return false;
			} else if (!Check.areEqual(this.draftInfoDialog, that.draftInfoDialog)) {
				return false;
			} else if (!Check.areEqual(this.modelEditNameDialog, that.modelEditNameDialog)) {
				return false;
			} else {
				return Check.areEqual(this.modelDeleteDialog, that.modelDeleteDialog);
			}
		}
	}

	@Override
	public int hashCode() {
		// categoryKey's hashCode is called directly, unlike the later strings, which is why a
		// non-null key is required here.
		int result = this.categoryKey.hashCode() * 31;
		int withTitle = OperationRunnable.hashInt(this.categoryTitleResId, result, 31);
		ModelCategory category = this.category;
		// The helper calls fold category through models in declaration order with multiplier 31; a
		// null category contributes 0.
		int withModels = MessageFormatter2.hashList(MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(MessageFormatter2.hashList(MessageFormatter.hashString(MessageFormatter.hashString((withTitle + (category == null ? 0 : category.hashCode())) * 31, 31, this.queryInput), 31, this.submittedQuery), 31, this.history), 31, this.isHistoryVisible), 31, this.showClearHistoryConfirmDialog), 31, this.models);
		int withPage = OperationRunnable.hashInt(this.page, withModels, 31);
		int withFlags = MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(OperationRunnable.hashInt(this.total, withPage, 31), 31, this.isInitialLoading), 31, this.isLoadingMore), 31, this.canLoadMore);
		String errorMessage = this.errorMessage;
		// From errorMessage on, each nullable field adds its hash, or 0 when null, and is then
		// multiplied by 31. The last field, modelDeleteDialog, is added without a trailing
		// multiply.
		int hash = (withFlags + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
		Integer unsupportedMessageResId = this.unsupportedMessageResId;
		hash = (hash + (unsupportedMessageResId == null ? 0 : unsupportedMessageResId.hashCode())) * 31;
		ModelStatusDialogState modelStatusDialog = this.modelStatusDialog;
		hash = (hash + (modelStatusDialog == null ? 0 : modelStatusDialog.hashCode())) * 31;
		ModelInfoDialogState modelInfoDialog = this.modelInfoDialog;
		hash = (hash + (modelInfoDialog == null ? 0 : modelInfoDialog.hashCode())) * 31;
		DraftInfoDialogState draftInfoDialog = this.draftInfoDialog;
		hash = (hash + (draftInfoDialog == null ? 0 : draftInfoDialog.hashCode())) * 31;
		ModelItemInfo modelEditNameDialog = this.modelEditNameDialog;
		hash = (hash + (modelEditNameDialog == null ? 0 : modelEditNameDialog.hashCode())) * 31;
		DeleteDialogState modelDeleteDialog = this.modelDeleteDialog;
		return hash + (modelDeleteDialog != null ? modelDeleteDialog.hashCode() : 0);
	}

	/**
	 * Renders as ModelSearchUiState(name=value, ...) with all fields in declaration order; null
	 * references print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ModelSearchUiState(categoryKey=");
		builder.append(this.categoryKey);
		builder.append(", categoryTitleResId=");
		builder.append(this.categoryTitleResId);
		builder.append(", category=");
		builder.append(this.category);
		builder.append(", queryInput=");
		builder.append(this.queryInput);
		builder.append(", submittedQuery=");
		builder.append(this.submittedQuery);
		builder.append(", history=");
		builder.append(this.history);
		builder.append(", isHistoryVisible=");
		builder.append(this.isHistoryVisible);
		builder.append(", showClearHistoryConfirmDialog=");
		builder.append(this.showClearHistoryConfirmDialog);
		builder.append(", models=");
		builder.append(this.models);
		builder.append(", page=");
		builder.append(this.page);
		builder.append(", total=");
		builder.append(this.total);
		builder.append(", isInitialLoading=");
		builder.append(this.isInitialLoading);
		builder.append(", isLoadingMore=");
		builder.append(this.isLoadingMore);
		builder.append(", canLoadMore=");
		builder.append(this.canLoadMore);
		builder.append(", errorMessage=");
		builder.append(this.errorMessage);
		builder.append(", unsupportedMessageResId=");
		builder.append(this.unsupportedMessageResId);
		builder.append(", modelStatusDialog=");
		builder.append(this.modelStatusDialog);
		builder.append(", modelInfoDialog=");
		builder.append(this.modelInfoDialog);
		builder.append(", draftInfoDialog=");
		builder.append(this.draftInfoDialog);
		builder.append(", modelEditNameDialog=");
		builder.append(this.modelEditNameDialog);
		builder.append(", modelDeleteDialog=");
		builder.append(this.modelDeleteDialog);
		builder.append(')');
		return builder.toString();
	}
}
