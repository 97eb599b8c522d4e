/*
 * Deletes and loads stored capture sessions through a JobHolder repository. Each delete passes the
 * session id to loadUserUploads and treats a false return as failure, which is only logged at
 * level 5. Fetches run on Dispatchers.IO and map the load outcome to an ExportResponse or null.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoSessionCleaner(val repository: JobHolder) {

    /**
     * The dependency argument is accepted but not stored.
     */
    constructor(repository: JobHolder, dependency: CleanerDependency) : this(repository)

    suspend fun deletePhotoSession(session: ExportResponse?) {
        if (session == null) return
        val sessionId = session.id
        val deleted = repository.loadUserUploads(sessionId)
        if (!deleted) {
            Logger2.log(5, "feature.scan", "delete photo session failed:photoCount=${session.photos.size},sceneMode=${session.sceneMode}")
        }
    }

    suspend fun deleteVideoSession(dg: RecordingSession) {
        if (!repository.loadUserUploads(dg.id)) {
            Logger2.log(5, "feature.scan", "delete video session failed")
        }
    }

    suspend fun deleteEmptyPhotoSession(nc: CaptureResult2) {
        // Sessions that still contain photos are left untouched.
        if (!nc.job.photos.isEmpty()) return
        nc.sessionFile.delete()
        val coverFile: File? = nc.coverFile
        // The results of both file deletions are ignored, and the repository call runs whether or
        // not they succeeded.
        coverFile?.delete()
        val sessionId = nc.job.id
        if (!repository.loadUserUploads(sessionId)) {
            Logger2.log(5, "feature.scan", "delete empty photo session failed")
        }
    }

    suspend fun fetchPhotoSession(mediaId: String): ExportResponse? {
        return when (val result = withContext(Dispatchers.IO) {
            ModelSyncUpdate(mediaId, repository, true, null).run()
        }) {
            is LoadedUploadSession -> {
                val job = result.job
                // A loaded session of any type other than Photo yields null, and so do not-found,
                // empty and failed loads.
                if (job.type == MediaType3.Photo) {
                    ExportResponse(job.id, job.title, job.createdAt, job.photos, job.sceneMode, job.updatedAt, job.coverPath, job.documentPath, job.pageCount, job.status, job.extras)
                } else {
                    null
                }
            }
            NotFoundUploadSession, EmptyUploadSession, is FailedUploadSession -> null
            else -> {
                Unreachable.fail()
                null
            }
        }
    }

    suspend fun fetchSessionResult(ec: ExportResponse, nt: CreateType): Any? {
        return withContext(Dispatchers.IO) {
            // Runs case 14 of the lambda on the IO dispatcher and returns the value field of its
            // result.
            MultiCaseSuspendLambda(this@PhotoSessionCleaner, ec, nt, null, 14).run()
        }.value
    }
}
