/*
 * Uploads file parts with HTTP PUT to presigned URLs and returns each part's number and ETag,
 * retrying some failures. uploadPartsWithRetry calls uploadPart in a loop. Each attempt builds a
 * progress-reporting body, registers its Call in the shared calls map under the part number, and
 * suspends until OkHttp answers. The response becomes either a CompletedPart or a typed exception,
 * and the loop's catch blocks decide whether to retry. The shared UploadState receives byte
 * progress and, unless cancelled, each finished part number; validateParts is a separate pre-check
 * that throws on the first problem it finds.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * One OkHttpClient is built per instance and reused by every attempt of every part uploaded
 * through it.
 */
internal class PartUploader {
    /**
     * The 300 s write timeout bounds how long sending one part file's body may stall.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(300L, TimeUnit.SECONDS)
        .build()

    // Retries transient failures up to 10 times with a 5 s pause between attempts.
    suspend fun uploadPartsWithRetry(
        part: UploadPartRequest,
        parts: UploadPartList,
        calls: ConcurrentHashMap<Int, Call>,
        state: UploadState,
    ): CompletedPart {
        // Attempts count from 1, and the retry count is attemptCount - 1. An HTTP or network
        // failure on attempt 11 has retry count 10 and is rethrown, so there are at most 11
        // attempts and 10 pauses of 5 s each.
        var attemptCount = 0

        while (true) {
            // Checked before every attempt so a cancelled coroutine stops here instead of sending
            // another request.
            currentCoroutineContext().ensureActive()
            attemptCount += 1

            try {
                val completedPart = uploadPart(part, attemptCount, calls, state)
                // A recovery is logged only when at least one earlier attempt failed.
                if (attemptCount > 1) {
                    Logger2.log(
                        Log.INFO,
                        "feature.scan",
                        "r2 part recovered ${describePart(part, attemptCount)},retryCount=${attemptCount - 1}",
                    )
                }
                return completedPart
            } catch (e: MissingEtagException) {
                // A missing ETag is never retried; it fails the part on the attempt where it
                // happens.
                Logger2.log(
                    Log.ERROR,
                    "feature.scan",
                    "r2 part failed reason=missing_etag ${describePart(part, attemptCount)}",
                )
                throw e
            } catch (e: HttpStatusException) {
                val currentRetryCount = attemptCount - 1
                // Retry count 10 means ten retries have already been spent, so the error is logged
                // and rethrown to the caller.
                if (currentRetryCount >= 10) {
                    Logger2.log(
                        Log.ERROR,
                        "feature.scan",
                        "r2 part failed reason=retry_exhausted," +
                            "${describePart(part, attemptCount)}," +
                            "maxRetryCount=10," +
                            "httpCode=${e.httpCode}",
                    )
                    throw e
                }
                val nextAttemptCount = attemptCount + 1
                // Only the first retry is logged as a warning; later retries wait silently until
                // success or exhaustion.
                if (nextAttemptCount == 2) {
                    Logger2.log(
                        Log.WARN,
                        "feature.scan",
                        "r2 part retry ${describePart(part, attemptCount)}," +
                            "nextAttemptCount=$nextAttemptCount," +
                            "maxRetryCount=10," +
                            "retryDelayMillis=5000," +
                            "httpCode=${e.httpCode}",
                    )
                }
                // The pause is fixed at 5 s with no backoff; delay is cancellable, so cancelling
                // the coroutine ends the wait.
                delay(5000L)
            } catch (e: PartNetworkException) {
                // Network failures follow the same limit as HTTP failures, but the log carries the
                // underlying cause instead of a status code.
                val currentRetryCount = attemptCount - 1
                if (currentRetryCount >= 10) {
                    Logger2.log(
                        Log.ERROR,
                        "feature.scan",
                        "r2 part failed reason=retry_exhausted," +
                            "${describePart(part, attemptCount)}," +
                            "maxRetryCount=10," +
                            "error=${e.cause.toLogMessage()}",
                    )
                    throw e
                }
                val nextAttemptCount = attemptCount + 1
                if (nextAttemptCount == 2) {
                    Logger2.log(
                        Log.WARN,
                        "feature.scan",
                        "r2 part retry ${describePart(part, attemptCount)}," +
                            "nextAttemptCount=$nextAttemptCount," +
                            "maxRetryCount=10," +
                            "retryDelayMillis=5000," +
                            "error=${e.cause.toLogMessage()}",
                    )
                }
                delay(5000L)
            } catch (e: TlsFailureException) {
                val currentRetryCount = attemptCount - 1
                val reason = e.failureType.value
                // A TLS failure that is not retryable is rethrown on the first attempt, whatever
                // the retry count.
                if (!e.isRetryable || currentRetryCount >= 10) {
                    Logger2.log(
                        Log.ERROR,
                        "feature.scan",
                        "r2 part failed reason=$reason ${describePart(part, attemptCount)}",
                    )
                    throw e
                }

                val nextAttemptCount = attemptCount + 1
                if (nextAttemptCount == 2) {
                    Logger2.log(
                        Log.WARN,
                        "feature.scan",
                        "r2 part retry reason=$reason ${describePart(part, attemptCount)}," +
                            "nextAttemptCount=$nextAttemptCount," +
                            "maxRetryCount=10," +
                            "retryDelayMillis=5000",
                    )
                }
                delay(5000L)
            }
        }
    }

    /**
     * Performs exactly one PUT attempt for the part and leaves all retry decisions to
     * uploadPartsWithRetry.
     */
    private suspend fun uploadPart(
        part: UploadPartRequest,
        attemptCount: Int,
        calls: ConcurrentHashMap<Int, Call>,
        state: UploadState,
    ): CompletedPart {
        val requestFile = part.file

        // A new body is built on every attempt, and each write reports its byte count to the
        // shared state under this part number.
        val requestBody = ProgressFileRequestBody(
            file = requestFile,
            contentType = OCTET_STREAM_TYPE,
            onWriteBytes = { bytesWritten ->
                state.updateProgress(part.partNumber, bytesWritten)
            },
        )

        val request = Request.Builder()
            .url(part.presignedUrl)
            .put(requestBody)
            .build()

        val call = httpClient.newCall(request)
        // Publishing the Call lets other code holding the same map cancel this part's in-flight
        // request; the finally block removes it on every outcome.
        calls[part.partNumber] = call

        try {
            val response = call.executeAsync()
            val completedPart = response.use {
                // Inside use, so if cancellation arrived just as the response did, the response is
                // still closed before the CancellationException propagates.
                currentCoroutineContext().ensureActive()
                val parsedPart = parseUploadPartResponse(part, it, attemptCount)
                // Parsing runs first, so a failed status or missing ETag throws before the part is
                // recorded; a cancelled upload records nothing.
                if (!state.cancelled.get()) {
                    state.completedParts.add(part.partNumber)
                }
                parsedPart
            }
            return completedPart
        } catch (e: PartFailureException) {
            throw e
        } catch (e: IOException) {
            // If the coroutine has been cancelled meanwhile, this throws CancellationException
            // instead of a part exception the retry loop would act on.
            currentCoroutineContext().ensureActive()
            throw toPartException(e, part.partNumber, attemptCount)
        } finally {
            calls.remove(part.partNumber)
        }
    }

