/*
 * Produces a new UploadSetupUiState from the incoming one via UploadSetupUiState.copy, using the
 * stored export job, cleanup coordinator and session snapshot. Both kinds fill in the fetch result
 * from the cleanup policy, the formatted file size of the job, the PageReducer result built from
 * the job, the event logger's config and the capture mode, and a true flag at the same position;
 * kind 1 also sets create type, file name and media type. Kind 0 resolves the fetch result with
 * FetchOptions.DEFAULT, kind 1 with the incoming state's mediaPreview.
 */
package unnamed;

public final class MediaStateReducer implements Function1 {
    public final byte kind;
    public final UploadCleanupCoordinator coordinator;
    public final ExportJob exportJob;
    public final UploadSetupSessionSnapshot session;

    /**
     * Argument order alone picks the kind: this job-first form gives kind 1, the coordinator-first
     * form below gives kind 0.
     */
    public MediaStateReducer(ExportJob exportJob, UploadCleanupCoordinator coordinator, UploadSetupSessionSnapshot session) {
        this.kind = 1;
        this.exportJob = exportJob;
        this.coordinator = coordinator;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UploadSetupSessionSnapshot session = this.session;
        UploadCleanupCoordinator coordinator = this.coordinator;
        ExportJob exportJob = this.exportJob;
        switch (kind) {
            case 0: {
                UploadSetupUiState uploadSetupUiState = (UploadSetupUiState) obj;
                TaggedHolder cleanupPolicy = coordinator.cleanupPolicy;
                CaptureType2 captureType2 = session.captureMode;
                // The trailing constant differs from kind 1's because the two kinds replace
                // different arguments; it changes together with the argument list.
                return UploadSetupUiState.copy(uploadSetupUiState, null, null, null, cleanupPolicy.resolveFetchResult(exportJob, captureType2, FetchOptions.DEFAULT), null, false, false, false, false, null, null, null, null, ValueUtils.formatFileSize(ColorScheme.fileSizeOf(exportJob)), false, false, true, PageReducer.reduce(exportJob, (Config2) coordinator.eventLogger.invoke(), captureType2), false, false, false, null, 0.0f, false, null, null, 33349623);
            }
            default: {
                CaptureType2 captureType22 = session.captureMode;
                UploadSetupUiState uploadSetupUiState2 = (UploadSetupUiState) obj;
                CreateType createType = exportJob.createType;
                String str = exportJob.fileName;
                ExportMediaType exportMediaType = exportJob.mediaType;
                // Ordinal 0 maps to Photo and 1 to Video; any other ordinal calls
                // ExhaustiveWhen.fail() and returns null.
                int i2 = exportMediaType.ordinal();
                MediaType2 mediaType;
                if (i2 != 0) {
                    if (i2 != 1) {
                        ExhaustiveWhen.fail();
                        return null;
                    }
                    mediaType = MediaType2.Video;
                } else {
                    mediaType = MediaType2.Photo;
                }
                return UploadSetupUiState.copy(uploadSetupUiState2, createType, str, mediaType, coordinator.cleanupPolicy.resolveFetchResult(exportJob, captureType22, uploadSetupUiState2.mediaPreview), null, false, false, false, false, null, null, null, null, ValueUtils.formatFileSize(ColorScheme.fileSizeOf(exportJob)), false, false, true, PageReducer.reduce(exportJob, (Config2) coordinator.eventLogger.invoke(), captureType22), false, false, false, null, 0.0f, false, null, null, 66904048);
            }
        }
    }

    public MediaStateReducer(UploadCleanupCoordinator coordinator, ExportJob exportJob, UploadSetupSessionSnapshot session) {
        this.kind = 0;
        this.coordinator = coordinator;
        this.exportJob = exportJob;
        this.session = session;
    }
}
