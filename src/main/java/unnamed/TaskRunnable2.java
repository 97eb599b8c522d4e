/*
 * Carries one int and one object, and on run applies the int to the object in a way picked by tag.
 * The cases are running a task at a thread priority, feeding an IntConsumer, an audio focus
 * listener or a value callback, forwarding to a playback controller or a capture request, queueing
 * a codec input frame index, or recording a video source state change. The payload's type must
 * match its tag, or run fails with ClassCastException.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.function.IntConsumer;

public final class TaskRunnable2 implements Runnable {
    public final byte tag;
    public final int argument;
    public final Object payload;

    public TaskRunnable2(byte tag, int argument, Object payload) {
        this.tag = tag;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Tag 0 form: run sets the priority, then runs task on the same thread.
     */
    public TaskRunnable2(int argument, Runnable task) {
        super();
        this.tag = 0;
        this.argument = argument;
        this.payload = task;
    }

    @Override
    public final void run() {
        switch(this.tag) {
            case 0: {
                Runnable task = (Runnable) this.payload;
                int priority = this.argument;
                // Process.setThreadPriority changes the calling thread, and the priority is not
                // restored after the task, so it stays in place for whatever runs next on that
                // thread.
                android.os.Process.setThreadPriority(priority);
                task.run();
                break;
            }
            case 1: {
                IntConsumer accept = (IntConsumer) this.payload;
                accept.accept(this.argument);
                break;
            }
            case 2: {
                Object audioManager = this.payload;
                AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = ((AudioFocusDispatcher)audioManager).listener;
                int focusChanged = this.argument;
                audioFocusChangeListener.onAudioFocusChange(focusChanged);
                break;
            }
            case 3: {
                PlayerHolder player = ((AudioSessionCallback) this.payload).player;
                String defaultTag = PlayerUtil.DEFAULT_TAG;
                PlaybackController controller = player.internal.controller;
                ValueEvent event = new ValueEvent(this.argument);
                // Must run on the controller's own looper
                InternalUtils.checkStateFlag(Looper.myLooper() == ((HandlerHolder) controller.handlerHolder).handler.getLooper());
                // The pending operation count goes up before the task is queued, and then the
                // value is applied directly to the controller.
                controller.pendingOperations++;
                controller.enqueue(new PlaybackTask(controller, event, (byte) 10));
                Integer lastValue = (Integer) controller.lastValue;
                controller.applyValue(this.argument);
                break;
            }
            case 4: {
                OnValueCallback callback = (OnValueCallback) this.payload;
                callback.onValue(this.argument);
                break;
            }
            case 5: {
                CaptureRequest request = (CaptureRequest) ((AppSessionManager) ((SessionHolder)this.payload).manager).captureRequest;
                // The capture request may be absent, in which case the value is dropped.
                if (request != null) {
                    request.onCapture(this.argument);
                }

                break;
            }
            case 6: {
                Object input = this.payload;
                int receivedFrameIndex = this.argument;
                // Frames that arrive after a codec reset are only logged, and their index is
                // discarded.
                if (((FrameInput)input).codecReset) {
                    CameraLog.warn(((FrameInput)input).codec.tag, "Receives input frame after codec is reset.");
                } else {
                    CodecState codecState = ((FrameInput)input).codec;
                    int isReady = ErrorLogBuilder.stateOf(codecState.state);
                    // States mapped to 0, 7 and 8 drop the index silently; 1 to 6 queue it and
                    // drain at once; any other mapping fails with the state's description.
                    switch (isReady) {
                        case 0: case 7: case 8: {
                            break;
                        }
                        case 1: case 2: case 3: case 4: case 5: case 6: {
                            codecState.pendingIndices.offer(receivedFrameIndex);
                            codecState.drain();
                            break;
                        }
                        default: {
                            Preconditions.fail("Unknown state: ".concat(StateNames.describe(codecState.state)));
                        }
                    }
                }

                break;
            }
            default: {
                VideoRecorder recorder = (VideoRecorder) this.payload;
                int videoSourceState = this.argument;
                // The new state is stored before the comparison, so a repeat of the same state is
                // only logged and changes nothing else.
                int oldState = recorder.videoSourceState;
                recorder.videoSourceState = videoSourceState;
                if (oldState != videoSourceState) {
                    CameraLog.debug("Recorder", "Video source has transitioned to state: ".concat(MessageFormatter.describeState(videoSourceState)));
                    if (videoSourceState == 3) {
                        // Without an active recording, a pending capture is marked done once, its
                        // timeout is cancelled without interrupting, the capture is cleared, and
                        // onSourceReady(false) runs. With an active recording, a source restart is
                        // flagged and the recording is finalized through the stop callback if one
                        // exists.
                        if (recorder.activeRecording == null) {
                            PendingCapture capture = recorder.pendingCapture;
                            if (capture != null) {
                                if (!capture.done) {
                                    capture.done = true;
                                    Future future = capture.timeoutFuture;
                                    if (future != null) {
                                        future.cancel(false);
                                        capture.timeoutFuture = null;
                                    }
                                }

                                recorder.pendingCapture = null;
                            }

                            recorder.onSourceReady(false);
                        } else {
                            recorder.sourceRestartPending = true;
                            StopCallback container = recorder.stopCallback;
                            if (container != null) {
                                recorder.finalizeRecording(container, 4, null);
                            }
                        }
                    } else if (videoSourceState == 2) {
                        Future future = recorder.sourceTimeoutFuture;
                        // Future.cancel returns false when the timeout has already run or been
                        // cancelled, so the encoder is released only when this call stopped the
                        // timeout.
                        if (future != null && future.cancel(false)) {
                            CodecState vc = recorder.videoEncoder;
                            if (vc != null) {
                                VideoRecorder.release(vc);
                            }
                        }
                    }

                    break;
                }

                CameraLog.debug("Recorder", "Video source transitions to the same state: ".concat(MessageFormatter.describeState(videoSourceState)));

                break;
            }
        }
    }
}
