/*
 * Loads the manifest while holding the holder's mutex and returns either its file paths (variant
 * 0) or its items converted to upload items.
 */
package unnamed

class MutexGuardedCall(
    private val holder: UploadTipsStore,
    private val variant: Byte
) {

    suspend fun run(): Any? {
        val mutex = holder.cache
        mutex.lock(null)
        return try {
            when (variant) {
                0.toByte() -> holder.collectFilePaths(holder.loadManifest())
                else -> holder.toUploadItems(holder.loadManifest().items, false)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
