/*
 * Starts one video recording to a file on a VideoRecorder and exposes its progress and completion.
 * The constructor builds a file output config and a kind 1 TaggedConsumer callback. It then
 * registers a pending request under the recorder's lock, or finds a recording already under way,
 * or catches a preparation error. The callback then updates progress and completes the listener on
 * the main executor. stop closes the recording handle at most once.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoRecording {
    /**
     * Mutable progress that starts at 0 ms and not started; the recorder callback replaces it, and
     * progressFlow is a read-only view of it.
     */
    public final StateHolder progress;
    public final ReadOnlyState progressFlow;
    public final Listener completion;
    public boolean stopped;
    public final RecordingHandle recording;

    public VideoRecording(Context context, VideoRecorder videoCapture, File file, long loopDuration) {
        context.getClass();
        file.getClass();
        this.progress = AppUtils.toNullableValue(new VideoRecordingProgress(0L, false));
        this.progressFlow = FlowUtils.readOnly(this.progress);
        this.completion = new Listener();
        // A negative loop duration is rejected before the recorder is touched.
        CameraCoroutineHelper.checkArgument("The specified duration limit can't be negative.", loopDuration >= 0);
        if (!"".isEmpty()) {
            Failures.throwIllegalState("Missing required properties:".concat(""));
            throw null;
        }
        // The file and loop duration are carried as FileOutputData, with 0L as its first value.
        FileOutputConfig outputConfig = new FileOutputConfig(new FileOutputData(0L, loopDuration, file));
        Context appContext = ContextUtils.applicationContext(context);
        appContext.getClass();
        Executor mainExecutor = Logger3.mainExecutor(context);
        mainExecutor.getClass();
        // Kind 1 sends recorder events to this object's progress and completion and checks the
        // output file at finalize.
        TaggedConsumer callback = new TaggedConsumer(this, file, (byte) 1);
        long recordingId;
        int errorCode = 0;
        IOException error = null;
        RecordingRequest activeRecording = null;
        synchronized (videoCapture.lock) {
            // An id is taken and the counter advanced before the state is checked, so even a
            // rejected or failed start uses up an id.
            recordingId = videoCapture.lastRecordingId + 1;
            videoCapture.lastRecordingId = recordingId;
            // The state ordinal picks the branch: 0, 3, 6, 7 and 8 accept a new request, 1 and 2
            // mean a request is pending, and 4 and 5 mean a recording is active.
            switch (videoCapture.state.ordinal()) {
                case 0:
                case 3:
                case 6:
                case 7:
                case 8:
                    RecorderState state = videoCapture.state;
                    RecorderState idling = RecorderState.IDLING;
                    if (state == idling) {
                        // An idle recorder must have no active and no pending recording.
                        CameraCoroutineHelper.checkState("Expected recorder to be idle but a recording is either pending or in progress.", videoCapture.activeRecording == null && videoCapture.pendingRecording == null);
                    }
                    try {
                        // keeps the IOException handler below legal for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        RecordingRequest request = new RecordingRequest(outputConfig, mainExecutor, callback, recordingId);
                        // The request is marked non-persistent and then prepared with the recorder
                        // settings, which can throw IOException.
                        request.persistent.set(false);
                        request.prepare(appContext, videoCapture.settings);
                        videoCapture.pendingRecording = request;
                        RecorderState pending = RecorderState.PENDING_RECORDING;
                        RecorderState current = videoCapture.state;
                        // Every accepting path sets PENDING_RECORDING; leaving IDLING also queues
                        // RecorderTask kind 0, leaving ERROR queues kind 1, and other states only
                        // change state.
                        if (current != idling) {
                            if (current != RecorderState.ERROR) {
                                videoCapture.setState(pending);
                            } else {
                                videoCapture.setState(pending);
                                videoCapture.executor.execute(new RecorderTask(videoCapture, (byte) 1));
                            }
                        } else {
                            videoCapture.setState(pending);
                            videoCapture.executor.execute(new RecorderTask(videoCapture, (byte) 0));
                        }
                    } catch (IOException e) {
                        // A preparation failure is only recorded here and handled after the lock
                        // is released.
                        errorCode = 5;
                        error = e;
                    }
                    break;
                case 1:
                case 2:
                    // A pending request must exist in these states, and a null one throws at this
                    // point.
                    activeRecording = videoCapture.pendingRecording;
                    activeRecording.getClass();
                    break;
                case 4:
                case 5:
                    activeRecording = videoCapture.activeRecording;
                    break;
                default:
                    break;
            }
        }
        if (activeRecording != null) {
            // This exception is raised only after the synchronized block has ended, when the state
            // check found an existing recording.
            Failures.throwIllegalState("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
            throw null;
        } else {
            if (errorCode != 0) {
                CameraLog.warn("Recorder", "Recording was started when the Recorder had encountered error " + error);
                // Failure is reported through a new request built with the same id and callback,
                // so the listener still receives the failure.
                RecordingRequest failedRequest = new RecordingRequest(outputConfig, mainExecutor, callback, recordingId);
                failedRequest.persistent.set(false);
                videoCapture.failRecording(failedRequest, errorCode, error);
                // The handle is built with a true flag on the failure path and a false flag on the
                // normal path.
                this.recording = new RecordingHandle(videoCapture, recordingId, outputConfig, true);
                return;
            }
            this.recording = new RecordingHandle(videoCapture, recordingId, outputConfig, false);
        }
    }

    public final void stop() {
        // Does nothing after a first stop or once the completion listener reports it is completed,
        // so the handle is closed at most once.
        if (this.stopped || this.completion.isCompleted()) {
            return;
        }
        this.stopped = true;
        this.recording.close();
    }
}
