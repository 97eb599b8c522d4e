/*
 * One TaskCallback class whose kind byte chooses among several camera and recording tasks, with
 * first and second holding that task's captured objects. Kind 0 releases a surface and its
 * texture. Kind 1 turns recorder events into progress updates and final results for a
 * VideoRecording. Kinds 2 and 3 detach an output surface from a GL renderer. Any other kind
 * records the first source error on a VideoRecorder.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.io.File;

public final class TaggedConsumer implements TaskCallback {
    /**
     * Fixes at construction how first, second and the accepted item are cast, so all three must
     * match the types used by that kind's branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedConsumer(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.TaskCallback
    public final void accept(Object item) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Surface surface = (Surface) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                SurfaceResult surfaceResult = (SurfaceResult) item;
                // Releases the Surface before the SurfaceTexture it was made from.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                VideoRecording recording = (VideoRecording) first;
                Listener listener = recording.completion;
                StateHolder progress = recording.progress;
                File file = (File) second;
                RecordEvent event = (RecordEvent) item;
                event.getClass();
                // The event duration is in nanoseconds and is turned into whole milliseconds, so
                // 2,500,000,000 ns becomes 2500 ms.
                long millis = event.stats.durationNanos / 1000000;
                if (event instanceof StartEvent) {
                    VideoRecordingProgress videoRecordingProgress = new VideoRecordingProgress(millis, true);
                    progress.getClass();
                    progress.update(null, videoRecordingProgress);
                    return;
                } else if (event instanceof StatusEvent) {
                    // Status events keep whether recording has started and refresh only the
                    // elapsed time.
                    boolean started = ((VideoRecordingProgress) progress.getValue()).hasStarted;
                    progress.update(null, new VideoRecordingProgress(millis, started));
                    return;
                } else if (event instanceof FinalizeEvent) {
                    FinalizeEvent finalizeEvent = (FinalizeEvent) event;
                    int errorCode = finalizeEvent.error;
                    // Counts as success only when the error code is 0, 9 or 4 and the recording
                    // produced something: a positive duration and an existing, non-empty regular
                    // file. For example, code 4 with 0 ms still counts as failure.
                    if ((errorCode == 0 || errorCode == 9 || errorCode == 4) && millis > 0 && file.isFile() && file.length() > 0) {
                        listener.onResult(new RecordingSuccess(file, millis));
                        return;
                    } else {
                        // The failure's flag is true only for error code 3, and the raw code and
                        // cause go with it.
                        listener.onError(new RecordingFailure(errorCode == 3, errorCode, finalizeEvent.cause));
                        return;
                    }
                } else {
                    // Event types other than these three are ignored.
                    return;
                }
            case 2:
                OutputSurfaceProcessor processor = (OutputSurfaceProcessor) first;
                OutputEvent outputEvent = (OutputEvent) item;
                ((OutputHandle) second).close();
                // The handle is closed whether or not it was mapped; the renderer is touched only
                // when a surface was actually registered for it.
                Surface outputSurface = (Surface) processor.outputSurfaces.remove((OutputHandle) second);
                if (outputSurface != null) {
                    GlRenderer renderer = processor.renderer;
                    // Before the renderer is changed, these checks require that it is initialized
                    // and that the call is on its GL thread.
                    GlPreconditions.checkInitialized(renderer.initialized, true);
                    GlPreconditions.checkGlThread(renderer.glThread);
                    renderer.removeOutputSurface(outputSurface, true);
                    return;
                }
                return;
            case 3:
                // Same steps as kind 2, applied to an EffectSurfaceProcessor.
                EffectSurfaceProcessor effectProcessor = (EffectSurfaceProcessor) first;
                OutputEvent effectEvent = (OutputEvent) item;
                ((OutputHandle) second).close();
                Surface effectSurface = (Surface) effectProcessor.outputSurfaces.remove((OutputHandle) second);
                if (effectSurface != null) {
                    GlRenderer effectRenderer = effectProcessor.renderer;
                    GlPreconditions.checkInitialized(effectRenderer.initialized, true);
                    GlPreconditions.checkGlThread(effectRenderer.glThread);
                    effectRenderer.removeOutputSurface(effectSurface, true);
                    return;
                }
                return;
            default:
                VideoRecorder recorder = (VideoRecorder) first;
                CallbackCompleter completer = (CallbackCompleter) second;
                Throwable error = (Throwable) item;
                // Only the first error counts; once sourceError is set, later errors skip the
                // status change, the reset and the completion.
                if (recorder.sourceError == null) {
                    if (error instanceof WrappedException2) {
                        // A WrappedException2 sets status 5, and any other throwable sets status
                        // 6.
                        recorder.updateStatus(5);
                    } else {
                        recorder.updateStatus(6);
                    }
                    recorder.sourceError = error;
                    // The error is stored before the reset, and the completer finishes last with a
                    // null value.
                    recorder.reset(true);
                    completer.set(null);
                    return;
                }
                return;
        }
    }
}
