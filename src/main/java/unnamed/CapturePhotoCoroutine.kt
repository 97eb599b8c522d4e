/*
 * Sets up one photo capture by taking the reserved export response, or building one from a
 * reopened or newly created session when none is given. It then merges the success flag and the
 * current settings into a copy, makes sure a "photos" subfolder exists under the output directory,
 * and names the target files inside it. If the folder cannot be created it returns null and names
 * no files.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CapturePhotoCoroutine(
    private val reservedOutputMode: ExportResponse?,
    private val controller: CaptureController,
    private val sessionFolder: String?,
    private val success: Boolean,
    private val settings: SettingsState,
    private val source: Boolean,
) {
    suspend operator fun invoke(): CapturePhotoResult? {
        // The session lookup runs only when no reserved response was passed in.
        val baseExportResponse = reservedOutputMode ?: run {
            val repository = controller.repository
            // Reopen the given folder off the main thread, otherwise start a new session
            val session = if (sessionFolder != null && !sessionFolder.isBlank()) {
                withContext(Dispatchers.IO) { repository.openSession(sessionFolder) }
            } else {
                repository.createSession()
            }
            val outputDir = session.dir.absolutePath
            ExportResponse(
                session.id,
                outputDir,
                System.currentTimeMillis(),
                emptyList(),
                source,
                false,
                true,
                ConnectionSettings(null),
                CaptureMetadata(),
                CaptureOptions(),
                null,
            )
        }
        // useCachedOutput can be turned on by success but never turned off, so a response that
        // already uses cached output keeps doing so.
        val exportResponse = baseExportResponse.copy(
            useCachedOutput = baseExportResponse.useCachedOutput || success,
            connectionSettings = baseExportResponse.connectionSettings.toDomain(settings),
            settings = settings,
        )
        val sessionDir = File(exportResponse.outputDir, "photos")
        // Checking exists first means a folder that is already there is not treated as a failed
        // mkdirs.
        if (!sessionDir.exists() && !sessionDir.mkdirs()) {
            logcat("Cannot create capture photo dir: ${sessionDir.absolutePath}")
            return null
        }
        // The number is one past the count of files already in the response, so with 3 files the
        // raw name becomes photo_4_<ms>.jpg.
        val photoNumber = exportResponse.files.size + 1
        val nowMs = System.currentTimeMillis()
        val rawFileName = "photo_${photoNumber}_$nowMs.jpg"
        val rawFile = File(sessionDir, rawFileName)
        // The AR preview uses the same number and timestamp as the raw file, so the two names
        // share a prefix, and it is named only when source is true.
        val arPreviewFile = if (source) {
            val arPreviewName = "photo_${photoNumber}_${nowMs}_ar_preview.jpg"
            File(sessionDir, arPreviewName)
        } else {
            null
        }

        return CapturePhotoResult(
            exportResponse = exportResponse,
            rawFile = rawFile,
            arPreviewFile = arPreviewFile
        )
    }
}
