/*
 * Copies a source file into a sequence of part files in spec.outputDir, each capped at maxPartSize
 * bytes. An outer loop opens one output file per part and adds it to the shared files list before
 * writing. An inner loop then fills that file in chunks of up to 8192 bytes, read from one input
 * stream that carries on across parts. After each chunk the listener gets the part's bytes
 * written, part number, part size, total parts and percentage. Cancellation is checked before
 * every part and chunk, and a part that ends short throws ExtractionException.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Streams the source file into numbered ".partNNN" files of at most
 * [maxPartSize] bytes, adding each part to [files] and reporting the
 * progress of the current part through [listener] as bytes are written.
 */
internal class FileSplitCopier(
    private val spec: SplitRequest,
    private val maxPartSize: Long,
    private val writer: MediaUtils,
    private val files: MutableList<File>,
    private val listener: suspend (CopyProgress) -> Unit,
) {
    /**
     * Copies the source into part files, emitting a [CopyProgress] update
     * after each chunk is written.
     */
    suspend fun run() {
        val totalBytes: Long = spec.source.length()
        val totalParts = ResultUtils.ceilDivide(totalBytes, maxPartSize).toInt()

        FileInputStream(spec.source).use { fis ->
            val chunk = ByteArray(8192)
            var copied = 0L
            var currentPart = 1

            while (copied < totalBytes) {
                coroutineContext.ensureActive()

                val partName =
                    spec.baseName +
                        ".part" + StringUtils.leftPad(3, currentPart.toString())
                val partFile = File(spec.outputDir, partName)

                // Every part gets maxPartSize bytes except the last, which gets the remainder:
                // with 250 bytes and a cap of 100, the limits are 100, 100 and 50.
                val limit = minOf(maxPartSize, totalBytes - copied)
                var written = 0L

                FileOutputStream(partFile).use { fos ->
                    files.add(partFile)

                    while (written < limit) {
                        coroutineContext.ensureActive()

                        val want =
                            minOf(
                                8192L,
                                limit - written,
                                Int.MAX_VALUE.toLong(),
                            ).toInt()
                        val read = fis.read(chunk, 0, want)
                        // An early end of stream leaves written below limit, which the check after
                        // this part turns into an exception.
                        if (read < 0) break

                        fos.write(chunk, 0, read)
                        written += read.toLong()
                        copied += read.toLong()

                        // This is the percentage of the current part, not of the whole file: 50
                        // bytes written of a 100-byte limit gives 50.
                        val partPct =
                            (written * 100L / limit).toInt().coerceIn(0, 100)

                        listener(
                            CopyProgress(
                                written,
                                currentPart,
                                limit,
                                totalParts,
                                partPct,
                            ),
                        )
                    }
                }

                // When this throws, the short part file stays in files, because it was added
                // before any bytes were written.
                if (written != limit) {
                    throw ExtractionException(
                        SplitErrorCode.Split,
                        "part file was not fully written: ${partFile.absolutePath}",
                        SplitContext(
                            parts = listOf(spec.source),
                            outputDir = spec.outputDir,
                            baseName = spec.baseName,
                        ),
                        null,
                    )
                }

                currentPart++
            }
        }
    }
}
