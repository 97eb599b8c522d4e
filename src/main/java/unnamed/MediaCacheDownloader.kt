/*
 * Resolves a media item to a local copy of its remote file in the app cache directory, downloading
 * it with OkHttp only when no non-empty cached copy exists. resolveUrl moves the work to the IO
 * dispatcher and names the file after the URL's hashCode. is4k streams the response into a sibling
 * ".download" file and then moves it into place. Cancelling the coroutine cancels the HTTP call,
 * and a finally block deletes any leftover temp file. Failures are logged and yield null.
 */
package unnamed

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MediaCacheDownloader(
    private val context: Context,
) {

    private val cache: ConcurrentHashMap<HomeMedia, HomeMedia> = ConcurrentHashMap()
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .callTimeout(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    suspend fun resolveUrl(url: HomeMedia): HomeMedia? {
        val remoteUrl = url.remoteUrl
        val cachedPath = withContext(Dispatchers.IO) {
            // The file name is the decimal hash code, so a URL whose hash is -42 maps to "-42" in
            // cacheDir.
            is4k(remoteUrl, File(context.cacheDir, remoteUrl.hashCode().toString()))
        }

        // A null path yields null rather than the unchanged media item.
        return cachedPath?.let { url.withLocalPath(it) }
    }

    private suspend fun is4k(url: String, cacheFile: File): String? {
        // A zero-length file counts as missing, so it is downloaded again.
        if (cacheFile.isFile && cacheFile.length() > 0) {
            return cacheFile.absolutePath
        }
        // The temp file sits in the same directory as the target, so the later rename stays within
        // one directory.
        val tempFile = File(cacheFile.parentFile, "${cacheFile.name}.download")
        var disposable: DisposableHandle? = null
        var tempFileConsumed = false
        try {
            if (cacheFile.parentFile?.exists() != true) {
                cacheFile.parentFile?.mkdirs()
            }
            // This clears a partial file left by an earlier interrupted attempt.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            val request = Request.Builder().url(url).get().build()
            val call = client.newCall(request)
            // Cancelling the coroutine aborts the blocking request.
            disposable = coroutineContext[Job]
                ?.invokeOnCompletion { call.cancel() }
            FirebasePerfOkHttpClient.execute(call).use { response ->
                coroutineContext.ensureActive()
                // A non-2xx response returns here; use closes the response, and the finally block
                // still runs.
                if (!response.isSuccessful) {
                    Limit.log(5, TAG, "cache home media failed, code:${response.code}, url:$url")
                    return null
                }
                val input = response.body.source().inputStream()
                input.use { stream ->
                    FileOutputStream(tempFile).use { out ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        // Cancellation is checked before each read of up to 8 KiB.
                        while (true) {
                            coroutineContext.ensureActive()
                            val read = stream.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                        }
                    }
                }
            }
            // The handler is detached once the body is fully written.
            disposable?.dispose()
            disposable = null
            if (tempFile.length() <= 0L) {
                Limit.log(5, TAG, "cache home media empty file:$url")
                return null
            }
            if (cacheFile.exists() && !cacheFile.delete()) {
                Limit.log(5, TAG, "cache home media replace failed:${cacheFile.absolutePath}")
                return null
            }
            // If rename fails, the file is copied with overwrite and the temp file is removed.
            if (!tempFile.renameTo(cacheFile)) {
                tempFile.copyTo(cacheFile, true)
                tempFile.delete()
            }
            return if (cacheFile.length() > 0L) {
                tempFileConsumed = true
                cacheFile.absolutePath
            } else {
                cacheFile.delete()
                Limit.log(5, TAG, "cache home media invalid file:$url")
                null
            }
        } catch (t: Throwable) {
            // If the coroutine was cancelled, this throws, so an IOException caused by call.cancel
            // surfaces as cancellation instead of being logged.
            coroutineContext.ensureActive()
            if (t is CancellationException) throw t
            Limit.log(5, TAG, "cache home media exception:${t.message}, url:$url")
            return null
        } finally {
            disposable?.dispose()
            if (!tempFileConsumed && tempFile.exists()) {
                tempFile.delete()
            }
        }
    }

    private companion object {
        const val TAG = "core.data"
        const val BUFFER_SIZE = 8 * 1024
        const val CONNECT_TIMEOUT_SECONDS = 15L
        const val READ_TIMEOUT_SECONDS = 60L
        const val WRITE_TIMEOUT_SECONDS = 60L
        /**
         * The call timeout bounds the whole request, body reading included.
         */
        const val CALL_TIMEOUT_SECONDS = 120L
    }
}
