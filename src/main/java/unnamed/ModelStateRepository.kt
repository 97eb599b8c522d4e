/*
 * Tracks which scans or 3DGS models a user has already seen, using a preference store named
 * model_new_state. Every write or read sends a request object to the delegated newStateSnapshot
 * preference. saveScan records a model id, and getScanStatuses reads back the stored snapshot for
 * a user and category and marks each item as new or not. Both methods normalise the user id and
 * category the same way, so they address the same entry.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty

internal class ModelStateRepository(
    context: Context,
) : StateSource {
    private val storage = PreferenceStore(context, "model_new_state")
    private val newStateSnapshot: DataStorePreference by observeState(null)

    override fun observeState(key: String?): InputViewOwner {
        return storage.observeState(null)
    }

    override fun observeSnapshot(): DataSource {
        return storage.observeSnapshot()
    }

    suspend fun uploadState(timestamp: Long?, key: String) {
        newStateSnapshot.update(DeviceEvent(timestamp, key, null, 1))
    }

    suspend fun saveScan(userId: String, category: ModelCategory, modelId: String) {
        val normalizedLocal = userId.trim()
        // A blank or whitespace-only id such as "  " becomes __anonymous__. This must match
        // getScanStatuses, or saved scans would never be found.
        val normalizedUserId = if (normalizedLocal.isEmpty()) "__anonymous__" else normalizedLocal
        val normalizedType = when (category) {
            ModelCategory.SCAN -> "scans"
            ModelCategory.MODEL_3DGS -> "3dgs"
        }
        val normalizedModelId = modelId.trim()
        // A blank model id records nothing.
        if (normalizedModelId.isEmpty()) {
            return
        }
        newStateSnapshot.update(
            ScanRequest(
                normalizedUserId,
                normalizedType,
                normalizedModelId,
                null,
                0,
            )
        )
    }

    suspend fun getScanStatuses(
        userId: String,
        category: ModelCategory,
        items: ArrayList<ModelItem>,
    ): Map<String, Boolean> {
        val normalizedLocal = userId.trim()
        val normalizedUserId = if (normalizedLocal.isEmpty()) "__anonymous__" else normalizedLocal
        val normalizedType = when (category) {
            ModelCategory.SCAN -> "scans"
            ModelCategory.MODEL_3DGS -> "3dgs"
        }

        val currentTime = System.currentTimeMillis()
        val preferences = newStateSnapshot.update(
            StatusRequest(
                normalizedUserId,
                normalizedType,
                currentTime,
                null,
            )
        )
        // Parses the stored string under the preference key and finds the entry for this user and
        // type. When there is no such entry, a snapshot is built from the current time and the
        // normalised ids.
        val snapshot = MapperTask.parse(preferences.get(newStateSnapshot.key) as String?)
            .find(normalizedUserId, normalizedType)
            ?: ModelSnapshot(
                currentTime,
                normalizedUserId,
                normalizedType,
            )

        // An item is new when it changed after the last visit and was not seen yet
        val seenIds = snapshot.seenIds.toSet()
        // For example, an item updated at 200 with lastVisitTime 100 maps to true. It maps to
        // false if its id is already in seenIds or its time is 100 or less.
        return items.associate { item ->
            item.id to (
                (item.updatedTime > snapshot.lastVisitTime) &&
                    !seenIds.contains(item.id)
                )
        }
    }

    override fun longPreference(defaultValue: Long?): ReadOnlyProperty<Any?, DataStorePreference> {
        throw NullPointerException()
    }
}
