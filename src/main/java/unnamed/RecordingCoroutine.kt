package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs one video capture: creates a capture session, records into its directory,
 * finalizes the result and publishes the outcome to the capture state.
 *
 * @param controller Owner of the recorder, the session store and the capture state.
 * @param name Passed to the session creation.
 * @param startTime Passed to the recorder; also the upper bound of the reported elapsed time.
 * @param settings Passed to the finalization step.
 */
class RecordingCoroutine(
    private val controller: SourceHolder,
    private val name: String,
    private val startTime: Long,
    private val settings: CreateType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = controller.sessions
        val owner = controller.owner
        var session: ActionHandler? = null
        // Set once the session has been handed to the controller; it is then neither released nor reset
        var handedOff = false
        try {
            session = withContext(Dispatchers.IO, SinkTask(sessions, name, null, 26))
            // A stop or dispose during session creation ends here; the finally block then releases
            // the session and resets the recording state.
            if (controller.stopRequested || controller.disposed) {
                return
            }
            val file = File(session!!.directory, "capture.mp4")
            val recorder = controller.recorder.record(file, startTime)
            controller.activeRecorder = recorder
            // A stop can arrive before activeRecorder is set, so the recorder is stopped here. The
            // worker still runs to collect whatever was captured.
            if (controller.stopRequested || controller.disposed) {
                recorder.stop()
            }
            val result = coroutineScope(RecordingCoroutineWorker(recorder, controller, startTime, null))
            controller.activeRecorder = null
            val finalizingFlow = (owner.viewModel as CaptureViewModel).state
            // Compare-and-set retry loop: a concurrent state update makes the write fail, and it
            // is recomputed from the fresh value.
            while (true) {
                val value = finalizingFlow.value
                val current = value as CaptureState
                if (finalizingFlow.compareAndSet(
                        value,
                        current.copy(
                            recording = current.recording.copy(
                                phase = RecordingPhase.Finalizing,
                                elapsedMs = result.durationMs.coerceIn(0L, startTime),
                            ),
                        ),
                    )
                ) break
            }
            // Disposal during recording skips finalizing and publishing. The finally block still
            // releases the session.
            if (controller.disposed) {
                return
            }
            // Captures under 3000 ms are discarded. Only the alert is set here; the finally block
            // releases the session and resets the recording state without clearing the alert.
            if (result.durationMs < 3000L) {
                val shortFlow = (owner.viewModel as CaptureViewModel).state
                while (true) {
                    val value = shortFlow.value
                    if (shortFlow.compareAndSet(value, (value as CaptureState).copy(alert = ShortCaptureAlert))) break
                }
                return
            }
            withContext(Dispatchers.IO, FinalizeCaptureTask(result, session, sessions, settings, null, 7))
            if (controller.disposed) {
                return
            }
            // Set before publishing so the finally block leaves the session to the controller
            // instead of releasing it.
            handedOff = true
            controller.completedSession = session
            val readyFlow = (owner.viewModel as CaptureViewModel).state
            while (true) {
                val value = readyFlow.value
                val current = value as CaptureState
                if (readyFlow.compareAndSet(
                        value,
                        current.copy(recording = current.recording.copy(phase = RecordingPhase.Ready)),
                    )
                ) break
            }
            controller.onSessionReady()
        } catch (e: Exception) {
            Logger2.log(6, "feature.scan", "video capture failed:error=" + SharedHelpers.describeThrowable(e))
            val recordingException = e as? RecordingException
            // Errors flagged by the exception itself are always shown; others only if the filter accepts them
            var keep = true
            // Report only when the exception has alwaysReport set or errorFilter accepts it.
            if (recordingException == null || !recordingException.alwaysReport) {
                if (!(controller.errorFilter.invoke(e) as Boolean)) {
                    keep = false
                }
            }
            // A disposed controller gets no alert. The finally block still resets the recording
            // state.
            if (!controller.disposed && keep) {
                val failedFlow = (owner.viewModel as CaptureViewModel).state
                while (true) {
                    val value = failedFlow.value
                    if (failedFlow.compareAndSet(value, (value as CaptureState).copy(alert = CaptureFailedAlert))) break
                }
            }
        } finally {
            // Cleared on every exit path, including failures before the worker returns.
            controller.activeRecorder = null
            if (!handedOff) {
                if (session != null) {
                    sessions.release(session)
                }
                val resetFlow = (owner.viewModel as CaptureViewModel).state
                while (true) {
                    val value = resetFlow.value
                    if (resetFlow.compareAndSet(value, resetState(value as CaptureState))) break
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun resetState(state: CaptureState): CaptureState {
            return state.copy(recording = RecordingState())
        }
    }
}
