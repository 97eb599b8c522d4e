/*
 * Handles one RequestState result for a paged model load and writes it into the owning view
 * model's uiState. Which constructor is used sets kind, and kind picks one of two paths in invoke:
 * an official-model page for ExploreModelsViewModel, or a search page for ModelSearchViewModel.
 * category and owner are stored as Any and cast back in the branch that matches kind. A loading
 * result changes nothing. A failure logs, then records the error in the section or list. A success
 * maps the page items to cards and replaces or appends them.
 */
package unnamed

import com.jalsalix.app.R
import kotlinx.coroutines.flow.update

// kind 0: one page of official models in the explore tab; kind 1: one page of model search results.
class ModelLoadContinuation2 : suspend (RequestState) -> Unit {
    /**
     * 0 is set only by the explore constructor and 1 only by the search constructor; invoke sends
     * any value other than 0 to the search path.
     */
    private val kind: Byte
    /**
     * Holds either an OfficialModelCategory or a SearchCategory, and invoke casts it according to
     * kind, so the two constructors' pairings must stay in step with the branches.
     */
    private val category: Any
    private val refresh: Boolean
    private val owner: Any
    private val query: String?
    private val extra: Int?
    private val page: Int

    constructor(
        category: OfficialModelCategory,
        refresh: Boolean,
        owner: ExploreModelsViewModel,
        query: String?,
        extra: Int?,
        page: Int,
    ) {
        kind = 0
        this.category = category
        this.refresh = refresh
        this.owner = owner
        this.query = query
        this.extra = extra
        this.page = page
    }

    constructor(
        category: SearchCategory,
        refresh: Boolean,
        owner: ModelSearchViewModel,
        query: String?,
        page: Int,
    ) {
        kind = 1
        this.category = category
        this.refresh = refresh
        this.owner = owner
        this.query = query
        this.extra = null
        this.page = page
    }

    override suspend fun invoke(result: RequestState) {
        when (kind.toInt()) {
            0 -> {
                val officialCategory = category as OfficialModelCategory
                val viewModel = owner as ExploreModelsViewModel
                val uiState = viewModel.uiState
                val data = when (result) {
                    // A loading result returns before any state update or finishRequest call, so
                    // only a failure or success finishes the request.
                    RequestLoading -> return
                    is RequestFailure -> {
                        val error = result.error
                        val description = errorDescription(error)
                        AppLogger.log(
                            5,
                            "feature.model",
                            "explore official models load failed:category=$officialCategory,page=$page,refresh=$refresh,error=$description",
                        )
                        // The section is read before the update below replaces it, so hadModels
                        // shows what was on screen before this failure.
                        val section = uiState.value.sections.firstOrNull { it.category == officialCategory }
                        val hadModels = !section?.models.isNullOrEmpty()
                        uiState.update { updateSection(it, officialCategory, SectionFailureUpdate(result, 0)) }
                        // An event is sent only when models were already loaded, for example a
                        // failed second page; a failed first load with no models only marks the
                        // section as failed.
                        if (hadModels) {
                            viewModel.sendEvent(ShowErrorEvent(error.message()))
                        }
                        // The explore path calls finishRequest on both outcomes, with the error
                        // message here and null after a success.
                        viewModel.finishRequest(extra, error.message())
                        return
                    }
                    is RequestSuccess -> result.data as OfficialModelPage
                }
                AppLogger.log(
                    4,
                    "feature.model",
                    "explore official models load succeeded:category=$officialCategory,page=${data.page},count=${data.items.size},total=${data.total},refresh=$refresh",
                )
                // The mapper receives the query and category along with the items, and each entry
                // it returns is destructured into the seven card fields in the same order.
                val entries = viewModel.modelMapper.map(query, officialCategory, data.items)
                val cards = entries.map { (id, title, thumbnail, author, likes, views, isEditing) ->
                    OfficialModelCard(id, title, thumbnail, author, likes, views, isEditing)
                }
                // Both the requested page and the response data are handed to PageAppendUpdate,
                // which merges them into the matching section.
                uiState.update { updateSection(it, officialCategory, PageAppendUpdate(page, cards, data, 1)) }
                viewModel.finishRequest(extra, null)
            }
            else -> {
                val searchCategory = category as SearchCategory
                val viewModel = owner as ModelSearchViewModel
                val uiState = viewModel.uiState
                val data = when (result) {
                    RequestLoading -> return
                    is RequestFailure -> {
                        val description = errorDescription(result.error)
                        AppLogger.log(
                            5,
                            "feature.model",
                            "model search failed:category=$searchCategory,page=$page,refresh=$refresh,error=$description",
                        )
                        // Loading flags are cleared. hasMore stays true only if items were already
                        // shown and more were expected: a failed first load with an empty list
                        // gives false, while a failed page 3 over a non-empty list keeps true.
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                isLoadingMore = false,
                                hasMore = it.items.isNotEmpty() && it.hasMore,
                                errorMessage = result.error.message(),
                            )
                        }
                        return
                    }
                    is RequestSuccess -> result.data as ModelSearchPage
                }
                val items = data.items
                AppLogger.log(
                    4,
                    "feature.model",
                    "model search succeeded:category=$searchCategory,page=${data.page},count=${items.size},total=${data.total},refresh=$refresh",
                )
                // Editing states are keyed by item id, and an id that is missing or false gives a
                // card without the editing label.
                val editingStates = viewModel.editingStatus.repository.loadEditingStates(query, searchCategory, items)
                val cards = items.map {
                    toModelCard(it, editingStates[it.id] == true, R.string.model_status_editing_label)
                }
                uiState.update {
                    it.copy(
                        items = if (page == 1) cards else it.items + cards,
                        page = data.page,
                        total = data.total,
                        isLoading = false,
                        isLoadingMore = false,
                        hasMore = data.hasMore,
                        errorMessage = null,
                    )
                }
            }
        }
    }
}
