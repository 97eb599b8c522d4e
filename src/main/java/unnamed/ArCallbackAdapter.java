/*
 * Packs many one-argument callbacks into one function object, with a kind byte that picks the
 * behaviour in invoke. Most kinds cast the argument and forward it to the receiver. Others edit
 * capture screen state by retrying a copy until state.l accepts it, or track the AR session, its
 * lifecycle and its render surface. One runs the per-frame path: it samples camera poses, picks
 * keyframes by movement relative to median point-cloud depth, and serves pending camera captures.
 * The capture session's keyframeRef object is the lock held around lastPose, the pending keyframe,
 * the best frame and the pending frame on these paths.
 */
package unnamed;

import android.media.Image;
import android.os.Looper;

import com.google.ar.core.Frame;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.NotYetAvailableException;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared function reference whose behaviour is selected by {@link #$ref}.
 */
public final class ArCallbackAdapter extends nm3 implements ml3 {
    /**
     * Fixed at construction and selects the branch invoke runs; 29, and any other value without
     * its own case, falls to the default logging branch.
     */
    public final byte $ref;

    /**
     * Always reports arity 1. Kind 29 gets ScanFeature.logDebug as owner and name, and every other
     * kind gets CaptureViewModel.saveSessionAndExit with its continuation signature. $ref is
     * stored only after the superclass call.
     */
    public ArCallbackAdapter(Object receiver, byte kind) {
        super(1, receiver, kind == 29 ? ScanFeature.class : CaptureViewModel.class,
                kind == 29 ? "logDebug" : "saveSessionAndExit",
                kind == 29 ? "logDebug(Ljava/lang/String;)V"
                        : "saveSessionAndExit(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        $ref = kind;
    }

    /**
     * Runs for kind 23. It compares by identity under the keyframeRef lock, so only the request
     * passed in is cleared. If the frame callback has already replaced pendingKeyframe with a
     * newer request, that one stays in place.
     */
    private final Object clearPendingKeyframe(Object arg) {
        KeyframeRequest request = (KeyframeRequest) arg;
        ArSessionManager manager = (ArSessionManager) this.receiver;
        ScanCaptureSession captureSession = manager.captureSession;
        synchronized (captureSession.keyframeRef) {
            if (captureSession.pendingKeyframe == request) {
                captureSession.pendingKeyframe = null;
            }
        }
        return i0a.a;
    }

    /**
     * Each branch casts arg and this.receiver to the types its kind expects, so pairing a kind
     * with the wrong receiver or argument throws ClassCastException. Branches with nothing to
     * return give i0a.a, and the suspending kinds hand back COROUTINE_SUSPENDED unchanged.
     */
    @Override
    public final Object invoke(Object arg) {
        Object result = null;
        switch (this.$ref) {
            // Kinds 0, 2, 3, 4, 5, 26, 27 and 28 only pass the cast argument to one method on the
            // receiver; kinds 3 and 4 run the same code.
            case 0:
                {
                    g5 event = (g5) arg;
                    ((t5) this.receiver).e(event);
                    return i0a.a;
                }
            case 1:
                {
                    // Kind 1: true calls i1 on the node. False, when q is non-null, passes a k6
                    // tagged 0 to w84.L for every value held in E, plus one tagged 1 for G if it
                    // is set. Then, whether or not q was null, it calls a on E, nulls G and calls
                    // j1.
                    boolean value = (Boolean) arg;
                    m6 node = (m6) this.receiver;
                    ii6 pressInteractions = node.E;
                    if (value) {
                        node.i1();
                    } else {
                        if (node.q != null) {
                            Object[] values = pressInteractions.c;
                            long[] metadata = pressInteractions.a;
                            // Groups are indexed 0 to length-2, so an array of fewer than two
                            // words skips the walk entirely.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                // Walks the occupied slots of the hash map, eight control bytes per word
                                while (true) {
                                    long word = metadata[group];
                                    // A byte passes the mask test only when its top bit is set and
                                    // its lowest bit is clear. The right-hand constant is the same
                                    // mask written in signed decimal, so a group is skipped only
                                    // when none of its eight bytes has a clear top bit.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Earlier groups read 8 slots and the last group reads 7.
                                        // For lastIndex 2, group 0 gives ~(-2) = 1, which shifts
                                        // to 0, giving 8. Group 2 gives ~0 = -1, which shifts to
                                        // 1, giving 7.
                                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A low byte below 128 marks a filled slot, and its
                                            // value sits at index group*8+slot; group 1, slot 3
                                            // reads values[11].
                                            if ((word & 0xffL) < 128L) {
                                                rb7 interaction = (rb7) values[(group << 3) + slot];
                                                w84.L(node.L0(), null, null, new k6(node, interaction, null, (byte) 0),
                                                        3);
                                            }
                                            // Moves the next slot's byte into the low eight bits;
                                            // the sign of the shift does not matter because only
                                            // the low byte is tested.
                                            word >>= 8;
                                        }
                                        // Fewer than eight slots means the last group was just
                                        // read, so the walk ends here.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    // Also ends the walk when the last group was skipped by the
                                    // mask test.
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // G is read after the walk over E and nulled only later, so it gets
                            // its own k6 tagged 1 once per call.
                            rb7 pending = node.G;
                            if (pending != null) {
                                w84.L(node.L0(), null, null, new k6(node, pending, null, (byte) 1), 3);
                            }
                        }
                        pressInteractions.a();
                        node.G = null;
                        node.j1();
                    }
                    return i0a.a;
                }
            case 2:
                {
                    ob event = (ob) arg;
                    ((yb) this.receiver).e(event);
                    return i0a.a;
                }
            case 3:
                {
                    w31 event = (w31) arg;
                    ((um) this.receiver).d(event);
                    return i0a.a;
                }
            case 4:
                {
                    w31 event = (w31) arg;
                    ((um) this.receiver).d(event);
                    return i0a.a;
                }
            case 5:
                {
                    n90 event = (n90) arg;
                    ((q90) this.receiver).e(event);
                    return i0a.a;
                }
            case 6:
                {
                    // Kind 6: after onUserAction, a draft with photos opens a review in Grid mode
                    // at the last photo, index size-1, so three photos give index 2. With no
                    // photos the state comes back unchanged.
                    CaptureScreenState state = (CaptureScreenState) arg;
                    ReviewInteractions interactions = (ReviewInteractions) this.receiver;
                    interactions.onUserAction();
                    List photos = state.draft.photos;
                    return !photos.isEmpty()
                            ? CaptureScreenState.copy(state, null, null, null, null, null, false, false, null, false, null,
                            null, null, null, null, null,
                            new PhotoReview(photos, photos.size() - 1, ReviewMode.Grid, rw2.a, false), false, false,
                            0L, 475135) : state;
                }
            case 7:
                {
                    // Kind 7 switches the review mode by ordinal: 0 becomes Selection, 1 becomes
                    // Grid, and 2 returns the state as it is. Nothing changes when there is no
                    // review, the review is closing, or a dialog is open.
                    CaptureScreenState state = (CaptureScreenState) arg;
                    ReviewInteractions interactions = (ReviewInteractions) this.receiver;
                    interactions.onUserAction();
                    PhotoReview review = state.review;
                    if (review != null && !review.closing && state.dialog == null) {
                        int ordinal = review.mode.ordinal();
                        ReviewMode mode;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    return state;
                                }
                                ko1.a();
                                return result;
                            }
                            mode = ReviewMode.Grid;
                        } else {
                            mode = ReviewMode.Selection;
                        }
                        return CaptureScreenState.copy(state, null, null, null, null, null, false, false, null, false,
                                null, null, null, null, null, null,
                                PhotoReview.copy(review, null, 0, mode, rw2.a, false, 19), false, false, 0L, 491519);
                    }
                    result = state;
                    return result;
                }
            case 8:
                {
                    ScanAction action = (ScanAction) arg;
                    ((ScanViewModel) this.receiver).onAction(action);
                    return i0a.a;
                }
            case 9:
                {
                    // Kind 9 acts only if the given surface is still the host's current one, so an
                    // older surface cannot reach a newer one's host state. The z21 built from the
                    // host runs at once when ci1.q matches the current looper with the main
                    // looper; otherwise it is posted through the host's handler.
                    ArSurface surface = (ArSurface) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    ArRenderHost host = manager.renderHost;
                    if (host.surface == surface) {
                        z21 detach = new z21(host, (byte) 1);
                        if (ci1.q(Looper.myLooper(), Looper.getMainLooper())) {
                            detach.invoke();
                        } else {
                            host.handler.post(new f0(detach, (byte) 7));
                        }
                    }
                    return i0a.a;
                }
            case 10:
                {
                    // Kind 10: the session always leaves the sessions collection, but
                    // onSessionLost runs only when it was the current session.
                    Session session = (Session) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    manager.sessions.remove(session);
                    if (manager.session == session) {
                        manager.session = null;
                        manager.captureSession.onSessionLost();
                    }
                    return i0a.a;
                }
            case 11:
                {
                    // Kind 11: b is called on the previous lifecycle before a on the new one.
                    // updateState runs only after the field holds the new lifecycle.
                    ep4 lifecycle = (ep4) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    f60 observer = manager.lifecycleObserver;
                    ep4 previous = manager.lifecycle;
                    if (previous != null) {
                        previous.b(observer);
                    }
                    manager.lifecycle = lifecycle;
                    lifecycle.a(observer);
                    manager.updateState();
                    return i0a.a;
                }
            case 12:
                {
                    // Kind 12 ignores a lifecycle other than the current one. Otherwise it calls b
                    // with the observer, drops the reference and clears lifecycleActive, all
                    // before updateState.
                    ep4 lifecycle = (ep4) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    if (manager.lifecycle == lifecycle) {
                        lifecycle.b(manager.lifecycleObserver);
                        manager.lifecycle = null;
                        manager.lifecycleActive = false;
                        manager.updateState();
                    }
                    return i0a.a;
                }
            case 13:
                {
                    // Kind 13 stores the flag first so that updateState sees the new value.
                    boolean active = (Boolean) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    manager.lifecycleActive = active;
                    manager.updateState();
                    return i0a.a;
                }
            case 14:
                {
                    // Kind 14 handles a failed session. It drops the session, deactivates and
                    // stops capture, then retries state.l, each time with a copy of the value just
                    // read that carries the reason, until the call returns true.
                    String reason = (String) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    manager.session = null;
                    ScanCaptureSession captureSession = manager.captureSession;
                    captureSession.setActive(false);
                    captureSession.stop(true);
                    gv8 state = captureSession.state;
                    Object value;
                    while (!state.l(value = state.getValue(),
                            ScanSessionState.copy((ScanSessionState) value, false, false, false, false, reason, 3))) {}
                    // Logs at level 6 only whether a reason was given, false when reason is null
                    // or uy8.K holds for it, so the text itself is not part of the message.
                    AppLog.log(6, "feature.scan",
                            "AR session failed:reasonProvided=" + !(reason == null || uy8.K(reason)));
                    return i0a.a;
                }
            case 15:
                {
                    // Kind 15 runs for each AR frame. It records frame timing, samples the camera
                    // pose with a median depth for keyframe selection, and hands any pending
                    // capture a camera image.
                    Frame frame = (Frame) arg;
                    ArSessionManager manager = (ArSessionManager) this.receiver;
                    FrameMonitor monitor = manager.frameMonitor;
                    long timestamp = frame.getTimestamp();
                    TrackingState trackingState = frame.getCamera().getTrackingState();
                    TrackingState tracking = TrackingState.TRACKING;
                    int isTracking = trackingState == tracking ? 1 : 0;
                    FrameTimestamps timestamps = monitor.timestamps;
                    // Timing is updated only for a strictly newer frame timestamp, so a repeated
                    // or older frame leaves all three times alone. lastTrackingTime takes the
                    // clock reading only when the camera is tracking.
                    if (timestamps != null) {
                        synchronized (timestamps) {
                            if (timestamp > timestamps.lastFrameTimestamp) {
                                timestamps.lastFrameTimestamp = timestamp;
                                long now = timestamps.lastUpdateTime =
                                        ((Number) timestamps.clock.invoke()).longValue();
                                if (isTracking != 0) {
                                    timestamps.lastTrackingTime = now;
                                }
                            }
                        }
                    }
                    ScanCaptureSession captureSession = manager.captureSession;
                    // Nothing below runs unless the capture state is running.
                    if (((ScanSessionState) captureSession.state.getValue()).running) {
                        // On lost tracking, the last pose and pending frame are cleared under the
                        // lock, so the next tracked pose is not compared with one from before the
                        // loss.
                        if (frame.getCamera().getTrackingState() != tracking) {
                            synchronized (captureSession.keyframeRef) {
                                captureSession.lastPose = null;
                                captureSession.clearPendingFrame();
                            }
                        } else {
                            PoseSample sample;
                            // Poses are sampled only while trackingEnabled is set; otherwise
                            // sample stays null and only the capture step runs.
                            if (captureSession.trackingEnabled.get()) {
                                Object poseResult;
                                // The labelled blocks turn each failure into a vx7 value instead
                                // of throwing. A failure in getPose, or in building the
                                // PoseSample, leaves the sample null. A point-cloud failure only
                                // leaves the depth null and still produces a sample.
                                poseDone: {
                                    Throwable poseError;
                                    poseFailed: {
                                        Pose pose;
                                        try {
                                            pose = frame.getCamera().getPose();
                                        } catch (Throwable t) {
                                            poseError = t;
                                            break poseFailed;
                                        }
                                        sampleFailed: {
                                            Object depthResult;
                                            depthDone: {
                                                Throwable depthError;
                                                depthFailed: {
                                                    PointCloud cloud;
                                                    try {
                                                        // The point cloud is closed after a normal read.
                                                        // After a read error it goes to jib.o together with
                                                        // that error.
                                                        cloud = frame.acquirePointCloud();
                                                    } catch (Throwable t) {
                                                        depthError = t;
                                                        break depthFailed;
                                                    }
                                                    closeFailed: {
                                                        cloudRead: {
                                                            Throwable readError;
                                                            readFailed: {
                                                                FloatBuffer points;
                                                                int pointCount;
                                                                ArrayList depths;
                                                                Pose worldToCamera;
                                                                int index;
                                                                try {
                                                                    points = cloud.getPoints();
                                                                    // Each point takes four floats (x, y, z and
                                                                    // confidence), so a limit of 40 gives 10 points.
                                                                    // Zero points means no depth for this frame.
                                                                    pointCount = points.limit() / 4;
                                                                    if (pointCount <= 0) {
                                                                        depthResult = null;
                                                                        break cloudRead;
                                                                    }
                                                                    depths = new ArrayList<>(pointCount);
                                                                    // The inverse of the camera pose maps world-space
                                                                    // points into camera space.
                                                                    worldToCamera = pose.inverse();
                                                                    index = 0;
                                                                } catch (Throwable t) {
                                                                    readError = t;
                                                                    break readFailed;
                                                                }
                                                                // Collects camera-space depths of the point cloud within range
                                                                while (true) {
                                                                    pointsRead: {
                                                                        float x;
                                                                        float y;
                                                                        float z;
                                                                        try {
                                                                            if (index >= pointCount) {
                                                                                break pointsRead;
                                                                            }
                                                                            int offset = index * 4;
                                                                            int zOffset = offset + 2;
                                                                            if (zOffset >= points.limit()) {
                                                                                break pointsRead;
                                                                            }
                                                                            x = points.get(offset);
                                                                            offset++;
                                                                            y = points.get(offset);
                                                                            z = points.get(zOffset);
                                                                        } catch (Throwable t) {
                                                                            readError = t;
                                                                            break;
                                                                        }
                                                                        try {
                                                                            // Camera space looks down negative z, so depth is
                                                                            // the negated z. A point at camera z -1.5 gives 1.5
                                                                            // and is kept, while one at -6 gives 6 and is
                                                                            // dropped, since only values strictly between 0.2
                                                                            // and 5.0 pass.
                                                                            float depth = -worldToCamera.transformPoint(new float[]{x,
                                                                                    y, z})[2];
                                                                            if (depth > 0.2F && depth < 5.0F) {
                                                                                depths.add(Float.valueOf(depth));
                                                                            }
                                                                            index++;
                                                                            continue;
                                                                        } catch (Throwable t) {
                                                                            readError = t;
                                                                            break;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (depths.isEmpty()) {
                                                                            depthResult = null;
                                                                            break cloudRead;
                                                                        }
                                                                        // After xn1.H0 runs on the list, the element at
                                                                        // size/2 is taken as the median depth; with 4 or
                                                                        // with 5 depths that is index 2.
                                                                        xn1.H0(depths);
                                                                        depthResult = (Float) depths.get(depths.size() / 2);
                                                                        break cloudRead;
                                                                    } catch (Throwable t) {
                                                                        readError = t;
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                            // A read error is rethrown so the cloud and that
                                                            // error go to jib.o. Whatever is thrown from there
                                                            // becomes depthError, and the depth ends up null.
                                                            try {
                                                                throw readError;
                                                            } catch (Throwable t) {
                                                                try {
                                                                    jib.o(cloud, readError);
                                                                    throw t;
                                                                } catch (Throwable closeError) {
                                                                    depthError = closeError;
                                                                    break closeFailed;
                                                                }
                                                            }
                                                        }
                                                        try {
                                                            // On the normal path the cloud is closed here, and a
                                                            // failure to close is also treated as a depth error.
                                                            cloud.close();
                                                            break depthDone;
                                                        } catch (Throwable t) {
                                                            depthError = t;
                                                        }
                                                    }
                                                }
                                                try {
                                                    depthResult = new vx7(depthError);
                                                } catch (Throwable t) {
                                                    poseError = t;
                                                    break sampleFailed;
                                                }
                                            }
                                            try {
                                                // A failed depth read becomes a null depth, not a
                                                // missing sample.
                                                Float medianDepth = (Float) (depthResult instanceof vx7 ? null : depthResult);
                                                poseResult = new PoseSample(frame.getTimestamp(), pose.tx(), pose.ty(),
                                                        pose.tz(), pose.qx(), pose.qy(), pose.qz(), pose.qw(),
                                                        medianDepth);
                                                break poseDone;
                                            } catch (Throwable t) {
                                                poseError = t;
                                            }
                                        }
                                    }
                                    poseResult = new vx7(poseError);
                                }
                                // A vx7 outcome counts as no sample, so keyframe selection is
                                // skipped for this frame.
                                sample = (PoseSample) (poseResult instanceof vx7 ? null : poseResult);
                            } else {
                                sample = null;
                            }
                            if (sample != null) {
                                // Running and trackingEnabled are checked again under the lock,
                                // since either may have changed after the pose was sampled outside
                                // it.
                                synchronized (captureSession.keyframeRef) {
                                    keyframeCheck: {
                                        if (captureSession.trackingEnabled.get()
                                                && ((ScanSessionState) captureSession.state.getValue()).running) {
                                            long sampleTime = sample.timestamp;
                                            // Samples without a positive timestamp are ignored.
                                            if (sampleTime > 0L) {
                                                PoseSample previous = captureSession.lastPose;
                                                if (previous != null) {
                                                    long previousTime = previous.timestamp;
                                                    // A repeated timestamp is ignored. An earlier one
                                                    // replaces lastPose and clears the pending frame, so
                                                    // selection restarts from that sample.
                                                    if (sampleTime <= previousTime) {
                                                        if (sampleTime < previousTime) {
                                                            captureSession.lastPose = sample;
                                                            captureSession.clearPendingFrame();
                                                        }
                                                        break keyframeCheck;
                                                    }
                                                }
                                                captureSession.lastPose = sample;
                                                // onPoseChanged needs both a previous pose and a
                                                // recorded keyframe pose, so the first sample after
                                                // a reset skips it.
                                                if (previous != null && (PoseSample) captureSession.keyframeRef.b != null) {
                                                    captureSession.onPoseChanged(frame, previous, sample);
                                                }
                                                // No new keyframe is requested while one is still
                                                // pending; kind 23 nulls the field for the matching
                                                // request.
                                                if (captureSession.pendingKeyframe == null) {
                                                    rw3 keyframeRef = captureSession.keyframeRef;
                                                    Float depth = sample.depth;
                                                    if (depth != null) {
                                                        float depthValue = depth;
                                                        // Depth must be finite and positive. NaN, infinity,
                                                        // zero and negatives fail this test, so frames
                                                        // without a usable depth never become keyframes.
                                                        if (Math.abs(depthValue) <= Float.MAX_VALUE
                                                                && !(depthValue <= 0.0F)) {
                                                            PoseSample lastKeyframe = (PoseSample) keyframeRef.b;
                                                            // The first keyframe is taken as soon as a valid
                                                            // depth exists; later ones need enough movement.
                                                            if (lastKeyframe != null) {
                                                                // Movement is scaled by depth. A move of 0.3 from
                                                                // the last keyframe at depth 2.0 gives 0.15 and is
                                                                // accepted, while 0.15 at the same depth gives 0.075
                                                                // and is skipped.
                                                                float dx = sample.x - lastKeyframe.x;
                                                                float dy = sample.y - lastKeyframe.y;
                                                                float dz = sample.z - lastKeyframe.z;
                                                                // Skips the sample while the camera moved too little relative to scene depth
                                                                if ((float) Math.sqrt(dz * dz + (dy * dy + dx * dx))
                                                                        / depthValue <= 0.1F) {
                                                                    break keyframeCheck;
                                                                }
                                                            }
                                                            // The keyframe pose is recorded before sending, and
                                                            // the best frame moves into the request. The next
                                                            // interval therefore starts with no best frame and
                                                            // an infinite best score.
                                                            keyframeRef.b = sample;
                                                            KeyframeRequest request = new KeyframeRequest(
                                                                    captureSession.captureContext,
                                                                    captureSession.bestFrame);
                                                            captureSession.bestFrame = null;
                                                            captureSession.bestFrameScore = Float.POSITIVE_INFINITY;
                                                            captureSession.pendingKeyframe = request;
                                                            // When f on the channel returns a tj1, the request
                                                            // is closed and the pending slot is cleared, so a
                                                            // later frame can request again.
                                                            if (captureSession.keyframeChannel.f(request) instanceof tj1) {
                                                                request.close();
                                                                captureSession.pendingKeyframe = null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A capture is served only while it is unconsumed and its result is
                            // still active; the pending frame is cleared first, under the lock.
                            CaptureRequest capture = (CaptureRequest) captureSession.pendingCapture.get();
                            if (capture != null && (!capture.consumed.get() && capture.result.isActive())) {
                                synchronized (captureSession.keyframeRef) {
                                    captureSession.clearPendingFrame();
                                }
                                Image image;
                                try {
                                    if (false) {
                                        throw (NotYetAvailableException) null;
                                    }
                                    // NotYetAvailableException returns at once and leaves the
                                    // capture pending so a later frame can retry; any other error
                                    // is passed to the result's X.
                                    image = frame.acquireCameraImage();
                                } catch (NotYetAvailableException e) {
                                    return i0a.a;
                                } catch (Throwable e) {
                                    capture.result.X(e);
                                    return i0a.a;
                                }
                                Object captureResult;
                                try {
                                    captureResult = captureSession.prepareCapture(frame, image);
                                } catch (Throwable e) {
                                    captureResult = new vx7(e);
                                }
                                // A null from yx7.a selects the success path, where the outcome is
                                // cast to CapturedFrame.
                                Throwable error = yx7.a(captureResult);
                                if (error == null) {
                                    CapturedFrame captured = (CapturedFrame) captureResult;
                                    // compareAndSet lets only one frame deliver the capture, and a
                                    // frame that loses the race closes its own CapturedFrame. The
                                    // winner's yz1 job gets a jq6 completion handler built from
                                    // the captured frame.
                                    if (!capture.consumed.compareAndSet(false, true)) {
                                        captured.close();
                                    } else {
                                        w84.L(captureSession.scope, null, null,
                                                new yz1(capture, captureSession, captured, null, (byte) 11), 3)
                                                .invokeOnCompletion(new jq6(captured, (byte) 21));
                                    }
                                } else {
                                    // When prepareCapture fails, the image is closed here and the
                                    // error goes to the capture's result.
                                    image.close();
                                    capture.result.X(error);
                                }
                            }
                        }
                    }
                    return i0a.a;
                }
            case 16:
                {
                    // Kind 16 handles exit, with pendingWork.a and timer.i running first. With an
                    // active session it saves and exits. Otherwise, a draft with photos shows
                    // ExitDialog through the state.l retry loop, and an empty one closes the
                    // coordinator.
                    u02 suspended = u02.COROUTINE_SUSPENDED;
                    dz1 continuation = (dz1) arg;
                    ScanViewModel viewModel = (ScanViewModel) this.receiver;
                    int instanceId = ScanViewModel.INSTANCE_ID;
                    Object unit = i0a.a;
                    CaptureCoordinator coordinator = viewModel.coordinator;
                    gv8 state = viewModel.state;
                    coordinator.captureViewModel.pendingWork.a();
                    coordinator.timer.i();
                    CaptureViewModel captureViewModel = coordinator.captureViewModel;
                    Object outcome;
                    if (captureViewModel.hasActiveSession()) {
                        outcome = captureViewModel.saveSessionAndExit(continuation);
                        // Any outcome other than COROUTINE_SUSPENDED is replaced by i0a.a.
                        if (outcome != suspended) {
                            outcome = unit;
                        }
                    } else {
                        if (((CaptureScreenState) state.getValue()).draft.photoCount > 0) {
                            Object expected;
                            CaptureScreenState current;
                            do {
                                expected = state.getValue();
                                current = (CaptureScreenState) expected;
                            } while (!state.l(expected,
                                    CaptureScreenState.copy(current, null, null, null, null, null, false, false, null,
                                    false, null, null, null, null, null, ExitDialog.INSTANCE, null, false, false, 0L,
                                    475135)));
                        } else {
                            coordinator.close();
                        }
                        outcome = unit;
                    }
                    return outcome == suspended ? outcome : unit;
                }
            case 17:
                {
                    dz1 continuation = (dz1) arg;
                    ScanViewModel viewModel = (ScanViewModel) this.receiver;
                    int instanceId = ScanViewModel.INSTANCE_ID;
                    // Kinds 17 and 18 return COROUTINE_SUSPENDED as it is and any other outcome as
                    // i0a.a.
                    Object outcome = viewModel.finishCapture(continuation);
                    return outcome != u02.COROUTINE_SUSPENDED ? i0a.a : outcome;
                }
            case 18:
                {
                    dz1 continuation = (dz1) arg;
                    Object outcome = ((CaptureViewModel) this.receiver).saveSessionAndExit(continuation);
                    return outcome != u02.COROUTINE_SUSPENDED ? i0a.a : outcome;
                }
            case 19:
                {
                    dz1 continuation = (dz1) arg;
                    // Kind 19 returns capture's outcome unchanged, without mapping it to i0a.a.
                    return ((ArSessionManager) this.receiver).captureSession.capture(continuation);
                }
            case 20:
                {
                    // Kind 20, when not editing, first sets the state through the retry loop, then
                    // navigates to the destination DestinationResolver finds for ScanDestination,
                    // if there is one. While editing, it opens a DraftDialog for the current draft
                    // id instead.
                    CaptureScreenState state = (CaptureScreenState) arg;
                    ScanViewModel viewModel = (ScanViewModel) this.receiver;
                    int instanceId = ScanViewModel.INSTANCE_ID;
                    gv8 screenState = viewModel.state;
                    if (!state.editing) {
                        Object expected;
                        CaptureScreenState current;
                        do {
                            expected = screenState.getValue();
                            current = (CaptureScreenState) expected;
                        } while (!screenState.l(expected,
                                CaptureScreenState.copy(current, null, null, null, null, null, false, false, null,
                                false, null, null, null, null, null, null, null, false, false, 0L, 507903)));
                        Destination destination = DestinationResolver.resolve(ScanDestination.INSTANCE,
                                (NavigationConfig) viewModel.services.navigation.config.getValue());
                        if (destination != null) {
                            viewModel.navigate(new NavigateTo(destination.route));
                        } else if (destination != null) {
                            ko1.a();
                            return result;
                        }
                    } else {
                        Object expected;
                        CaptureScreenState current;
                        do {
                            expected = screenState.getValue();
                            current = (CaptureScreenState) expected;
                        } while (!screenState.l(expected,
                                CaptureScreenState.copy(current, null, null, null, null, null, false, false, null,
                                false, null, null, null, null, null, new DraftDialog(state.draft.draftId), null, false,
                                false, 0L, 507903)));
                    }
                    result = i0a.a;
                    return result;
                }
            case 21:
                {
                    Throwable error = (Throwable) arg;
                    // Kind 21 returns the result of CaptureErrors.handle as it is.
                    return CaptureErrors.handle(error);
                }
            case 22:
                {
                    boolean active = (Boolean) arg;
                    ((ArSessionManager) this.receiver).captureSession.setActive(active);
                    return i0a.a;
                }
            case 23:
                return clearPendingKeyframe(arg);
            case 24:
                {
                    dz1 continuation = (dz1) arg;
                    StartTimerAction action = (StartTimerAction) this.receiver;
                    // Kind 24 takes the view model from viewModelRef.b. In the retry loop it sets
                    // mode Timer with the value ci1.r gives for timerSeconds. It then invokes
                    // action.next with the same continuation and returns its outcome.
                    StateViewModel viewModel = (ScanViewModel) action.viewModelRef.b;
                    int instanceId = ScanViewModel.INSTANCE_ID;
                    gv8 state = viewModel.state;
                    Object expected;
                    CaptureScreenState current;
                    do {
                        expected = state.getValue();
                        current = (CaptureScreenState) expected;
                    } while (!state.l(expected,
                            CaptureScreenState.copy(current, null, null, null, null, null, false, false,
                            CaptureMode.Timer, false, null, null, null, ci1.r(current.timerSeconds), null, null, null,
                            false, false, 0L, 520063)));
                    return action.next.invoke(continuation);
                }
            case 25:
                {
                    dz1 continuation = (dz1) arg;
                    // Kind 25 returns exitSession's outcome unchanged.
                    return ((CaptureViewModel) this.receiver).exitSession(continuation);
                }
            case 26:
                {
                    oi1 event = (oi1) arg;
                    ((ej1) this.receiver).e(event);
                    return i0a.a;
                }
            case 27:
                {
                    pi2 event = (pi2) arg;
                    ((vi2) this.receiver).e(event);
                    return i0a.a;
                }
            case 28:
                {
                    ju2 event = (ju2) arg;
                    ((uu2) this.receiver).e(event);
                    return i0a.a;
                }
            default:
                {
                    // Kind 29, and every other kind without a case, lands here; arg must be a
                    // String and is logged at level 3 under feature.scan.
                    String message = (String) arg;
                    AppLog.log(3, "feature.scan", message);
                    return i0a.a;
                }
        }
    }

    /**
     * Lets the caller give arity, owner, name, signature and flags directly, instead of the two
     * fixed sets chosen by kind.
     */
    public ArCallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        $ref = kind;
    }
}
