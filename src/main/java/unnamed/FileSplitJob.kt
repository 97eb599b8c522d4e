/*
 * Checks a split request's input file and base name, then splits the file into parts inside the
 * output directory and reports Started and Completed events through onEvent. Validation failures
 * throw ExtractionException with the Validate code before the output directory is touched. After
 * validation, the directory is prepared and stale parts are checked before any event is sent. Any
 * later failure deletes the parts gathered so far.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun MediaUtils.runFileSplitJob(
  request: SplitRequest,
  onEvent: suspend (FileSplitEvent) -> Unit,
): SplitResult {
  val input = request.input
  val outputDir = request.outputDir
  val baseName = request.baseName
  val context =
    SplitContext(
      sourceName = input.nameOf(),
      outputDir = outputDir,
      baseName = baseName,
    )

  // When baseName is blank, the message lambda throws ExtractionException itself, so callers never
  // see require's IllegalArgumentException.
  require(baseName.isNotBlank()) {
    throw ExtractionException(
      code = SplitErrorCode.Validate,
      detail = "baseName is blank",
      context = context,
    )
  }

  if (!input.exists()) {
    throw ExtractionException(
      code = SplitErrorCode.Validate,
      detail = "input file does not exist: ${input.absolutePath}",
      context = context,
    )
  }
  if (!input.isFile) {
    throw ExtractionException(
      code = SplitErrorCode.Validate,
      detail = "input path is not a regular file: ${input.absolutePath}",
      context = context,
    )
  }
  if (!input.canRead()) {
    throw ExtractionException(
      code = SplitErrorCode.Validate,
      detail = "input file is not readable: ${input.absolutePath}",
      context = context,
    )
  }
  if (input.length() <= 0L) {
    throw ExtractionException(
      code = SplitErrorCode.Validate,
      detail = "input file is empty: ${input.absolutePath}",
      context = context,
    )
  }

  // The list is filled through splitFileParts and is the only record of what deleteFiles must
  // remove if the split fails.
  val parts = mutableListOf<File>()
  return try {
    // A 1 GiB input gives ceilDiv(1073741824, 10000) = 107375 bytes, so the 16 MiB floor applies
    // to every input up to 167772160000 bytes.
    ensureSplitDirectory(outputDir, context)
    // Part size: a ten-thousandth of the input, but never below 16 MiB.
    val partSize = maxOf(16777216L, maxOf(5242880L, ceilDiv(input.length(), 10000L)))
    checkStaleParts(findStalePartFiles(outputDir, baseName), context)

    // The elapsed time includes the time spent in the Started handler.
    val startedAt = System.currentTimeMillis()
    onEvent(
      FileSplitEvent.Started(
        input = input,
        outputDir = outputDir,
      )
    )
    splitFileParts(
      request = request,
      partSize = partSize,
      parts = parts,
      onEvent = onEvent,
    )
    val elapsedMs = System.currentTimeMillis() - startedAt
    onEvent(
      FileSplitEvent.Completed(
        input = input,
        parts = parts,
        elapsedMs = elapsedMs,
        cancelled = false,
      )
    )
    // The result takes a copy of the list, while the Completed event gets the live list.
    SplitResult(
      input = input,
      parts = parts.toList(),
      elapsedMs = elapsedMs,
      cancelled = false,
    )
  } catch (error: ExtractionException) {
    deleteFiles(parts)
    throw error
  } catch (error: CancellationException) {
    deleteFiles(parts)
    throw error
  } catch (error: Throwable) {
    deleteFiles(parts)
    throw ExtractionException(
      code = SplitErrorCode.Split,
      detail = "file split failed",
      context = context,
      cause = error,
    )
  }
}
