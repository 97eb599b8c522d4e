/*
 * Applies one load result to a tab of the model list view state, but only while its request is
 * still current. Successes are matched against the repository source, mapped and stored as that
 * tab's page; errors are logged and stored on the tab.
 */
package unnamed

import com.jalsalix.app.R
import kotlinx.coroutines.flow.update

class ModelListLoader(
    private val dataSource: ModelListDataSource,
    private val category: ModelCategory,
    private val requestId: Long,
    private val filter: String?,
    private val refresh: Boolean,
    private val page: Int,
    private val tag: String
) : suspend (LoadResult) -> Unit {
    override suspend fun invoke(loadResult: LoadResult) {
        // Results of a stale request or an idle result are ignored
        if (!dataSource.isCurrent(category,
                requestId,
                filter) || loadResult == LoadResult.Idle) return

        when (loadResult) {
            is LoadResult.LoadSuccess -> {
                val pageResult = loadResult.page as ModelListPage
                val items = pageResult.items
                Logger2.log(4, "feature.model", "model list load succeeded:category=$category,page=${pageResult.page},count=${items.size},total=${pageResult.total},refresh=$refresh")
                // A null filter is passed as an empty string; the returned map is read by item id
                // below.
                val exists = dataSource.repository.source.loadPage(filter = filter.orEmpty(), category = category, items = items)
                // Checked again after the source call, so a request that went stale in the
                // meantime writes nothing.
                if (!dataSource.isCurrent(category,
                        requestId,
                        filter)) return

                // Notify once at least one item has loaded successfully
                if (items.any { it.status == LoadStatus.Success }) {
                    dataSource.onModelReady()
                }
                val list = items.map {
                    // An id that is absent from the map, or mapped to null, yields false.
                    ModelItemMapper.map(it, exists[it.id] == true, R.string.model_exporting_status_label)
                }
                dataSource.store.viewModel.stateFlow.update {
                    // The page index given to the constructor, not the one logged from pageResult,
                    // decides where the list goes in the tab.
                    it.updateTab(tag) { tab -> tab.withPage(page, list, pageResult) }
                }
            }

            is LoadResult.ErrorResult -> {
                val error = loadResult.error.toLogMessage()
                Logger2.log(5, "feature.model", "model list load failed:category=$category,page=$page,refresh=$refresh,error=$error")
                dataSource.store.viewModel.stateFlow.update {
                    it.updateTab(tag) { tab -> tab.withError(loadResult) }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
