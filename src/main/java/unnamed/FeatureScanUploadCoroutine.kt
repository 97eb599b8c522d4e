/*
 * Runs one scan upload attempt: it commits the active session, rejects jobs that fail two checks,
 * stores the job, UI state, snapshot and render config in the caller's holders, prepares the
 * export and then calls the controller's upload. The holders are filled step by step, so each
 * catch block reports with whatever values they hold when the failure happens. Every failure type
 * is logged and passed to reportUploadResult. All except the timeout also go to the failure
 * reporter, and the UI state is then reset with an error notice. The finally step clears only the
 * controller job fields that still point to this run's Job.
 */
package unnamed

import com.jalsalix.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.runFeatureScanUpload(
    controller: ScanUploadController,
    request: UploadSetupSessionSnapshot,
    exportJob: ValueHolder<ExportJob>,
    captureType: ValueHolder<CaptureType2>,
    stateRef: ValueHolder<UploadUiState>,
    snapshotRef: ValueHolder<UploadSnapshot>,
    startTime: Long,
    paramsRef: ValueHolder<ModelKey>,
    handler: MultiRoleHandler,
) {

    // Captured once so the cancellation branch and clearSessionRefs can compare the controller's
    // job fields by identity against this run.
    val currentJob = coroutineContext[Job]
    // Set by the export callback once the remote upload has an id.
    var uploadId = ""

    try {
        // A null commit ends the run with no log, report or UI reset, though the finally block
        // still runs.
        val upload = controller.sessionSource.commitActiveSession(request) ?: run {
            return
        }
        exportJob.value = upload.createdTask
        captureType.value = upload.completedParts

        val owner = controller.owner
        val job = exportJob.value
        when {
            // Photo jobs need at least 20 photos: 19 submits UiAction(22) and returns, while 20
            // continues. Both checks return before any holder other than exportJob and captureType
            // is written.
            job.mediaKind == MediaType3.Photo && job.photos.size < 20 -> {
                owner.submitRequest(UiAction(22))
                return
            }
            PasswordPolicy.containsEmoji(owner.getCurrentState().modelName) -> {
                owner.emitValue(ShowToastByResId(R.string.common_emoji_unsupported_message))
                return
            }
        }

        // The state is read only after validation, so it reflects the job that actually proceeds.
        val snapshot = owner.getCurrentState()
        stateRef.value = snapshot

        val currentExportJob = exportJob.value
        val completionSnapshot = captureType.value

        val sessionState = controller.statusFlow.sessionFlow.value
        // This snapshot is the reportSnapshot passed to every reportUploadResult call below.
        snapshotRef.value = UploadSnapshot(
            currentExportJob,
            snapshot,
            completionSnapshot,
            sessionState,
            startTime,
        )
        // The config is built from all three holders and then used both for the export request and
        // in the upload-created callback.
        paramsRef.value = ValueUtils.buildRenderConfig(stateRef.value, exportJob.value, captureType.value)
        owner.submitRequest(UiAction(23))
        val exporter = controller.draftStore
        val exportRequest = ExportRequest(
            exportJob.value,
            paramsRef.value,
        )
        // The callback both records the id for later failure reports and passes it to the
        // controller together with the current render config.
        val exportResult = exporter.prepareExport(exportRequest) { createdId: String ->
            uploadId = createdId
            controller.onUploadCreated(createdId, paramsRef.value)
        }
        // It is registered only after export preparation, so an earlier failure leaves
        // stateListener untouched.
        controller.stateListener = currentJob
        controller.performUpload(
            upload,
            exportJob.value,
            exportResult,
            snapshotRef.value,
            handler,
        )
    } catch (tls: TlsUploadException) {
        err("feature.scan", "upload failed stage=uploading_parts,reason=tls,${describeJob(exportJob.value)}")
        controller.reportUploadResult(
            reportSnapshot = snapshotRef.value,
            sessionId = uploadId,
            success = false,
            result = errorCode(tls),
            errorCode = toErrorDetail(tls, controller.owner.getCurrentState().uploadStage),
        )
        val job = exportJob.value
        val modelKey = paramsRef.value
        // Counts of zero or less become null, so 0 is reported as null and 3 as 3.
        val partCount = toCount(modelKey.partCount).takeIf { it > 0 }
        controller.failureReporter.report(
            handler,
            tls,
            UploadFailureContext(
                normalizeTag("uploading_parts"),
                normalizeTag(job.mediaKind.name),
                normalizeTag(modelKey.format.name),
                normalizeTag(job.scanQuality.name),
                job.enhancedMode,
                !isBlankText(job.extra.text),
                partCount,
            ),
        )
        // The clock-skew toast is posted after the failure has been reported, and it is in
        // addition to the error notice set below.
        if (tls.isClockSkew) {
            controller.owner.delegate.postMessage(ShowToastByResId(R.string.scan_local_time_sync_error_message))
        }
        // Resets stage, progress and the uploading flag so the UI leaves the upload state and
        // shows the error notice.
        controller.owner.delegate.mutableState.update {
            it.copy(
                uploadStage = UploadStage.None,
                uploadProgress = 0f,
                isUploading = false,
                uploadNotice = UploadErrorNotice,
            )
        }
    } catch (timeout: NoProgressTimeoutException) {
        // The stage is read from the live UI state, not a fixed tag. This branch calls
        // reportUploadResult but not the failure reporter.
        val stage = controller.owner.getCurrentState().uploadStage
        val jobDescription = describeJob(exportJob.value)
        err("feature.scan", "upload failed stage=$stage,reason=no_progress_timeout,timeoutMillis=120000,$jobDescription")
        controller.reportUploadResult(
            reportSnapshot = snapshotRef.value,
            sessionId = uploadId,
            success = false,
            result = errorCode(timeout),
            errorCode = toErrorDetail(timeout, controller.owner.getCurrentState().uploadStage),
        )
        controller.owner.delegate.mutableState.update {
            it.copy(
                uploadStage = UploadStage.None,
                uploadProgress = 0f,
                isUploading = false,
                uploadNotice = UploadErrorNotice,
            )
        }
    } catch (query: StorageQueryException) {
        // Storage failures are tagged "preflight", send no part count and show StorageErrorNotice
        // instead of UploadErrorNotice.
        err("feature.scan", "upload failed stage=preflight,reason=storage_query_failed,${describeJob(exportJob.value)}")
        controller.reportUploadResult(
            reportSnapshot = snapshotRef.value,
            sessionId = uploadId,
            success = false,
            result = errorCode(query),
            errorCode = toErrorDetail(query, controller.owner.getCurrentState().uploadStage),
        )
        val job = exportJob.value
        val format = paramsRef.value.format
        controller.failureReporter.report(
            handler,
            query,
            UploadFailureContext(
                normalizeTag("preflight"),
                normalizeTag(job.mediaKind.name),
                normalizeTag(format.name),
                normalizeTag(job.scanQuality.name),
                job.enhancedMode,
                !isBlankText(job.extra.text),
                null,
            ),
        )
        controller.owner.delegate.mutableState.update {
            it.copy(
                uploadStage = UploadStage.None,
                uploadProgress = 0f,
                isUploading = false,
                uploadNotice = StorageErrorNotice,
            )
        }
    } catch (noSpace: InsufficientStorageException) {
        val cause = noSpace.cause
        // Without a cause the exception counts as a blocked upload and is only warned about. With
        // a cause it is logged as an error.
        if (cause == null) {
            warn("feature.scan", "upload blocked reason=storage_space_not_enough,${describeJob(exportJob.value)}")
        } else {
            val stageInfo = (cause as? StageAwareException)?.stageInfo
            // A StageAwareException cause that has stageInfo supplies the stage name. Any other
            // cause, or a null stageInfo, falls back to noSpace.stageInfo.
            val stageName = if (stageInfo != null) stageInfo.stageName else noSpace.stageInfo.stageName
            err(
                "feature.scan",
                "upload failed stage=$stageName,reason=no_space_error,${describeJob(exportJob.value)},error=${describeThrowable(cause)}",
            )
        }
        controller.reportUploadResult(
            reportSnapshot = snapshotRef.value,
            sessionId = uploadId,
            success = false,
            result = errorCode(noSpace),
            errorCode = toErrorDetail(noSpace, controller.owner.getCurrentState().uploadStage),
        )
        val job = exportJob.value
        val format = paramsRef.value.format
        controller.failureReporter.report(
            handler,
            noSpace,
            UploadFailureContext(
                normalizeTag("preflight"),
                normalizeTag(job.mediaKind.name),
                normalizeTag(format.name),
                normalizeTag(job.scanQuality.name),
                job.enhancedMode,
                !isBlankText(job.extra.text),
                null,
            ),
        )
        controller.owner.delegate.mutableState.update {
            it.copy(
                uploadStage = UploadStage.None,
                uploadProgress = 0f,
                isUploading = false,
                uploadNotice = StorageErrorNotice,
            )
        }
    } catch (ce: CancellationException) {
        val cancellingJob = controller.offsetState
        val owner = controller.owner
        // A cancellation counts as the user's only when controller.offsetState is this run's Job.
        // Any other cancellation is rethrown below.
        if (cancellingJob === currentJob) {
            // progressState takes priority, and the live UI stage is used only when it is null.
            val stage = controller.progressState ?: owner.getCurrentState().uploadStage
            info("feature.scan", "upload cancelled reason=user ${describeJob(exportJob.value)}")
            controller.reportUploadResult(
                reportSnapshot = snapshotRef.value,
                sessionId = uploadId,
                success = false,
                result = "",
                errorCode = toCancelledDetail(stage),
            )
            val job = exportJob.value
            val format = paramsRef.value.format
            controller.failureReporter.report(
                handler,
                ce,
                UploadFailureContext(
                    normalizeTag("preflight"),
                    normalizeTag(job.mediaKind.name),
                    normalizeTag(format.name),
                    normalizeTag(job.scanQuality.name),
                    job.enhancedMode,
                    !isBlankText(job.extra.text),
                    null,
                ),
            )
            owner.submitRequest(UiAction(24))
            // Returning swallows the CancellationException, so this coroutine completes normally
            // after a user cancel.
            return
        }
        warn("feature.scan", "upload cancelled reason=external ${describeJob(exportJob.value)}")
        // Rethrowing lets outside cancellation propagate. The finally block still runs first.
        throw ce
    } catch (t: Throwable) {
        // This catch-all must stay after the CancellationException catch, or cancellations would
        // be logged and reported as unexpected failures.
        val stage = controller.getUploadPhaseName(t)
        err("feature.scan", "upload failed stage=$stage,reason=unexpected,${describeJob(exportJob.value)},error=${describeThrowable(t)}")
        controller.reportUploadResult(
            reportSnapshot = snapshotRef.value,
            sessionId = uploadId,
            success = false,
            result = errorCode(t),
            errorCode = toErrorDetail(t, controller.owner.getCurrentState().uploadStage),
        )
        val job = exportJob.value
        val modelKey = paramsRef.value
        val partCount = toCount(modelKey.partCount).takeIf { it > 0 }
        // The phase name is computed again here and used as the failure tag, in place of the fixed
        // tags used by the other branches.
        val phaseName = controller.getUploadPhaseName(t)
        controller.failureReporter.report(
            handler,
            t,
            UploadFailureContext(
                normalizeTag(phaseName),
                normalizeTag(job.mediaKind.name),
                normalizeTag(modelKey.format.name),
                normalizeTag(job.scanQuality.name),
                job.enhancedMode,
                !isBlankText(job.extra.text),
                partCount,
            ),
        )
        controller.owner.delegate.mutableState.update {
            it.copy(
                uploadStage = UploadStage.None,
                uploadProgress = 0f,
                isUploading = false,
                uploadNotice = UploadErrorNotice,
            )
        }
    } finally {
        // Runs on every exit, including the early returns and the rethrown cancellation.
        clearSessionRefs(controller, currentJob)
    }
}

/**
 * Each field is cleared only when it is identical to token, so a newer run that has already
 * replaced a field keeps it. progressState is cleared together with offsetState because the
 * cancellation branch reads both.
 */
private fun clearSessionRefs(
    controller: ScanUploadController,
    token: Job?,
) {
    if (controller.uiStateFlow === token) {
        controller.uiStateFlow = null
    }
    if (controller.offsetState === token) {
        controller.offsetState = null
        controller.progressState = null
    }
    if (controller.stateListener === token) {
        controller.stateListener = null
    }
}
