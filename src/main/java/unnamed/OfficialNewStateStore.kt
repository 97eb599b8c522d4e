/*
 * Keeps a snapshot string in the "model_official_new_state" PreferenceStore and changes it by
 * passing request objects to the snapshot's update. fetchModels reads that snapshot back through
 * ModelListParser and looks up an entry by name and model type. requestGeneration and fetchModels
 * normalize the name the same way and map the category the same way, so a lookup matches what was
 * written.
 */
package unnamed

import android.content.Context

class OfficialNewStateStore(context: Context) : ModelStateSource {
    private val store = PreferenceStore(context, "model_official_new_state")

    private val officialNewStateSnapshot by preference(null)

    override fun preference(defaultValue: String?) = store.preference(null)

    override fun dataStore() = store.dataStore()

    /**
     * 以 taskId 与 filePath 更新快照
     */
    suspend fun saveSnapshot(taskId: Long?, filePath: String) {
        officialNewStateSnapshot.update(SaveSearchRequest(taskId, filePath, null, 2))
    }

    /**
     * 按分类写入 keyword，keyword 为空时跳过
     */
    suspend fun requestGeneration(
        filePath: String,
        category: ExploreCategory,
        keyword: String
    ) {
        // 空名称统一记为匿名
        val imageName = filePath.trim().ifEmpty { "__anonymous__" }

        // fetchModels repeats this mapping, and the two must stay in step or lookups miss.
        val cfgModelType = when (category) {
            ExploreCategory.MESHES -> "mesh"
            ExploreCategory.SPLATS -> "3dgs"
        }

        val modelPrompt = keyword.trim()
        // This check runs after the name is normalized, so a keyword such as "  " leaves the
        // snapshot untouched.
        if (modelPrompt.isEmpty()) return

        officialNewStateSnapshot.update(ScanRequest(imageName, cfgModelType, modelPrompt, null, 1))
    }

    /**
     * 从快照中取出对应名称与模型类型的列表，找不到时返回空列表
     */
    suspend fun fetchModels(imageName: String, category: ExploreCategory): List<ApiModelEntry>? {
        // Both "" and "  " become "__anonymous__", which matches what requestGeneration writes.
        val normalizedName = imageName.trim().ifEmpty { "__anonymous__" }
        val cfgModelType = when (category) {
            ExploreCategory.MESHES -> "mesh"
            ExploreCategory.SPLATS -> "3dgs"
        }
        // orEmpty means a missing entry or a missing model list gives an empty list, not null.
        return ModelListParser.parse(officialNewStateSnapshot.fetch())
            .find(normalizedName, cfgModelType)
            ?.models
            ?.toList()
            .orEmpty()
    }

    override fun longPreference(defaultValue: Long?): Nothing {
        throw NullPointerException()
    }
}
