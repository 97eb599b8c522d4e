/*
 * Keeps one CacheMetadata value in memory and stores it as a JSON string in the "version_update"
 * PreferenceStore. When the object is built, a background IO coroutine loads the stored value into
 * memory, unless updateVersion runs before that load finishes. refreshCount, and the lock taken on
 * it, let the loader detect such an update. loadVersion turns missing, blank or undecodable
 * content into EMPTY. updateVersion sets the memory value before it writes storage.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 版本仓库：缓存并持久化版本更新信息。
 */
class AppVersionRepository(
    context: Context
) : ModelStateSource {
    private val store = PreferenceStore(context, "version_update")

    private val snapshotPreference by preference(null)

    /**
     * Holds EMPTY until the startup load, refresh or updateVersion sets it.
     */
    private val latestInfo = AtomicReference(CacheMetadata.EMPTY)

    // 版本信息的更新次数
    private val refreshCount = AtomicLong(0)

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Read before the launch, so the check below sees any update made during the load; for
        // example, a start count of 0 and one update gives 1 != 0, so the loaded value is dropped.
        val refreshCountAtStart = refreshCount.get()
        scope.launch {
            val info = loadVersion(true)
            // 加载期间已有新的版本信息写入时不覆盖
            synchronized(refreshCount) {
                if (refreshCount.get() == refreshCountAtStart) {
                    latestInfo.set(info)
                }
            }
        }
    }

    override fun preference(defaultValue: String?) = store.preference(null)

    override fun dataStore() = store.dataStore()

    /**
     * 重新加载版本信息并更新当前值
     */
    suspend fun refresh(): CacheMetadata {
        return loadVersion(true).also { latestInfo.set(it) }
    }

    /**
     * 加载当前存储的版本信息；内容无法解析且 force 为 true 时重置为默认值
     */
    suspend fun loadVersion(force: Boolean): CacheMetadata {
        val raw = snapshotPreference.fetch()
        // Null or blank gives EMPTY and is not flagged; text that fails to decode gives EMPTY and
        // is flagged as corrupted.
        val loaded = if (raw != null && !raw.isBlank()) {
            val decoded = runCatching {
                JsonProvider.json.decodeFromString(CacheMetadata.serializer(), raw)
            }.getOrNull()
            if (decoded != null) {
                LoadedVersion(decoded, false)
            } else {
                LoadedVersion(CacheMetadata.EMPTY, true)
            }
        } else {
            LoadedVersion(CacheMetadata.EMPTY, false)
        }
        // With force false, undecodable text stays in storage even though EMPTY is returned.
        if (force && loaded.isCorrupted) {
            snapshotPreference.send(EMPTY_SNAPSHOT)
        }
        return loaded.info
    }

    /**
     * 存入版本信息，默认值时清空存储
     */
    suspend fun updateVersion(info: CacheMetadata) {
        // Takes the same lock as the startup check, so the loader cannot overwrite this value
        // between the check and its set.
        synchronized(refreshCount) {
            refreshCount.incrementAndGet()
            latestInfo.set(info)
        }
        if (info == CacheMetadata.EMPTY) {
            snapshotPreference.clear()
        } else {
            snapshotPreference.send(JsonProvider.json.encodeToString(CacheMetadata.serializer(), info))
        }
    }

    override fun longPreference(defaultValue: Long?): Nothing {
        throw NullPointerException()
    }

    companion object {
        /**
         * loadVersion writes this over undecodable content, so later loads decode it as EMPTY.
         */
        val EMPTY_SNAPSHOT: String =
            JsonProvider.json.encodeToString(CacheMetadata.serializer(), CacheMetadata.EMPTY)
    }
}