    companion object {
        private val OCTET_STREAM_TYPE: MediaType? = "application/octet-stream".toMediaTypeOrNull()

        /**
         * Bridges OkHttp's callback API to a suspension; cancelling the waiting coroutine cancels
         * the HTTP call through invokeOnCancellation.
         */
        private suspend fun Call.executeAsync(): Response {
            return suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation {
                    cancel()
                }

                enqueue(
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // The onCancellation handler closes the response when the coroutine
                            // was cancelled before it could resume, so the body is not leaked.
                            continuation.resume(response) { response.close() }
                        }
                    },
                )
            }
        }

        private fun parseUploadPartResponse(
            part: UploadPartRequest,
            response: Response,
            attemptCount: Int,
        ): CompletedPart {
            // Every non-2xx status, including 4xx, becomes HttpStatusException, which the retry
            // loop treats as retryable.
            if (!response.isSuccessful) {
                throw HttpStatusException(
                    partNumber = part.partNumber,
                    httpCode = response.code,
                    message = response.message,
                    attemptCount = attemptCount,
                )
            }

            // The ETag is trimmed and stripped of surrounding quotes. For example, the header `
            // "abc1"  ` becomes abc1. A missing header becomes an empty string and fails the blank
            // check. removeSurrounding strips quotes only when both ends have one.
            val etag = response.header("ETag")
                ?.trim()
                ?.removeSurrounding("\"")
                .orEmpty()
            if (etag.isBlank()) {
                throw MissingEtagException(
                    "partNumber=${part.partNumber},response ETag is missing",
                    null,
                )
            }

            return CompletedPart(
                partNumber = part.partNumber,
                etag = etag,
            )
        }

        /**
         * Throws on the first problem found: an empty list first, then duplicate part numbers,
         * then per-item checks in list order.
         */
        fun validateParts(parts: UploadPartList) {
            val items = parts.items
            if (items.isEmpty()) {
                throw PartValidationException(
                    code = PartErrorCode.EmptyParts,
                    message = "parts is empty",
                )
            }

            // Counts each part number. For example, numbers [1, 2, 2] count to {1=1, 2=2}, so 2 is
            // reported; only the first duplicate found is named.
            val duplicatePartNumber = items.groupingBy { it.partNumber }
                .eachCount()
                .entries
                .firstOrNull { it.value > 1 }
                ?.key
            if (duplicatePartNumber != null) {
                throw PartValidationException(
                    code = PartErrorCode.DuplicatePartNumber,
                    message = "duplicated partNumber: $duplicatePartNumber",
                )
            }

            // For each item, the first matching condition in this when wins, so a file that does
            // not exist is reported as missing, not as unreadable or empty.
            items.forEach { part ->
                when {
                    part.partNumber <= 0 -> {
                        throw PartValidationException(
                            code = PartErrorCode.InvalidPartNumber,
                            message = "partNumber must be positive: ${part.partNumber}",
                        )
                    }

                    part.presignedUrl.isBlank() -> {
                        throw PartValidationException(
                            code = PartErrorCode.BlankPresignedUrl,
                            message = "presignedUrl is blank: partNumber=${part.partNumber}",
                        )
                    }

                    // toHttpUrlOrNull returns null for anything that is not a well-formed http or
                    // https URL, so other schemes are rejected here.
                    part.presignedUrl.toHttpUrlOrNull() == null -> {
                        throw PartValidationException(
                            code = PartErrorCode.InvalidPresignedUrl,
                            message = "presignedUrl is invalid: partNumber=${part.partNumber}",
                        )
                    }

                    // These file checks reflect the file system at validation time; a file removed
                    // afterwards fails later, during the upload.
                    !part.file.exists() -> {
                        throw PartValidationException(
                            code = PartErrorCode.MissingPartFile,
                            message = "part file does not exist: ${part.file.absolutePath}",
                        )
                    }

                    !part.file.isFile -> {
                        throw PartValidationException(
                            code = PartErrorCode.NonRegularPartFile,
                            message = "part path is not a regular file: ${part.file.absolutePath}",
                        )
                    }

                    !part.file.canRead() -> {
                        throw PartValidationException(
                            code = PartErrorCode.UnreadablePartFile,
                            message = "part file is not readable: ${part.file.absolutePath}",
                        )
                    }

                    // A zero-length file is rejected, so every part sends at least one byte.
                    part.file.length() <= 0L -> {
                        throw PartValidationException(
                            code = PartErrorCode.EmptyPartFile,
                            message = "part file is empty: ${part.file.absolutePath}",
                        )
                    }
                }
            }
        }
    }
}
