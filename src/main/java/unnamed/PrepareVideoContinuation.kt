/*
 * Prepares a picked video for upload. It checks duration and size, creates a temporary session
 * directory and checks free space. It then copies or clips the video into that directory, makes a
 * cover, hashes both files and writes a manifest entry. Progress moves from 0 to 1, with
 * sub-ranges handed to the long steps. stageName tracks the current step for the failure log, and
 * targetDir holds the directory the error path must delete. Each outcome becomes a
 * PrepareVideoResult, except cancellation, which is rethrown after cleanup.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class PrepareVideoContinuation(
    private val progressListener: (Float) -> Unit,
    private val request: VideoPrepareRequest,
    private val isVip: Boolean,
    private val createType: CreateType,
    private val cropToMaxDuration: Boolean,
    private val helpers: VideoPrepareHelpers,
) {
    suspend operator fun invoke(scope: CoroutineScope): PrepareVideoResult {
        // VIP users may keep up to 300000 ms and others 60000 ms; a longer video is either clipped
        // to this limit or rejected, depending on cropToMaxDuration.
        val maxDurationMillis = if (isVip) 300000L else 60000L
        val durationMillis = request.durationMillis
        // Passed into the size, copy, clip, cover and hash helpers so they can check for
        // cancellation; ensureActive throws CancellationException once the scope is cancelled.
        val checkCancelled: () -> Unit = { scope.coroutineContext.ensureActive() }
        // Set before each step so the failure log names the step in which an exception was thrown.
        var stageName = "validate_video"
        // Non-null only while a session directory exists that the error path should delete; it is
        // cleared after each manual cleanup so the directory is not deleted twice.
        var targetDir: File? = null
        return runCatching {
            checkCancelled()
            progressListener(0.0f)
            // Duration check
            val status = when {
                // TooShort is tested first, so anything under 3000 ms is rejected for every user.
                // Example: a non-VIP 90000 ms video is TooLong; with cropToMaxDuration it is
                // clipped, otherwise TooLong is returned.
                durationMillis < 3000L -> LengthCheck.TooShort
                durationMillis > maxDurationMillis -> LengthCheck.TooLong
                else -> LengthCheck.Ready
            }
            if (status == LengthCheck.TooLong && !cropToMaxDuration) {
                AppLogger.log(3, "feature.scan", "prepareVideo blocked:reason=too_long,createType=$createType,durationMillis=$durationMillis,isVip=$isVip")
                return@runCatching PrepareVideoResult.TooLong
            }
            if (status == LengthCheck.TooShort) {
                AppLogger.log(3, "feature.scan", "prepareVideo blocked:reason=too_short,createType=$createType,durationMillis=$durationMillis")
                return@runCatching PrepareVideoResult.TooShort
            }
            checkCancelled()
            // Size check
            stageName = "check_upload_size"
            // Checked on the source size before any session directory exists, so no cleanup is
            // needed if this limit is exceeded.
            val bytes = helpers.videoFiles.sizeOf(request, checkCancelled)
            // Upload limit is 5 GiB for VIP users and 2 GiB otherwise
            if (bytes > (if (isVip) 5L else 2L) * 1073741824L) {
                return@runCatching PrepareVideoResult.UploadSizeLimitExceeded(bytes)
            }
            stageName = "create_temp_session"
            val session = helpers.sessionStore.createTempSession()
            val sessionDir = session.dir
            // From here on, any thrown error deletes sessionDir in the getOrElse handler.
            targetDir = sessionDir
            val sessionId = session.id
            stageName = "check_storage_space"
            // Storage check
            val hasSpace = helpers.hasEnoughStorage(bytes, sessionDir)
            if (!hasSpace) {
                FileUtils.deleteRecursively(sessionDir)
                targetDir = null
                AppLogger.log(5, "feature.scan", "prepareVideo blocked:reason=storage_space_not_enough,createType=$createType,sizeBytes=$bytes,cropToMaxDuration=$cropToMaxDuration")
                return@runCatching PrepareVideoResult.StorageSpaceFull
            }
            // Create target file
            val videoDir = File(sessionDir, "mp4")
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                throw IOException("Cannot create video dir: ${videoDir.absolutePath}")
            }
            val uri = request.uri
            val cropped = status == LengthCheck.TooLong
            val timestamp = System.currentTimeMillis()
            // Clipped output is always named .mp4; an uncropped copy keeps the source extension,
            // with mp4 as the fallback.
            val extension = if (cropped) "mp4" else VideoFileUtils.extensionOf(request, "mp4")
            // The millisecond timestamp plus the request id form names such as
            // video_<millis>_<id>.<ext>.
            val videoName = "video_${timestamp}_${request.id}.$extension"
            val targetVideo = File(videoDir, videoName)
            // Process video
            progressListener(0.05f)
            // Both branches get the same 0.05 to 0.65 sub-range of overall progress.
            if (cropped) {
                stageName = "clip_video"
                helpers.videoEditor.clip(
                    maxDurationMillis,
                    checkCancelled,
                    VideoPrepareHelpers.subProgress(progressListener, 0.05f, 0.65f),
                    targetVideo,
                    uri
                )
            } else {
                stageName = "copy_video"
                helpers.videoFiles.copy(
                    bytes,
                    checkCancelled,
                    VideoPrepareHelpers.subProgress(progressListener, 0.05f, 0.65f),
                    targetVideo,
                    uri
                )
            }
            // Checked again because the written file can differ in size from the source. This path
            // deletes the session directory itself and clears targetDir before returning.
            if (targetVideo.length() > (if (isVip) 5L else 2L) * 1073741824L) {
                val length = targetVideo.length()
                FileUtils.deleteRecursively(sessionDir)
                targetDir = null
                return@runCatching PrepareVideoResult.UploadSizeLimitExceeded(length)
            }
            checkCancelled()
            progressListener(0.65f)
            val coverFile = File(videoDir, "cover_${System.currentTimeMillis()}_${request.id}.jpg")
            stageName = "generate_video_cover"
            // The cover is written beside the video in the mp4 directory, and progress jumps to
            // 0.82 once it is done.
            VideoEditor.generateCover(targetVideo, coverFile, checkCancelled)
            checkCancelled()
            progressListener(0.82f)
            stageName = "calculate_video_md5"
            // Video hashing reports progress from 0.82 to 0.95, and the cover hash from 0.95 to
            // 0.98.
            val videoMd5 = VideoFileUtils.md5Of(
                targetVideo,
                checkCancelled,
                VideoPrepareHelpers.subProgress(progressListener, 0.82f, 0.95f)
            )
            stageName = "calculate_cover_md5"
            val coverMd5 = VideoFileUtils.md5Of(
                coverFile,
                checkCancelled,
                VideoPrepareHelpers.subProgress(progressListener, 0.95f, 0.98f)
            )
            checkCancelled()
            progressListener(0.98f)
            // Example: a VIP 420000 ms clip gives min(300000, 420000) / 1000 = 300 s; an uncropped
            // 61500 ms video truncates to 61 s.
            val durationSeconds = if (cropped) {
                minOf(maxDurationMillis, durationMillis) / 1000L
            } else {
                durationMillis / 1000L
            }
            // The same values go into the returned PreparedVideo and into the VideoInfo of the
            // manifest entry below.
            val prepared = PreparedVideo(
                sessionId,
                sessionDir.absolutePath,
                createType,
                targetVideo.absolutePath,
                coverFile.absolutePath,
                durationSeconds,
                videoMd5,
                coverMd5,
                targetVideo.length(),
                coverFile.length(),
                cropped
            )
            stageName = "write_manifest"
            val entry = ManifestEntry(
                sessionId,
                createType,
                MediaType.Video,
                sessionDir.absolutePath,
                System.currentTimeMillis(),
                null,
                VideoInfo(
                    targetVideo.absolutePath,
                    coverFile.absolutePath,
                    durationSeconds,
                    videoMd5,
                    coverMd5,
                    targetVideo.length(),
                    coverFile.length(),
                    cropped
                )
            )
            // The manifest is written only after the video, cover and both hashes exist, so a
            // session gets a manifest only once its files are complete.
            helpers.sessionStore.writeManifest(entry)
            checkCancelled()
            progressListener(1.0f)
            AppLogger.log(
                4,
                "feature.scan",
                "prepareVideo complete:createType=$createType,cropped=$cropped,durationSeconds=$durationSeconds,videoBytes=${targetVideo.length()},coverBytes=${coverFile.length()}"
            )
            return@runCatching PrepareVideoResult.Prepared(prepared)
        }.getOrElse { err ->
            val dir = targetDir
            // Cancellation deletes the session directory and is rethrown instead of becoming a
            // result, so the caller's coroutine still ends as cancelled.
            if (err is CancellationException) {
                if (dir != null) {
                    FileUtils.deleteRecursively(dir)
                }
                throw err
            }
            // isNoSpaceError receives the directory before it is deleted; a true result maps to
            // StorageSpaceFull, and any other error maps to Failed.
            val isStorageFull = helpers.isNoSpaceError(err, dir)
            if (dir != null) {
                FileUtils.deleteRecursively(dir)
            }
            val errorType = if (isStorageFull) "no_space_error" else "unexpected"
            AppLogger.log(
                6,
                "feature.scan",
                "prepareVideo failed:stage=$stageName,createType=$createType,mimeType=${request.mimeType},durationMillis=$durationMillis,sizeBytes=${request.sizeBytes},isVip=$isVip,cropToMaxDuration=$cropToMaxDuration,reason=$errorType,error=${ErrorReporter.describe(err)}"
            )
            if (isStorageFull) PrepareVideoResult.StorageSpaceFull else PrepareVideoResult.Failed
        }
    }
}
