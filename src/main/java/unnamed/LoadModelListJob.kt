/*
 * Fetches one page of models for the chosen category and emits it once as a ModelListPage. The
 * category's ordinal picks the request variant, and the raw items are mapped to ModelItem values
 * whose display name, state and share link are derived from their fields.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LoadModelListJob(
    val query: String,
    val kind: ModelCategory,
    val count: Int,
    val filter: RemoteCallService,
) {
    suspend fun run(collector: FlowCollector<ModelListPage>) {
        // Ordinal 0 requests scans and 1 requests 3DGS entries, with the query trimmed first; the
        // second argument is the message passed along for an empty list. Any other ordinal throws.
        val list = when (kind.ordinal) {
            0 -> CoroutineSupport.runRequest(
                ModelListRequest(filter, count, StringUtils.trim(query).toString(), null, 0),
                "模型列表为空",
            )
            1 -> CoroutineSupport.runRequest(
                ModelListRequest(filter, count, StringUtils.trim(query).toString(), null, 1),
                "3DGS 列表为空",
            )
            else -> throw NoWhenBranchMatchedException()
        }
        val result = list as RemotePage
        val pageSize = result.items.size
        // hasPrevious is true only when the page holds 14 or more items, so 13 items give false.
        val hasPrevious = pageSize >= 14
        val total = result.total
        val data = result.items
        val items = ArrayList<ModelItem>(Lists.mapSize(data, 10))
        if (kind.ordinal == 1) {
            for (input in data) {
                // A blank name falls back to the id; states 0, 2 and 3 count as editing, and any
                // other state, such as 1, as processing.
                val item = input as ModelEntry
                val status = TaskInfo.statusOf(item.statusCode)
                val copyValue = item.id
                items += ModelItem(
                    item.id,
                    ModelCategory.ThreeDgs,
                    if (StringUtils.isBlank(item.name)) item.id else item.name,
                    ScanType2.ThreeDgs,
                    item.createdAt,
                    status,
                    if (item.state == 0 || item.state == 2 || item.state == 3) {
                        ItemState.Editing
                    } else {
                        ItemState.Processing
                    },
                    if (status == LoadStatus.Success) {
                        ShareLink(
                            copyValue,
                            item.name,
                            "https://www.viewer.example/share/3dgs?taskId=${item.id}&show_btn=0&show_name=0",
                        )
                    } else {
                        null
                    },
                    item.timestamp,
                    false,
                )
            }
            // The 3DGS branch returns here, so the scan mapping below runs only for ordinal 0.
            return collector.emit(
                ModelListPage(
                    ModelCategory.ThreeDgs,
                    count,
                    total,
                    hasPrevious,
                    items,
                )
            )
        }
        for (input2 in data) {
            val item2 = input2 as ScanEntry
            val status2 = TaskInfo.statusOf(item2.statusCode)
            val copyValue2 = item2.id
            val key = item2.name
            items += ModelItem(
                item2.id,
                ModelCategory.Scans,
                if (StringUtils.isBlank(item2.name)) item2.id else item2.name,
                when (item2.type) {
                    1 -> ScanType2.PhotoScan
                    2 -> ScanType2.FeaturelessScan
                    3 -> ScanType2.ObjectCapture
                    4 -> ScanType2.ThreeDgsToMesh
                    5 -> ScanType2.SceneScan
                    else -> ScanType2.Unknown
                },
                item2.createdAt,
                status2,
                if (item2.state == 0 || item2.state == 2 || item2.state == 3) {
                    ItemState.Editing
                } else {
                    ItemState.Processing
                },
                if (status2 == LoadStatus.Success) {
                    // Only a Success status gets a share link, built from timestamp, id and name;
                    // the final flag below is true only for upload states 0 and 3.
                    ScanShareLink(
                        item2.timestamp,
                        copyValue2,
                        key,
                    )
                } else {
                    null
                },
                item2.timestamp,
                item2.uploadState == 0 || item2.uploadState == 3,
            )
        }
        return collector.emit(
            ModelListPage(
                ModelCategory.Scans,
                count,
                total,
                hasPrevious,
                items,
            )
        )
    }
}
