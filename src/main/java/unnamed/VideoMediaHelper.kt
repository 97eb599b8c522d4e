/*
 * Bundles Android media and package helpers behind one context. clipVideo copies a source video,
 * trimmed to a maximum duration, into a new file using MediaExtractor and MediaMuxer without
 * re-encoding, while saveCoverFrame writes its first frame as a JPEG. c picks a MediaCodec adapter
 * factory by API level, and resolveRecurrences suspends on a product-details query before turning
 * each matching plan into a SubscriptionOffer. The remaining methods read package information for
 * the caller or for a given package name.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.Binder
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class VideoMediaHelper : pc5 {

    val context: Context

    // Kind 1 keeps the given context, every other kind keeps its application context.
    constructor(context: Context, kind: Byte) {
        this.context = if (kind.toInt() == 1) context else context.applicationContext
    }

    /**
     * This overload keeps the given context as is, whatever kind is passed.
     */
    constructor(context: Context, kind: Int) {
        this.context = context
    }

    @Throws(IOException::class)
    fun clipVideo(maxDurationMs: Long, checkCanceled: () -> Unit, onProgress: (Float) -> Unit, outputFile: File, sourceUri: String) {
        // checkCanceled returns Unit, so it can only abort the clip by throwing. It is called
        // before each phase and once per sample.
        checkCanceled.invoke()
        val outputParent = outputFile.parentFile
        if (outputParent != null) {
            outputParent.mkdirs()
        }

        // True only between muxer.start() and the muxer.stop() call below, so the finally block
        // stops a started muxer exactly once when a step fails.
        var outputStarted = false
        var extractor: MediaExtractor? = null
        var muxer: MediaMuxer? = null
        try {
            checkCanceled.invoke()
            extractor = MediaExtractor(); extractor.setDataSource(context, Uri.parse(sourceUri), null as Map<String, String>?)
            // Output format 0 is MPEG-4.
            muxer = MediaMuxer(outputFile.absolutePath, 0)

            val candidates = (0 until extractor.trackCount).map { index ->
                val format = extractor.getTrackFormat(index)
                // A missing mime becomes "", which never matches the "video/" prefix check below.
                val mimeType = format.getString("mime") ?: ""
                val trackId = if (format.containsKey("track-id")) {
                    // A track-id that cannot be read as an integer is recorded as null instead of
                    // failing the clip.
                    runCatching { format.getInteger("track-id") }.getOrNull()
                } else {
                    null
                }
                TrackCandidate(index, mimeType, trackId)
            }
            val selectedTracks = selectClipTracks(candidates)
            // The selected tracks must include at least one whose mime starts with "video/".
            // Otherwise the clip fails before anything is written.
            val videoTrack = selectedTracks.firstOrNull { track -> track.mimeType.startsWith("video/", ignoreCase = true) }
                ?: throw IOException("No supported video track: $sourceUri")
            AppLog.log(3, "feature.scan", "clipVideo select tracks:available=${formatTrackList(candidates)},selected=${formatTrackList(selectedTracks)}")

            val outputTracks = LinkedHashMap<Int, Int>()
            // The sample buffer is at least 1 MiB and grows to the largest declared
            // max-input-size. For example, a track declaring 2000000 makes it 2000000 bytes.
            var maxInputSize = 1048576
            selectedTracks.forEach { track ->
                checkCanceled.invoke()
                val format = extractor.getTrackFormat(track.index)
                // Every addTrack must happen before muxer.start(). The map links each extractor
                // track index to its muxer track index.
                extractor.selectTrack(track.index)
                outputTracks[track.index] = muxer.addTrack(format)
                if (format.containsKey("max-input-size")) {
                    maxInputSize = maxOf(maxInputSize, format.getInteger("max-input-size"))
                }
            }

            var sampleBuffer: ByteBuffer = ByteBuffer.allocateDirect(maxInputSize)
            val bufferInfo = MediaCodec.BufferInfo()
            // For example, 15000 ms becomes a limit of 15000000 µs.
            val maxDurationUs = maxDurationMs.toLong() * 1000L
            // Keeps the progress divisor at least 1 µs, so a maxDurationMs of 0 does not divide by
            // zero.
            val progressDurationUs = maxDurationUs.coerceAtLeast(1L)
            var baseTimeUs: Long? = null
            var writtenSamples = 0
            var writtenVideoSamples = 0

            extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            outputStarted = true

            while (true) {
                checkCanceled.invoke()
                // A negative index means the extractor has no more samples.
                val sourceTrack = extractor.sampleTrackIndex
                if (sourceTrack < 0) {
                    break
                }

                val trackIndex = outputTracks[sourceTrack]
                if (trackIndex == null) {
                    extractor.advance()
                    continue
                }

                val sampleTimeUs = extractor.sampleTime
                // The loop stops at the first sample past the limit, whatever its track. A sample
                // exactly at the limit is still written.
                if (sampleTimeUs > maxDurationUs) {
                    break
                }

                val presentationTimeUs = sampleTimeUs.coerceAtLeast(0L)
                // Progress is the sample time over the limit, clamped to 0..1. For example,
                // 7500000 µs of a 15000000 µs limit reports 0.5.
                onProgress.invoke((presentationTimeUs.toFloat() / progressDurationUs.toFloat()).coerceIn(0f, 1f))
                // Sample size can only be read from API 28 on. Below that, the buffer stays at the
                // size chosen from the track formats.
                if (Build.VERSION.SDK_INT >= 28) {
                    val sampleSize = extractor.sampleSize
                    if (sampleSize > 2147483647L) {
                        throw IOException("Video sample is too large: track=$sourceTrack,size=$sampleSize,source=$sourceUri")
                    }
                    if (sampleSize > sampleBuffer.capacity()) {
                        sampleBuffer = ByteBuffer.allocateDirect(sampleSize.toInt())
                    }
                }

                (sampleBuffer as Buffer).clear()
                bufferInfo.offset = 0
                bufferInfo.size = extractor.readSampleData(sampleBuffer, 0)
                // readSampleData reports no data as a size of 0 or less. This is treated as a
                // failure rather than the end of input.
                if (bufferInfo.size <= 0) {
                    throw IOException("Cannot read selected sample: track=$sourceTrack,timeUs=$sampleTimeUs,bufferCapacity=${sampleBuffer.capacity()},source=$sourceUri")
                }

                val sampleFlags = extractor.sampleFlags
                if (sampleFlags and MediaExtractor.SAMPLE_FLAG_ENCRYPTED != 0) {
                    throw IOException("Encrypted video cannot be clipped: $sourceUri")
                }

                // The first written sample's time becomes the base for every track. For example,
                // samples at 33000 and 66000 µs are written at 0 and 33000 µs.
                val firstSampleTimeUs = baseTimeUs ?: sampleTimeUs.also { baseTimeUs = it }
                bufferInfo.presentationTimeUs = (sampleTimeUs - firstSampleTimeUs).coerceAtLeast(0L)
                var outputFlags = 0
                // Extractor sync and partial-frame flags are carried over as the matching
                // MediaCodec buffer flags. All other flags are dropped.
                if (sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    outputFlags = outputFlags or MediaCodec.BUFFER_FLAG_KEY_FRAME
                }
                if (Build.VERSION.SDK_INT >= 26 && sampleFlags and MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME != 0) {
                    outputFlags = outputFlags or MediaCodec.BUFFER_FLAG_PARTIAL_FRAME
                }
                bufferInfo.flags = outputFlags
                muxer.writeSampleData(trackIndex, sampleBuffer, bufferInfo)
                writtenSamples++
                if (sourceTrack == videoTrack.index) {
                    writtenVideoSamples++
                }
                extractor.advance()
            }

            // Finishing with no video samples counts as a failure, even if samples from other
            // tracks were written.
            if (writtenVideoSamples == 0) {
                throw IOException("No video samples written: source=$sourceUri,selected=${formatTrackList(selectedTracks)},writtenSamples=$writtenSamples")
            }

            // Cleared before stop(), so a stop() that throws is not retried in the finally block.
            outputStarted = false
            muxer.stop()
            onProgress.invoke(1f)
        } finally {
            // Cleanup errors are swallowed so that any exception already thrown from the try block
            // is the one that propagates.
            if (outputStarted && muxer != null) {
                try { muxer.stop() } catch (_: Throwable) { /* keep original failure */ }
            }
            if (muxer != null) {
                try { muxer.release() } catch (_: Throwable) { /* keep original failure */ }
            }
            if (extractor != null) {
                try { extractor.release() } catch (_: Throwable) { /* keep original failure */ }
            }
        }

        // Runs after the muxer and extractor are released. An output file that is missing or 0
        // bytes is reported as an IOException.
        checkCanceled.invoke()
        if (!outputFile.exists() || outputFile.length() <= 0L) {
            throw IOException("Clipped video is empty: ${outputFile.absolutePath}")
        }
    }

    @Throws(IOException::class)
    override fun c(configuration: du): qc5 {
        // Below API 31, unless the device is on API 28 or later and reports a particular TV-screen
        // system feature, the adapter comes from c97(10). Otherwise a k6c factory is built from
        // two b20 values for the track type, its b flag is set, and the call is delegated to it.
        if (Build.VERSION.SDK_INT < 31 && !(context != null && Build.VERSION.SDK_INT >= 28 && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return c97(10).c(configuration)
        }
        val trackType = on5.f((configuration.c as bh3).p)
        p1b.C("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".plus(c9a.w(trackType)))
        val factory = k6c(b20(0, trackType), b20(1, trackType))
        factory.b = true
        return factory.c(configuration)
    }

    /**
     * Non-blank product ids are deduplicated, so one product-details query covers every plan. With
     * none, nothing is queried and the result is empty.
     */
    suspend fun resolveRecurrences(plans: ArrayList<SubscriptionPlan>): List<SubscriptionOffer> {
        val productIds = plans.asSequence()
            .mapNotNull { plan -> plan.productId.takeUnless { it.isBlank() } }
            .distinct()
            .toList()
        if (productIds.isEmpty()) {
            return emptyList()
        }

        // Suspends until ProductDetailsRequestListener resumes the continuation. On cancellation,
        // or when starting the request throws, client.a() is called, and a throw resumes with that
        // failure if the continuation is still active.
        val details = suspendCancellableCoroutine<List<de7>> { continuation ->
            val builder = tm0(context)
            builder.c = bu2.G
            builder.d = true
            builder.a = uz(28)
            val client = builder.a()
            continuation.invokeOnCancellation {
                try { client.a() } catch (_: Throwable) { }
            }
            val failure = runCatching {
                client.d(ProductDetailsRequestListener(client, this, productIds, continuation, this))
            }.exceptionOrNull()
            if (failure != null) {
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(failure))
                }
                try { client.a() } catch (_: Throwable) { }
            }
        }

        val detailsById = details.associateBy { it.c }
        // Plans whose product is missing from the returned details are dropped.
        return plans.mapNotNull { plan ->
            val offerId = plan.offerId
            val productDetails = detailsById[plan.productId] ?: return@mapNotNull null
            // Blank offer ids on either side count as "no offer id".
            val offer = (productDetails.h ?: emptyList()).singleOrNull { candidate ->
                candidate.a?.takeUnless { it.isBlank() } == offerId?.takeUnless { it.isBlank() }
            }
            val pricingPhases = (if (offer != null) offer.c.b else null) ?: return@mapNotNull null
            val phases = pricingPhases.map { phase ->
                OfferPhase(phase.d, phase.e, phase.a, phase.b, phase.c)
            }
            val period = plan.period
            val firstPhase = phases.firstOrNull() ?: return@mapNotNull null
            val priceMicros = firstPhase.priceMicros
            // A free first phase is kept only for a YEARLY plan with trialEnabled. Any other plan
            // whose first phase costs 0 is dropped.
            if (priceMicros == 0L && !(period == SubscriptionPeriod.YEARLY && plan.trialEnabled)) {
                return@mapNotNull null
            }
            // A free trial is a free first phase that lasts one cycle of P1W or P7D with
            // recurrence mode 2.
            val isFreeTrial = priceMicros == 0L &&
                setOf("P1W", "P7D").contains(firstPhase.billingPeriod) &&
                firstPhase.cycleCount == 1 && firstPhase.recurrenceMode == 2
            // Billing period expected for the phase that recurs after the first one.
            val recurringPeriod = when (period.ordinal) {
                // Ordinal 0 maps to null, so only a phase whose billing period is null can match
                // as the recurring phase.
                0 -> null
                1 -> "P1M"
                2 -> "P1Y"
                else -> throw NoWhenBranchMatchedException()
            }
            // The recurring phase must be the only paid phase with recurrence mode 1 and the
            // expected billing period. With zero or several such phases it is null.
            val recurringPhase = phases.singleOrNull {
                it.recurrenceMode == 1 && it.billingPeriod == recurringPeriod && it.priceMicros > 0L
            }
            // A yearly free trial that has no recurring phase is dropped.
            if (isFreeTrial && period == SubscriptionPeriod.YEARLY && recurringPhase == null) {
                return@mapNotNull null
            }
            SubscriptionOffer(
                plan.productId,
                offerId?.takeUnless { it.isBlank() },
                priceMicros / 1E06,
                firstPhase.formattedPrice,
                phaseLabel(firstPhase),
                isFreeTrial,
                recurringPhase?.let { RecurringPrice(it.priceMicros / 1E06, it.formattedPrice, phaseLabel(it)) }
            )
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getContentUriWithMetadata(flags: Int, packageName: String): ApplicationInfo {
        return this.context.packageManager.getApplicationInfo(packageName, flags)
    }

    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return this.context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * A caller with this process's own uid is checked through c64.H. Any other uid is looked up by
     * package name only when qqa.I() holds, and is otherwise reported as not an instant app.
     */
    fun isCallerInstantApp(): Boolean {
        val callingUid = android.os.Binder.getCallingUid()
        val myUid = android.os.Process.myUid()
        if (callingUid == myUid) {
            return c64.H(this.context)
        }
        if (qqa.I()) {
            val ctx = this.context
            val name = ctx.packageManager.getNameForUid(android.os.Binder.getCallingUid())
            if (name != null) {
                return ctx.packageManager.isInstantApp(name)
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun formatTrackList(list: List<TrackCandidate>): String {
            return list.joinToString(prefix = "[", postfix = "]") { track ->
                "${track.index}:${track.mimeType}:${track.trackId}"
            }
        }

        @JvmStatic
        fun saveCoverFrame(file: File, coverFile: File, checkCanceled: () -> Unit) {
            checkCanceled.invoke()
            val parentFile = coverFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.absolutePath)
                checkCanceled.invoke()
                // Takes the closest sync frame at time 0, falls back to the closest frame of any
                // kind, and fails if neither is available.
                val frameAtTime = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST)
                    ?: throw IOException("Cannot generate cover: ${file.absolutePath}")
                checkCanceled.invoke()
                FileOutputStream(coverFile).use { output ->
                    if (!frameAtTime.compress(Bitmap.CompressFormat.JPEG, 95, output)) {
                        throw IOException("Cannot save cover: ${coverFile.absolutePath}")
                    }
                }
                checkCanceled.invoke()
                frameAtTime.recycle()
            } finally {
                // The retriever is released whether or not the cover was saved, and release errors
                // are ignored.
                try { retriever.release() } catch (_: Throwable) { }
            }
        }

        @JvmStatic
        fun resumeWithError(continuation: CancellableContinuation<*>, helper: VideoMediaHelper, client: um0, message: String) {
            // Only an active continuation is resumed, so a request that is already resumed or
            // cancelled is left alone. The client is closed either way.
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(IllegalStateException(message)))
            }
            try { client.a() } catch (_: Throwable) { }
        }

        @JvmStatic
        fun getDecoderSupport(bh: bh3): Int {
            val contains = bh.p
            // A null mime, or one rejected by on5.h, reports tk0.f(0, 0, 0, 0).
            if (contains == null) {
                return tk0.f(0, 0, 0, 0)
            }

            if (!on5.h(contains)) {
                return tk0.f(0, 0, 0, 0)
            }

            // AVIF needs API 34 and HEIC/HEIF need API 26 to get 4. For example, image/avif on API
            // 33 falls through to tk0.f(1, 0, 0, 0), as does any other mime accepted by on5.h.
            when (bh.p) {
                "image/avif" -> if (Build.VERSION.SDK_INT >= 34) return tk0.f(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (Build.VERSION.SDK_INT >= 26) return tk0.f(4, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return tk0.f(4, 0, 0, 0)
            }

            return tk0.f(1, 0, 0, 0)
        }
    }
}
