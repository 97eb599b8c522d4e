/*
 * Runs one frame of scene work: it checks the engine, refreshes the display, dispatches the frame
 * with the pending entity list, and turns the start and last timestamps into a delta that drives
 * everything after. When animation is enabled it advances a 0.4-second recentring move and
 * recomputes the scene's bounds to decide whether to start another. When the scene is ready and
 * nothing is moving, it retargets placement; finally it steps any active timed transition and
 * clears it once finished. Shared state lives in the injected atomics and mutable states, which
 * are read fresh each frame.
 */
package unnamed;

import com.google.android.filament.Engine;

import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Mat4;
import dev.lorberia.kotlin.math.MatrixKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FrameUpdateTask implements Action2 {
    public final Engine engine;
    public final SettingsStore3 displayController;
    public final FrameCallbackDispatcher sceneUpdater;
    public final AtomicReference pendingEntities;
    public final long startTime;
    public final AtomicLong lastTimestamp;
    public final TouchDispatcher smoothing;
    public final MutableState2 animationEnabled;
    public final SceneConfig animationState;
    public final SceneNode scene;
    public final MutableState2 isReady;
    public final MutableState2 activeTransition;
    public final SubjectTracker placementSolver;
    public final SceneController anchorSet;
    public final MutableState2 speedFactor;
    public final Viewport2 transitionState;
    public final AtomicLong frameCounter;
    public final ExportToggle tracker;
    public final ExportToggle metrics;

    public FrameUpdateTask(Engine engine, SettingsStore3 displayController, FrameCallbackDispatcher sceneUpdater, AtomicReference pendingEntities, long startTime, AtomicLong lastTimestamp, TouchDispatcher smoothing, MutableState2 animationEnabled, SceneConfig animationState, SceneNode scene, MutableState2 isReady, MutableState2 activeTransition, SubjectTracker placementSolver, SceneController anchorSet, MutableState2 speedFactor, Viewport2 transitionState, AtomicLong frameCounter, ExportToggle tracker, ExportToggle metrics) {
        this.engine = engine;
        this.displayController = displayController;
        this.sceneUpdater = sceneUpdater;
        this.pendingEntities = pendingEntities;
        this.startTime = startTime;
        this.lastTimestamp = lastTimestamp;
        this.smoothing = smoothing;
        this.animationEnabled = animationEnabled;
        this.animationState = animationState;
        this.scene = scene;
        this.isReady = isReady;
        this.activeTransition = activeTransition;
        this.placementSolver = placementSolver;
        this.anchorSet = anchorSet;
        this.speedFactor = speedFactor;
        this.transitionState = transitionState;
        this.frameCounter = frameCounter;
        this.tracker = tracker;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke() {
        EngineResources.requireValid(this.engine);
        this.displayController.refresh();
        AtomicReference pending = this.pendingEntities;
        List entities = (List) pending.get();
        long start = this.startTime;
        // The frame is dispatched before the delta is computed, using the pending list as it
        // stands at this moment; the same reference is read again later for placement.
        this.sceneUpdater.dispatchFrame(start, entities);
        long last = this.lastTimestamp.get();
        // A last timestamp of 0 is passed as null, marking that no earlier frame was recorded.
        float delta = (float) ModelDialogKt.computeDelta(start, last == 0L ? null : Long.valueOf(last));
        this.smoothing.update(delta);
        CallbackState animationFlag = this.animationEnabled;
        boolean enabled = (Boolean) animationFlag.getValue();
        SceneConfig config = this.animationState;
        SceneNode root = this.scene;
        if (enabled) {
            TransitionParams transition = config.transition;
            Float3 next;
            // An inactive transition produces no new position, leaving the root where it is.
            if (!transition.active) {
                next = null;
            } else {
                // Negative deltas count as 0 and the total is capped at 0.4. Example: elapsed 0.35
                // plus delta 0.1 caps at 0.4, which ends the move and snaps to the target.
                float elapsed = Math.min(Math.max(delta, 0.0F) + transition.elapsed, 0.4F);
                transition.elapsed = elapsed;
                if (elapsed >= 0.4F) {
                    transition.active = false;
                    next = transition.target;
                } else {
                    // cubic ease-out from start to target over 0.4 seconds
                    Float3 from = transition.start;
                    Float3 to = transition.target;
                    // Example: elapsed 0.2 gives t 0.5, remaining 0.5 and eased 1 - 0.125 = 0.875,
                    // so each axis sits 87.5% of the way from start to target.
                    float remaining = 1.0F - CoreUtils.coerceFloatBetween(elapsed / 0.4F, 0.0F, 1.0F);
                    float eased = 1.0F - remaining * remaining * remaining;
                    float fromX = from.getX();
                    float toX = to.getX();
                    float inverse = 1.0F - eased;
                    float fromY = from.getY();
                    float y = to.getY() * eased + fromY * inverse;
                    float fromZ = from.getZ();
                    float z = to.getZ() * eased + fromZ * inverse;
                    next = new Float3(toX * eased + fromX * inverse, y, z);
                }
            }

            // updateTransform follows each position change so the transform is refreshed from the
            // new position before bounds are measured below.
            if (next != null) {
                root.position = next;
                root.updateTransform();
            }

            AnchorState checker = config.anchor;
            // A locked anchor skips bounds measurement and recentring entirely.
            if (!checker.locked) {
                Mat4 matrix = root.transformMatrix;
                // Uses the cached transform matrix when present, otherwise computes one, and
                // inverts it before collecting bounding boxes from the root.
                Mat4 inverseMatrix = MatrixKt.inverse(matrix == null ? root.computeMatrix() : matrix);
                ArrayList boxes = new ArrayList<>();
                AppUiUtils.collectBoundingBoxes(inverseMatrix, boxes, root);
                BoundsResult union = AppUiUtils.unionBounds(boxes);
                // Empty bounds mark the anchor invalid without moving anything.
                if (union.isEmpty()) {
                    checker.valid = false;
                } else {
                    float extent = Math.max(union.size().getX(), Math.max(union.size().getY(), union.size().getZ()));
                    // The largest side must be finite and above 0.001; a degenerate or infinite
                    // extent also marks the anchor invalid.
                    if (Math.abs(extent) <= Float.MAX_VALUE && !(extent <= 0.001F)) {
                        float radius = union.radius();
                        // shouldRecenter decides from the radius whether to move; record stores
                        // the radius afterwards whether or not a move happened.
                        if (checker.shouldRecenter(radius)) {
                            Float3 center = union.center.unaryMinus();
                            // The first centering always snaps; later ones animate only when
                            // animateChanges is set, and a transition whose start equals its
                            // target stays inactive.
                            if (config.animateChanges && config.hasCentered) {
                                Float3 current = root.position;
                                transition.start = current;
                                transition.target = center;
                                transition.elapsed = 0.0F;
                                transition.active = !current.equals(center);
                            } else {
                                transition.active = false;
                                root.position = center;
                                root.updateTransform();
                            }

                            // Set after either path so every recentring after the first can
                            // animate.
                            config.hasCentered = true;
                        }

                        checker.record(radius);
                    } else {
                        checker.valid = false;
                    }
                }
            }
        }

        boolean isAnimating = (Boolean) animationFlag.getValue() && config.transition.active;
        boolean ready = (Boolean) this.isReady.getValue();
        CallbackState transitionHolder = this.activeTransition;
        // Placement is held back while a recentring move runs, while a transition is active, or
        // before the scene is ready.
        if (ready && transitionHolder.getValue() == null && !isAnimating) {
            boolean animated = (Boolean) animationFlag.getValue();
            SubjectTracker tracker = this.placementSolver;
            SceneController anchors = this.anchorSet;
            CallbackState speed = this.speedFactor;
            // With animation on, placement targets the root's nodes; otherwise it targets the
            // pending entity list, both at the current speed factor.
            if (animated) {
                float speedValue = ((Number) speed.getValue()).floatValue();
                tracker.updateTarget(anchors, UnitResult2.nodesOf(root), speedValue);
            } else {
                tracker.updateTarget(anchors, (List) pending.get(), ((Number) speed.getValue()).floatValue());
            }
        }

        Transition current = (Transition) transitionHolder.getValue();
        // With no transition, the viewport bounds are cleared on every frame.
        if (current == null) {
            Viewport2 viewport = this.transitionState;
            viewport.bounds = null;
        }

        if (current != null) {
            TimedTransition timed = (TimedTransition) current;
            // A zero or negative duration, or a non-finite or negative delta, leaves the
            // transition untouched; otherwise delta is added to elapsed first. Example: elapsed
            // 0.25 plus delta 0.25 over duration 1 gives progress 0.5.
            if (!(timed.duration <= 0.0F) && Math.abs(delta) <= Float.MAX_VALUE && !(delta < 0.0F)) {
                float progress = CoreUtils.coerceFloatBetween((timed.elapsed += delta) / timed.duration, 0.0F, 1.0F);
                float scale;
                if (!(progress >= 1.0F) && Math.abs(0.0F) <= Float.MAX_VALUE && !(0.0F <= 0.0F)
                        && Math.abs(0.0F) <= Float.MAX_VALUE && !(0.0F <= 0.0F)) {
                    float eased;
                    if (Math.abs(progress) <= Float.MAX_VALUE) {
                        // cubic ease-in-out
                        float clamped = CoreUtils.coerceFloatBetween(progress, 0.0F, 1.0F);
                        if (clamped < 0.5F) {
                            eased = 4.0F * clamped * clamped * clamped;
                        } else {
                            float mirrored = clamped * -2.0F + 2.0F;
                            eased = 1.0F - mirrored * mirrored * mirrored / 2.0F;
                        }
                    } else {
                        eased = 1.0F;
                    }

                    scale = (float) Math.exp((float) Math.log(0.0F / 0.0F) * eased) * 0.0F;
                    if (!(Math.abs(scale) <= Float.MAX_VALUE) || !(scale > 0.0F)) {
                        scale = 0.0F;
                    }
                } else {
                    scale = 0.0F;
                }

                timed.applyFraction(scale);
                // Zeroing the duration makes later frames skip the block above, so a completed
                // transition is not stepped again.
                if (progress >= 1.0F) {
                    timed.duration = 0.0F;
                }
            }

            // A finished transition is dropped, so placement updates resume on the next frame.
            if (timed.finished) {
                transitionHolder.setValue(null);
            }
        }

        return KotlinUnit.INSTANCE;
    }
}
