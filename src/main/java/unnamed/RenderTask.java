/*
 * Per-frame callback for a Filament scene. invoke takes a frame time in nanoseconds, builds an
 * update step and a render step that share two fresh FrameMetrics, and hands both to the progress
 * view to advance. Only when the frame advances does it call the current frame callback, notify
 * the subscriber and record the time as the last rendered frame; the last-frame time is recorded
 * on every call. Both steps receive lastRenderedFrame, and the render step also receives
 * lastFrame, so they see the times recorded by earlier calls.
 */
package unnamed;

import com.google.android.filament.Engine;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RenderTask implements Function {
    public final MutableState2 frameState;
    public final ProgressView progress;
    public final MutableState2 frameCallback;
    public final Subscriber subscriber;
    public final AtomicLong lastRenderedFrame;
    public final AtomicLong lastFrame;
    public final AtomicBoolean running;
    public final FrameInput input;
    public final FrameHandler handler;
    public final FrameCallbackDispatcher callbackDispatcher;
    public final MutableState2 sceneState;
    public final SceneConfig sceneConfig;
    public final MutableState2 cameraState;
    public final MutableState2 lightState;
    public final SceneNode sceneNode;
    public final Engine engine;
    public final SceneController sceneController;
    public final AtomicReference renderTarget;
    public final RenderState renderState;
    public final Viewport2 viewport;
    public final MutableState2 overlayState;
    public final SubjectTracker subjectTracker;

    public RenderTask(MutableState2 frameState, ProgressView progress, MutableState2 frameCallback, Subscriber subscriber, AtomicLong lastRenderedFrame, AtomicLong lastFrame, AtomicBoolean running, FrameInput input, FrameHandler handler, FrameCallbackDispatcher callbackDispatcher, MutableState2 sceneState,
            SceneConfig sceneConfig, MutableState2 cameraState, MutableState2 lightState, SceneNode sceneNode, Engine engine, SceneController sceneController, AtomicReference renderTarget, RenderState renderState, Viewport2 viewport, MutableState2 overlayState, SubjectTracker subjectTracker) {
        this.frameState = frameState;
        this.progress = progress;
        this.frameCallback = frameCallback;
        this.subscriber = subscriber;
        this.lastRenderedFrame = lastRenderedFrame;
        this.lastFrame = lastFrame;
        this.running = running;
        this.input = input;
        this.handler = handler;
        this.callbackDispatcher = callbackDispatcher;
        this.sceneState = sceneState;
        this.sceneConfig = sceneConfig;
        this.cameraState = cameraState;
        this.lightState = lightState;
        this.sceneNode = sceneNode;
        this.engine = engine;
        this.sceneController = sceneController;
        this.renderTarget = renderTarget;
        this.renderState = renderState;
        this.viewport = viewport;
        this.overlayState = overlayState;
        this.subjectTracker = subjectTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        Long frame = (Long) obj;
        long frameTimeNanos = frame;
        // The frame state is read once per call, so the update step works with the value that was
        // current at the start of this frame.
        FrameState state = (FrameState) this.frameState.getValue();
        // Both metrics objects are created per frame and passed to both steps, so the update and
        // render steps share them for this frame only.
        FrameMetrics metrics = new FrameMetrics();
        FrameMetrics renderMetrics = new FrameMetrics();
        FrameUpdate update = new FrameUpdate(this.running, metrics, renderMetrics, this.input, this.handler, this.callbackDispatcher, this.sceneState, this.sceneConfig, this.cameraState, this.lightState, this.sceneNode,
                this.progress, state, frameTimeNanos, this.lastRenderedFrame, this.subscriber);
        FrameRender render = new FrameRender(this.engine, this.callbackDispatcher, this.sceneController, this.renderTarget, frameTimeNanos, this.lastFrame, this.input, this.sceneState, this.sceneConfig, this.renderState,
                this.cameraState, this.lightState, this.sceneNode, this.viewport, this.overlayState, this.subjectTracker, this.lastRenderedFrame, metrics, renderMetrics);
        // advance decides from the frame time whether this frame runs; its result gates all the
        // bookkeeping below.
        boolean advanced = this.progress.advance(frameTimeNanos, update, render);
        if (advanced) {
            // The callback is read from state on each advanced frame, so replacing it takes effect
            // on the next one; a null callback is skipped.
            Function callback = (Function) this.frameCallback.getValue();
            if (callback != null) {
                callback.invoke(frame);
            }
        }
        // The subscriber is notified before lastRenderedFrame is updated, so during onFrame that
        // field still holds the previous rendered frame's time.
        if (advanced) {
            this.subscriber.onFrame(frameTimeNanos);
            this.lastRenderedFrame.set(frameTimeNanos);
        }
        // Set on every call, advanced or not, after advance has run, so the steps see the previous
        // call's time.
        this.lastFrame.set(frameTimeNanos);
        return KotlinUnit.INSTANCE;
    }
}
