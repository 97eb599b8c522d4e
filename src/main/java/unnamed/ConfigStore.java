/*
 * Routes touch events on scene nodes to per-gesture handling, and keeps move, rotate and scale
 * motion going after release. onTouch first records the hit node, then updates the active
 * interactive node, then feeds the event in order to the tap, one-pointer move, two-finger rotate
 * and scale detectors. Gesture begin, update and end calls reach the target node's
 * gestureController and, when sceneHolder is set, its listeners. multiGesture holds the velocity
 * trackers and fling state shared by both methods: onTouch fills that state, and dispatchFrame
 * advances the flings on each frame. An ACTION_DOWN stops every fling.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import dev.lorberia.kotlin.math.Quaternion;

import io.github.sceneview.collision.HitResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConfigStore {
    public final GestureDetector tapDetector;
    public final MoveDetector moveDetector;
    public final TwoFingerGestureDetector twoFingerDetector;
    public final ScaleDetector scaleDetector;
    public final GestureStateMachine multiGesture;
    /**
     * Starts out null. While it stays null, no onMoveBegin, onMove or rotation listener events are
     * emitted.
     */
    public SceneHolder sceneHolder;
    /**
     * Node from the latest event's hit result, or null when nothing was hit. It is reassigned on
     * every onTouch, and a gesture takes it as its target when it crosses its start threshold.
     */
    public SceneNode currentNode;
    /**
     * First interactive node found from the last ACTION_DOWN. It is cleared on up or cancel, and
     * the node it replaces has its controller deactivated.
     */
    public SceneNode activeNode;
    /**
     * Copy of the latest ACTION_DOWN made with MotionEvent.obtain. It is recycled before being
     * replaced and again on up or cancel.
     */
    public MotionEvent lastEvent;
    public ClosureDispatch dispatch;
    /**
     * Set to the hit node at ACTION_DOWN and cleared at up or cancel.
     */
    public SceneNode pendingNode;
    /**
     * Its event is recycled and the field cleared only when a cancel arrives.
     */
    public TouchSnapshot touchSnapshot;

    /**
     * Each detector gets its own listener pointing back at this object, so the target and active
     * flags of each gesture are kept separately. sceneHolder has to be assigned later for listener
     * events to be sent.
     */
    public ConfigStore(Context context) {
        this.sceneHolder = null;
        this.multiGesture = new GestureStateMachine(new StateProvider(this, (byte) 11));
        this.tapDetector = new GestureDetector(context, new GestureRelay(this, (byte) 0));
        this.moveDetector = new MoveDetector(context, new GestureWrapper(this));
        this.twoFingerDetector = new TwoFingerGestureDetector(context, new GestureWrapper(this));
        this.scaleDetector = new ScaleDetector(context, new ScaleCallbackAdapter(new GestureWrapper(this)));
    }

    /**
     * The argument f is passed unchanged to each tracker's advance, which writes its step into the
     * shared delta array. The three flings are advanced one after another in the same call. Each
     * fling stops when either of its nodes is destroyed, when its tracker reports false, or when
     * its callback returns false or throws.
     */
    public final void dispatchFrame(float f) {
        GestureStateMachine gestureStateMachine = this.multiGesture;
        if (gestureStateMachine.isFlinging()) {
            float[] delta = gestureStateMachine.flingDelta;
            Completer completer = gestureStateMachine.moveFling;
            if (completer != null) {
                MotionEvent fourth = (MotionEvent) completer.fourth;
                SceneNode second = (SceneNode) completer.second;
                if (!((SceneNode) completer.first).destroyed && !second.destroyed) {
                    boolean keepGoing = gestureStateMachine.moveTracker.advance(f, delta);
                    // The steps are added to the running flingX and flingY and written into the
                    // stored event. This lets onMove see a pointer that keeps drifting after
                    // release.
                    fourth.setLocation(gestureStateMachine.flingX += delta[0], gestureStateMachine.flingY += delta[1]);
                    Object result;
                    try {
                        result = second.onMove((MoveDetector) completer.third, fourth);
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    boolean handled = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                    if (!keepGoing || !handled) {
                        gestureStateMachine.stopMoveFling();
                    }
                } else {
                    gestureStateMachine.stopMoveFling();
                }
            }
            Completer completer2 = gestureStateMachine.rotateFling;
            if (completer2 != null) {
                SceneNode second2 = (SceneNode) completer2.second;
                if (!((SceneNode) completer2.first).destroyed && !second2.destroyed) {
                    boolean keepGoing2 = gestureStateMachine.rotateTracker.advance(f, delta);
                    // radians to degrees
                    Quaternion fromAxisAngle = Quaternion.Companion_2.fromAxisAngle(GestureStateMachine.rotationAxis, -delta[0] * 57.295776F);
                    Object result2;
                    try {
                        TwoFingerGestureDetector detector = (TwoFingerGestureDetector) completer2.third;
                        MotionEvent event = (MotionEvent) completer2.fourth;
                        second2.gestureController.rotate(detector, event, fromAxisAngle);
                        result2 = Boolean.TRUE;
                    } catch (Throwable error) {
                        result2 = new Failure(error);
                    }
                    boolean handled2 = (Boolean) (result2 instanceof Failure ? Boolean.FALSE : result2);
                    if (!keepGoing2 || !handled2) {
                        gestureStateMachine.stopRotateFling();
                    }
                } else {
                    gestureStateMachine.stopRotateFling();
                }
            }
            Completer completer3 = gestureStateMachine.scaleFling;
            if (completer3 != null) {
                SceneNode second3 = (SceneNode) completer3.second;
                if (!((SceneNode) completer3.first).destroyed && !second3.destroyed) {
                    boolean keepGoing3 = gestureStateMachine.scaleTracker.advance(f, delta);
                    Object result3;
                    try {
                        // Passing Math.exp of the step makes it a multiplicative scale factor. A
                        // step of 0 gives 1.0, meaning no change, and a step of about 0.693 gives
                        // 2.0.
                        result3 = second3.onScale((ScaleDetector) completer3.third, (MotionEvent) completer3.fourth, (float) Math.exp(delta[0]));
                    } catch (Throwable error) {
                        result3 = new Failure(error);
                    }
                    boolean handled3 = (Boolean) (result3 instanceof Failure ? Boolean.FALSE : result3);
                    if (!keepGoing3 || !handled3) {
                        gestureStateMachine.stopScaleFling();
                    }
                } else {
                    gestureStateMachine.stopScaleFling();
                }
            }
        }
    }

    public final void onTouch(MotionEvent motionEvent, HitResult hitResult) {
        SceneNode node;
        GestureController gestureController;
        if (hitResult != null) {
            node = hitResult.getNode();
        } else {
            node = null;
        }
        this.currentNode = node;
        // Masked action 0 is ACTION_DOWN. A new touch halts every fling, and the down event is
        // kept as an owned copy, with the previous copy recycled first.
        if (motionEvent.getActionMasked() == 0) {
            GestureStateMachine gestureStateMachine = this.multiGesture;
            gestureStateMachine.stopMoveFling();
            gestureStateMachine.stopRotateFling();
            gestureStateMachine.stopScaleFling();
            MotionEvent motionEvent2 = this.lastEvent;
            if (motionEvent2 != null) {
                motionEvent2.recycle();
            }
            this.lastEvent = MotionEvent.obtain(motionEvent);
            this.pendingNode = this.currentNode;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Only an ACTION_DOWN can change the active node. When it changes, the old node's
        // controller is deactivated before the new node is stored.
        if (actionMasked == 0) {
            SceneNode hitNode = hitResult != null ? hitResult.getNode() : null;
            // First interactive node in the sequence that starts at the hit node.
            Iterator it = SetUtils.generateSequence(new ByteFlags((byte) 16), hitNode).iterator();
            Object candidate;
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                if (((SceneNode) candidate).isInteractive()) {
                    break;
                }
            }
            SceneNode sceneNode = (SceneNode) candidate;
            SceneNode sceneNode2 = this.activeNode;
            if (sceneNode != sceneNode2) {
                if (sceneNode2 != null && (gestureController = sceneNode2.gestureController) != null) {
                    DateFormatter.deactivate(gestureController);
                }
                this.activeNode = sceneNode;
                if (sceneNode != null) {
                    GestureController gestureController2 = sceneNode.gestureController;
                    if (gestureController2 != null) {
                        ArrayList list = gestureController2.pendingJobs;
                        if (!list.isEmpty()) {
                            Iterator it2 = CollectionUtils2.toList(list).iterator();
                            if (it2.hasNext()) {
                                throw ErrorLogBuilder.unexpectedElement(it2);
                            }
                        }
                    }
                }
            }
        } else if (actionMasked == 1 || actionMasked == 3) {
            SceneNode sceneNode3 = this.activeNode;
            if (sceneNode3 != null && (sceneNode3.gestureController != null)) {
                DateFormatter.deactivate(sceneNode3.gestureController);
            }
            this.activeNode = null;
        }
        // The tap detector sees every event before the move detector does.
        this.tapDetector.onTouchEvent(motionEvent);
        MoveDetector moveDetector = this.moveDetector;
        GestureWrapper gestureWrapper = moveDetector.listener;
        ConfigStore configStore = gestureWrapper.owner;
        // Move gesture: a second pointer ends any move in progress. A single-pointer down arms
        // pending. A later ACTION_MOVE either promotes pending to a running move or updates the
        // running move.
        moveGesture:
        if (motionEvent.getPointerCount() > 1) {
            if (moveDetector.inProgress || moveDetector.pending) {
                gestureWrapper.onMoveEnd(moveDetector, motionEvent);
                moveDetector.reset();
            }
        } else if (!moveDetector.inProgress && !moveDetector.pending) {
            if (motionEvent.getActionMasked() == 0) {
                moveDetector.update(motionEvent);
                moveDetector.pending = true;
            }
        } else {
            int actionMasked2 = motionEvent.getActionMasked();
            // Up (1) resets the detector and then ends the move. Cancel (3) or pointer-down (5)
            // does the same. Move (2) updates the detector.
            if (actionMasked2 != 1) {
                if (actionMasked2 != 2) {
                    if (actionMasked2 == 3 || actionMasked2 == 5) {
                        moveDetector.reset();
                        gestureWrapper.onMoveEnd(moveDetector, motionEvent);
                    }
                } else {
                    moveDetector.update(motionEvent);
                    if (moveDetector.pending) {
                        Float f = moveDetector.deltaX;
                        Float f2 = moveDetector.deltaY;
                        // Squared drag distance, with a missing delta counted as 0. With dx = 30
                        // and dy = 10 the sum is 1000, which starts the move. With dx = 30 and dy
                        // = 0 it is 900, so the move stays pending.
                        float floatValue = ((float) Math.pow(f != null ? f.floatValue() : 0.0f, 2.0d)) + ((float) Math.pow(f2 != null ? f2.floatValue() : 0.0f, 2.0d));
                        // Still below the drag threshold: nothing else to do for this event.
                        if (!(floatValue >= 1000.0f)) {
                            break moveGesture;
                        }
                        // The move's target is the node hit by the event that crosses the
                        // threshold, not the node hit at down.
                        moveDetector.pending = false;
                        moveDetector.inProgress = true;
                        gestureWrapper.target = configStore.currentNode;
                        gestureWrapper.active = true;
                        GestureStateMachine gestureStateMachine2 = configStore.multiGesture;
                        // Any earlier move fling and tracker samples are discarded, so the
                        // velocity is built only from this gesture's events.
                        gestureStateMachine2.stopMoveFling();
                        gestureStateMachine2.moveTarget = null;
                        WindowedEnergyTracker windowedEnergyTracker = gestureStateMachine2.moveTracker;
                        windowedEnergyTracker.sampleCount = 0;
                        windowedEnergyTracker.sampleIndex = 0;
                        windowedEnergyTracker.reset();
                        gestureStateMachine2.trackMove(motionEvent);
                        SceneNode sceneNode4 = configStore.currentNode;
                        // The move counts as handled only if the node has a controller and
                        // onMoveBegin returns true.
                        boolean handled = sceneNode4 != null && sceneNode4.gestureController != null ? sceneNode4.gestureController.onMoveBegin(moveDetector, motionEvent) : false;
                        SceneNode sceneNode5 = configStore.currentNode;
                        GestureController gestureController3;
                        SceneNode moveTarget;
                        // The fling target is the controller's resolved Move target, or else the
                        // current node. It is stored only when the begin was handled, so an
                        // unhandled move leaves no fling target.
                        if (sceneNode5 == null || (gestureController3 = sceneNode5.gestureController) == null || (moveTarget = gestureController3.resolveTarget(GestureKind.Move)) == null) {
                            moveTarget = configStore.currentNode;
                        }
                        gestureStateMachine2.moveTarget = handled ? moveTarget : null;
                        SceneHolder sceneHolder = configStore.sceneHolder;
                        if (sceneHolder != null) {
                            SceneNode beginNode = configStore.currentNode;
                            ((GestureEventListener) sceneHolder.onMoveBegin.getValue()).emit(moveDetector, motionEvent, beginNode);
                        }
                    }
                    // This also runs on the event that crossed the threshold, so the first onMove
                    // comes straight after onMoveBegin.
                    if (gestureWrapper.active) {
                        configStore.multiGesture.trackMove(motionEvent);
                        SceneNode sceneNode6 = gestureWrapper.target;
                        if (sceneNode6 != null && sceneNode6.gestureController != null) {
                            sceneNode6.gestureController.onMove(moveDetector, motionEvent);
                        }
                        SceneHolder sceneHolder2 = configStore.sceneHolder;
                        if (sceneHolder2 != null) {
                            SceneNode moveNode = gestureWrapper.target;
                            ((GestureEventListener) sceneHolder2.onMove.getValue()).emit(moveDetector, motionEvent, moveNode);
                        }
                    }
                }
            } else {
                moveDetector.reset();
                gestureWrapper.onMoveEnd(moveDetector, motionEvent);
            }
        }
        TwoFingerGestureDetector twoFingerGestureDetector = this.twoFingerDetector;
        GestureWrapper gestureWrapper2 = twoFingerGestureDetector.listener;
        ConfigStore configStore2 = gestureWrapper2.owner;
        // Masking with 0xff gives the same action code as getActionMasked.
        int action = motionEvent.getAction() & 0xff;
        // Before rotation starts, only ACTION_MOVE with exactly two pointers is examined. The
        // first such event is stored as previousEvent, and later ones update the detector until
        // the absolute accumulatedRotation exceeds 2.
        if (!twoFingerGestureDetector.inProgress) {
            if (action != 1) {
                if (action == 2) {
                    if (motionEvent.getPointerCount() == 2) {
                        if (twoFingerGestureDetector.previousEvent == null) {
                            twoFingerGestureDetector.previousEvent = MotionEvent.obtain(motionEvent);
                        } else {
                            twoFingerGestureDetector.update(motionEvent);
                            if (Math.abs(twoFingerGestureDetector.accumulatedRotation) > 2.0f) {
                                gestureWrapper2.target = configStore2.currentNode;
                                gestureWrapper2.active = true;
                                GestureStateMachine gestureStateMachine4 = configStore2.multiGesture;
                                gestureStateMachine4.stopRotateFling();
                                gestureStateMachine4.rotateTarget = null;
                                WindowedEnergyTracker windowedEnergyTracker2 = gestureStateMachine4.rotateTracker;
                                windowedEnergyTracker2.sampleCount = 0;
                                windowedEnergyTracker2.sampleIndex = 0;
                                windowedEnergyTracker2.reset();
                                gestureStateMachine4.rotationAngle = 0.0f;
                                // The angle is reset to 0 and a first sample is added, with the
                                // event time converted from milliseconds to seconds.
                                windowedEnergyTracker2.addSample(motionEvent.getEventTime() / 1000.0d, gestureStateMachine4.rotationAngle);
                                SceneNode sceneNode7 = configStore2.currentNode;
                                boolean handled2 = sceneNode7 != null && sceneNode7.gestureController != null ? sceneNode7.gestureController.onRotateBegin(twoFingerGestureDetector, motionEvent) : false;
                                SceneNode sceneNode8 = configStore2.currentNode;
                                GestureController gestureController4;
                                SceneNode rotateTarget;
                                if (sceneNode8 == null || (gestureController4 = sceneNode8.gestureController) == null || (rotateTarget = gestureController4.resolveTarget(GestureKind.Rotate)) == null) {
                                    rotateTarget = configStore2.currentNode;
                                }
                                gestureStateMachine4.rotateTarget = handled2 ? rotateTarget : null;
                                SceneHolder sceneHolder3 = configStore2.sceneHolder;
                                if (sceneHolder3 != null) {
                                    SceneNode beginNode2 = configStore2.currentNode;
                                    ((GestureEventListener) sceneHolder3.onRotationBegin.getValue()).emit(twoFingerGestureDetector, motionEvent, beginNode2);
                                }
                                // inProgress is set only after the begin callbacks, so they run
                                // while the detector still reports no rotation in progress.
                                twoFingerGestureDetector.inProgress = true;
                            }
                        }
                    }
                } else if (action == 3) {
                    twoFingerGestureDetector.reset();
                }
            } else {
                twoFingerGestureDetector.reset();
            }
        } else if (action != 2) {
            if (action != 3) {
                if (action == 6) {
                    twoFingerGestureDetector.update(motionEvent);
                    int actionIndex = motionEvent.getActionIndex();
                    int i = actionIndex == 0 ? 1 : 0;
                    motionEvent.getX(i);
                    motionEvent.getY(i);
                    twoFingerGestureDetector.previousAngle = 0.0f;
                    gestureWrapper2.onRotateEnd(twoFingerGestureDetector, motionEvent);
                    twoFingerGestureDetector.reset();
                }
            } else {
                twoFingerGestureDetector.previousAngle = 0.0f;
                gestureWrapper2.onRotateEnd(twoFingerGestureDetector, motionEvent);
                twoFingerGestureDetector.reset();
            }
        } else if (motionEvent.getPointerCount() > 2) {
            twoFingerGestureDetector.previousAngle = 0.0f;
            gestureWrapper2.onRotateEnd(twoFingerGestureDetector, motionEvent);
            twoFingerGestureDetector.reset();
        } else {
            twoFingerGestureDetector.update(motionEvent);
            // A move is applied only when the pressure ratio from one event to the next stays
            // above 0.67 and the wrapper is active. Otherwise the detector is still updated but no
            // rotation is reported.
            if (twoFingerGestureDetector.currentPressure / twoFingerGestureDetector.previousPressure > 0.67f && gestureWrapper2.active) {
                GestureStateMachine gestureStateMachine5 = configStore2.multiGesture;
                float rotationAngle = gestureStateMachine5.rotationAngle;
                // Angle change wrapped into (-pi, pi].
                float angleDelta = (twoFingerGestureDetector.angle - twoFingerGestureDetector.previousAngle) % 6.2831855f;
                // Example: an angle of 3.0 after -3.0 gives a raw difference of 6.0, which wraps
                // to about -0.283. Crossing ±pi therefore adds a small step instead of a jump
                // close to 2pi.
                if (angleDelta > 3.1415927f) {
                    angleDelta -= 6.2831855f;
                }
                gestureStateMachine5.rotationAngle = rotationAngle + (angleDelta <= -3.1415927f ? angleDelta + 6.2831855f : angleDelta);
                // Each sample records the accumulated angle, not the step, so the tracker receives
                // a continuous curve.
                gestureStateMachine5.rotateTracker.addSample(motionEvent.getEventTime() / 1000.0d, gestureStateMachine5.rotationAngle);
                SceneNode sceneNode9 = gestureWrapper2.target;
                if (sceneNode9 != null && sceneNode9.gestureController != null) {
                    sceneNode9.gestureController.onRotate(twoFingerGestureDetector, motionEvent);
                }
                SceneHolder sceneHolder4 = configStore2.sceneHolder;
                if (sceneHolder4 != null) {
                    SceneNode rotateNode = gestureWrapper2.target;
                    ((GestureEventListener) sceneHolder4.onRotation.getValue()).emit(twoFingerGestureDetector, motionEvent, rotateNode);
                }
            }
        }
        // The scale detector comes last and receives the event before any cleanup.
        this.scaleDetector.onTouchEvent(motionEvent);
        // Cleanup happens after every detector has seen the event, so lastEvent stays valid while
        // they run.
        if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
            MotionEvent motionEvent3 = this.lastEvent;
            if (motionEvent3 != null) {
                motionEvent3.recycle();
            }
            this.lastEvent = null;
            this.pendingNode = null;
            if (motionEvent.getActionMasked() == 3) {
                TouchSnapshot touchSnapshot = this.touchSnapshot;
                if (touchSnapshot != null) {
                    touchSnapshot.event.recycle();
                }
                this.touchSnapshot = null;
            }
        }
    }
}
