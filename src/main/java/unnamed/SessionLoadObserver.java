/*
 * Coroutine exception handler for one upload-session load, registered under JobKey.INSTANCE. It
 * acts only on a non-cancellation failure, and only while the coordinator still holds this
 * observer's session key. It then logs the error and reports an upload failure unless a
 * cancellation appears in the cause chain. Finally it clears the active session tracker if its
 * generation matches, and resets the scan UI state's upload fields through a compare-and-set loop.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class SessionLoadObserver extends AbstractContextElement implements ThrowableHandler {
    public final CreateType createType;
    public final UploadCleanupCoordinator session;
    public final UploadSetupLoadKey sessionKey;

    public SessionLoadObserver(UploadCleanupCoordinator sessionSetup, UploadSetupLoadKey sessionKey, CreateType createType) {
        super(JobKey.INSTANCE);
        this.session = sessionSetup;
        this.sessionKey = sessionKey;
        this.createType = createType;
    }

    @Override // unnamed.ThrowableHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (exception instanceof CancellationException) {
            return;
        }
        UploadCleanupCoordinator uploadCleanupCoordinator = this.session;
        // Guards against stale loads: if a later load has replaced sessionHolder, this failure is
        // ignored entirely.
        if (Objects2.areEqual(uploadCleanupCoordinator.sessionHolder, this.sessionKey)) {
            String describeThrowable = SharedHelpers.describeThrowable(exception);
            CreateType createType = this.createType;
            Logger2.log(Log.ERROR, "feature.scan", "upload session load failed reason=unexpected,createType=" + createType + ",error=" + describeThrowable);
            UploadSetupSession uploadSetupSession = uploadCleanupCoordinator.uploadSettings;
            // These calls act only as null checks: each throws NullPointerException on null before
            // anything is reported.
            exception.getClass();
            createType.getClass();
            IntRange intRange = StringKeys.RANGE;
            // Report only when no cancellation is found anywhere in the cause chain
            Throwable th = exception;
            // The top-level exception was already checked above, so the loop in effect inspects
            // its causes. Reaching a null cause means none of them was a cancellation.
            while (true) {
                if (th == null) {
                    uploadSetupSession.reportUploadFailure(exception,
                            new UploadFailure(FailureStage.SessionLoad, "unexpected_exception", "session_load", null, null, null, 56),
                            new AnalyticsPayload("session_load", "none", "none", StringKeys.toKey(createType.name()), null, null, null),
                            null);
                    break;
                }
                if (th instanceof CancellationException) {
                    break;
                }
                th = th.getCause();
            }
            PurchaseContinuation purchaseContinuation = uploadCleanupCoordinator.activeSessionTracker;
            long j = this.sessionKey.generation;
            long j2 = purchaseContinuation.generation;
            // Clears the tracked session only when its generation matches this load's, so a newer
            // session started in the meantime is left in place.
            if (j2 == j) {
                purchaseContinuation.current = null;
            }
            BaseViewModel viewModel = (ScanViewModel) uploadCleanupCoordinator.stateStore.value;
            int stable = ScanViewModel.stable;
            StateCell stateCell = viewModel.state;
            Object current;
            ScanUiState uiState;
            // Retries until compareAndSet succeeds, so an update made by another writer between
            // the read and the write is not overwritten. Each attempt derives the new state from
            // the value just read, with the upload phase set to None.
            do {
                current = stateCell.getValue();
                uiState = (ScanUiState) current;
            } while (!stateCell.compareAndSet(current,
                    ScanUiState.copy$default(uiState, null, null, null, null, null, false, false, false, false, null, null, null, null,
                    null, false, false, false, UploadPhase.None, false, false, false, null, 0.0F, false, null, null,
                    33325055)));
        }
    }
}
