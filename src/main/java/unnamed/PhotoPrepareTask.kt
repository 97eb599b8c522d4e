/*
 * Prepares the photo items of a task for export: it filters the photos and checks their total size
 * against a limit that depends on isPremium. It can also check their focal attributes, then
 * creates a temporary session directory, checks free space, saves each photo into that directory
 * while reporting progress, and finally writes a manifest. run wraps prepare: cancellation deletes
 * the directory and is rethrown, while any other throwable also deletes it, is logged and becomes
 * a storage-full or failed result. The stage, currentPhoto, photoCount and tempFile fields are how
 * prepare tells that error handler where it stopped.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class PhotoPrepareTask(
    private val progressCallback: (Float) -> Unit,
    private val inputMedia: ArrayList<TaskRecord>,
    private val createType: CreateType,
    private val isPremium: Boolean,
    private val focalCheckEnabled: Boolean,
    private val deps: AppSessionManager,
) {
    /**
     * Assigned at the start of run before prepare is called; prepare invokes it between steps and
     * passes it to helpers so they can stop once the coroutine is cancelled.
     */
    private lateinit var cancelGuard: () -> Unit
    /**
     * Session directory; set to null right after it is deleted on an early return.
     */
    private var tempFile: File? = null
    /**
     * Label of the step in progress; it is read only by the log messages, so a failure before the
     * first reassignment reports validate_photos.
     */
    private var stage = "validate_photos"
    private var currentPhoto: TaskRecord? = null
    private var photos: List<TaskRecord> = emptyList()
    private var photoCount: Int = 0
    private var sourceBytes: Long = 0L
    private var entries: List<PreparedPhoto> = emptyList()
    private var entryMap: Map<String, String> = emptyMap()

    suspend fun run(receiver: CoroutineScope): Any? {
        // Throws once the calling coroutine has been cancelled.
        cancelGuard = { receiver.coroutineContext.ensureActive() }

        return try {
            prepare()
        } catch (e: CancellationException) {
            // A cancelled run removes its partial output, then rethrows so the cancellation keeps
            // propagating to the caller.
            tempFile?.let { FileUtils.delete(it) }
            throw e
        } catch (e: Throwable) {
            // The dependency decides from the throwable and the directory whether the failure was
            // a lack of storage; it runs before the delete, so it still gets the directory as it
            // was.
            val storageFull = deps.dataSource(e, tempFile)
            tempFile?.let { FileUtils.delete(it) }

            val mimeType = currentPhoto?.mimeType
            val sizeBytes = currentPhoto?.sizeBytes
            val reason = if (storageFull) "no_space_error" else "unexpected"
            val errorSummary = e.errorSummary()
            Logger2.log(
                level = 6,
                tag = "feature.scan",
                message = "preparePhotos failed:stage=$stage,createType=$createType,photoCount=$photoCount,mimeType=$mimeType,sizeBytes=$sizeBytes,reason=$reason,error=$errorSummary",
            )

            if (storageFull) {
                StorageFullResult
            } else {
                FailedResult2
            }
        }
    }

    private suspend fun prepare(): Any {
        val multiRoleHolder = deps.prefs
        val typedHolder = deps.config

        cancelGuard.invoke()
        progressCallback(0f)
        photos = inputMedia.filter { it.kind == MediaKind.Photo }
        photoCount = photos.size

        // ── validate ────────────────────────────────────────────────────────
        if (photos.isEmpty()) {
            Logger2.log(
                level = 5,
                tag = "feature.scan",
                message = "preparePhotos failed:stage=$stage,reason=no photo,createType=$createType,mediaCount=${inputMedia.size}",
            )
            return FailedResult2
        }

        // ── upload size check ───────────────────────────────────────────────
        stage = "check_upload_size"
        val totalUploadSize = photos.map { photo ->
            typedHolder.readMediaSize(photo, cancelGuard)
        }.sum()
        // Both limits are a count of gibibytes, so premium allows 5 × 1_073_741_824 =
        // 5_368_709_120 bytes and other users allow 2_147_483_648 bytes.
        val uploadLimit = (if (isPremium) 5 else 2) * 1_073_741_824L
        if (totalUploadSize > uploadLimit) {
            return UploadSizeLimitExceeded(totalUploadSize)
        }

        // ── focal length check ──────────────────────────────────────────────
        if (focalCheckEnabled) {
            val focalInfos = photos.mapIndexed { index, photo ->
                cancelGuard.invoke()
                stage = "read_focal_attributes(index=$index)"
                currentPhoto = photo
                val inputStream = multiRoleHolder.first.secondary(photo.uri)
                // A photo whose stream cannot be opened still yields an entry with all attributes
                // null, so focalInfos keeps one element per photo in photo order.
                if (inputStream == null) {
                    FocalAttributes(
                        makerNote = null,
                        focalAbs = null,
                        focal35 = null,
                    )
                } else {
                    // use closes the stream after the attributes are read, even if reading throws.
                    inputStream.use { multiRoleHolder.second(it) }
                }
            }
            cancelGuard.invoke()
            if (!focalLengthsMatch(focalInfos)) {
                Logger2.log(
                    level = 3,
                    tag = "feature.scan",
                    message = "preparePhotos blocked:reason=focal_length_mismatch,createType=$createType,photoCount=$photoCount",
                )
                return FocalMismatchResult
            }
        }

        // ── create session ──────────────────────────────────────────────────
        cancelGuard.invoke()
        stage = "create_temp_session"
        currentPhoto = null
        // The source sizes from readMediaSize are the estimate passed to the free-space check
        // before any photo is written.
        sourceBytes = totalUploadSize
        val sessionInfo = deps.ownerState.cleanUpStaleFiles()
        tempFile = sessionInfo.directory

        stage = "check_storage_space"
        if (!deps.store(sourceBytes, tempFile)) {
            tempFile?.let(FileUtils::delete)
            tempFile = null
            Logger2.log(
                level = 5,
                tag = "feature.scan",
                message = "preparePhotos blocked:reason=storage_space_not_enough,createType=$createType,photoCount=$photoCount,sourceBytes=$sourceBytes",
            )
            return StorageFullResult
        }

        // ── process photos ──────────────────────────────────────────────────
        entries = photos.mapIndexed { index, photo ->
            cancelGuard.invoke()
            stage = "prepare_photo(index=$index)"
            currentPhoto = photo
            val entry = multiRoleHolder.savePhoto(
                record = photo,
                index = index,
                tempDir = tempFile,
                token = cancelGuard,
            )
            cancelGuard.invoke()
            // For 4 photos, progress goes 0.25, 0.5, 0.75, then 1.0 after the last one; coerceIn
            // keeps the value in the 0..1 range.
            progressCallback(((index + 1).toFloat() / photos.size).coerceIn(0f, 1f))
            entry
        }

        // ── size checks ─────────────────────────────────────────────────────
        cancelGuard.invoke()
        val prepareSize = entries.map { it.bytes }.sum()
        // The same limit is checked again against the written bytes, because the saved files can
        // be larger than the source sizes checked earlier.
        if (prepareSize > uploadLimit) {
            FileUtils.delete(tempFile!!)
            tempFile = null
            return UploadSizeLimitExceeded(prepareSize)
        }

        // If two entries share a key, associate keeps the path of the later one.
        entryMap = entries.associate { it.key to it.path }

        // ── export result ────────────────────────────────────────────────────
        stage = "write_manifest"
        currentPhoto = null
        val manifest = ExportJob(
            taskId = sessionInfo.id,
            createType = createType,
            mediaType = MediaType3.Photo,
            tempDirectory = tempFile!!.absolutePath,
            timestamp = System.currentTimeMillis(),
            entries = entries.map { Entry(key = it.key, path = it.path, bytes = it.bytes) },
        )
        deps.ownerState.writeManifest(manifest)
        Logger2.log(
            level = 4,
            tag = "feature.scan",
            message = "preparePhotos complete:createType=$createType,photoCount=$photoCount,sourceBytes=${
                photos.sumOf { it.sizeBytes }
            },outputBytes=${
                entries.sumOf { it.bytes }
            }",
        )
        return PreparedResult(
            PreparedSource(
                taskId = sessionInfo.id,
                tempDirectory = tempFile!!.absolutePath,
                createType = createType,
                entries = entries,
                photoUris = entryMap,
            )
        )
    }
}
