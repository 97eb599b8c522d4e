/*
 * Routes scale, rotate and move gestures down a chain of scene nodes, one controller per node. At
 * each level the host claims a gesture when it is editable and the matching feature flag is set,
 * and records the gesture type in activeGestures. Otherwise the call goes to host.activeChild's
 * controller, and a child that accepts is stored in gestureTargets under that type. End calls
 * either release the host's claim or clear the stored target and pass the end down, so begin and
 * end calls come in pairs per gesture type.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Quaternion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GestureController implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnContextClickListener {
    /**
     * Axis about which handleScroll turns a two-finger twist.
     */
    public static final Float3 UP_AXIS = new Float3(0.0F, 1.0F, 0.0F);
    public final SceneNode host;
    public final ArrayList pendingJobs;
    /**
     * Gesture types claimed by this controller's own host between a begin call and its matching
     * end call.
     */
    public final LinkedHashSet activeGestures;
    /**
     * Maps each gesture type to the child node that accepted it, so findHandler can continue one
     * level down.
     */
    public final LinkedHashMap gestureTargets;
    /**
     * Starts as EmptyFilter.INSTANCE and is replaced with sets built by SetOps.plus and
     * SetOps.minus rather than changed in place.
     */
    public Set activeKeys;

    public GestureController(SceneNode host) {
        super();
        this.host = host;
        this.pendingJobs = new ArrayList();
        this.activeGestures = new LinkedHashSet();
        this.gestureTargets = new LinkedHashMap();
        this.activeKeys = EmptyFilter.INSTANCE;
    }

    /**
     * Depth-first search for the node holding a claim on key, or null if none is found. For a
     * chain A to B to C where C began a rotate, A and B store their child under Rotate, so A's
     * lookup recurses into B and returns C. If a recorded child's own lookup yields null, that
     * child is returned.
     */
    public final SceneNode findHandler(GestureType key) {
        if (this.activeGestures.contains(key)) {
            return this.host;
        } else {
            SceneNode target = (SceneNode)this.gestureTargets.get(key);
            if (target != null) {
                SceneNode handler = target.gestureController.findHandler(key);
                return handler == null ? target : handler;
            } else {
                return null;
            }
        }
    }

    /**
     * Bypasses the host and gestureTargets entirely: only the active child's onMove is called, and
     * the result is false when there is no active child.
     */
    public final boolean dispatchDown(MoveGestureDetector e1, MotionEvent e2) {
        boolean result = false;
        SceneNode target = this.host.activeChild;
        if (target != null) {
            result = target.onMove(e1, e2);
        }

        return result;
    }

    /**
     * Move is never claimed at this level. The call is passed down the active child chain, and the
     * child is stored as the Move target only when that chain reports true; otherwise any older
     * Move entry is cleared.
     */
    public final boolean dispatchMoveBegin(MoveGestureDetector e, MotionEvent event) {
        SceneNode target = this.host.activeChild;
        boolean result = false;
        if (target != null) {
            result = target.gestureController.dispatchMoveBegin(e, event);
        }

        GestureType key = GestureType.Move;
        Map targets = this.gestureTargets;
        if (result && target != null) {
            targets.put(key, target);
        } else {
            targets.remove(key);
        }

        return result;
    }

    /**
     * Releases the host's Move claim if it holds one. Otherwise it forgets the stored Move target
     * and calls onMoveEnd on the active child directly rather than through its controller.
     */
    public final void dispatchMoveEnd(MoveGestureDetector e, MotionEvent event) {
        if (this.activeGestures.remove(GestureType.Move)) {
            this.setActiveKeys(SetOps.minus(this.activeKeys, MoveKey.INSTANCE));
            ArrayList jobs = this.pendingJobs;
            if (!jobs.isEmpty()) {
                Iterator iterator = CollectionsHelper.toList(jobs).iterator();
                if (iterator.hasNext()) {
                    throw ErrorLogBuilder.unexpectedElement(iterator);
                }
            }
        } else {
            Map targets = this.gestureTargets;
            targets.remove(GestureType.Move);
            SceneNode target = this.host.activeChild;
            if (target != null) {
                target.onMoveEnd(e, event);
            }
        }

    }

    /**
     * Decided on every call from the host's flags, not from activeGestures. A twist of 0.1 rad
     * between samples becomes a turn of about -5.73 degrees about UP_AXIS; the minus sign reverses
     * the measured direction.
     */
    public final boolean handleScroll(TwoFingerGestureDetector detector, MotionEvent event) {
        SceneNode host = this.host;
        if (host.isEditable() && host.rotationEnabled) {
            float deltaAngle = detector.currentAngle - detector.lastAngle;
            // the angle delta is in radians, the rotation is built in degrees around the vertical axis
            this.rotateBy(detector, event, Quaternion.Companion.fromAxisAngle(UP_AXIS, -deltaAngle * 57.295776F));
            return true;
        }

        SceneNode target = host.activeChild;
        boolean result = false;
        if (target != null) {
            result = target.gestureController.handleScroll(detector, event);
        }

        return result;
    }

    public final boolean rotateBy(TwoFingerGestureDetector detector, MotionEvent event, Quaternion rotation) {
        SceneNode host = this.host;
        Quaternion current = host.rotation;

        // combine the incoming rotation with the current one
        float x = rotation.getX() * current.getW();
        x = QuaternionMath.accumulate(rotation, current.getX(), x);
        // The cross terms put current on the left and rotation on the right (for x, rz*cy minus
        // ry*cz). Quaternion products do not commute, so swapping the operands would apply the
        // twist in the other frame.
        x = rotation.getZ() * current.getY() + x - rotation.getY() * current.getZ();

        float y = rotation.getY() * current.getW() - rotation.getZ() * current.getX();
        y = QuaternionMath.accumulate(rotation, current.getY(), y);
        y = rotation.getX() * current.getZ() + y;

        float z = rotation.getY() * current.getX() + rotation.getZ() * current.getW() - rotation.getX() * current.getY();
        z = QuaternionMath.accumulate(rotation, current.getZ(), z);

        // Scalar part: the product of the two w values minus the dot product of the vector parts.
        float w = rotation.getW() * current.getW() - rotation.getX() * current.getX() - rotation.getY() * current.getY() - rotation.getZ() * current.getZ();

        host.rotation = new Quaternion(x, y, z, w);
        host.updateTransform();

        ArrayList jobs = this.pendingJobs;
        if (!jobs.isEmpty()) {
            Iterator iterator = CollectionsHelper.toList(jobs).iterator();
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    ErrorMessages.unsupported();
                    return false;
                }

                float rotationX = rotation.getX();
                float rotationY = rotation.getY();
                float rotationZ = rotation.getZ();
                Math.toDegrees(Math.atan2(ErrorLogBuilder.quaternionTerm(rotation.getW(), rotationY, rotationZ * rotationX, 2.0F),
                        1.0F - (rotationY * rotationY + rotationX * rotationX) * 2.0F));
                throw null;
            }
        }

        return true;
    }

    /**
     * An editable host with rotation enabled claims Rotate, adds RotateBeginKey and returns true
     * without asking any child. Otherwise the child's answer decides: true stores the child as the
     * Rotate target, and false removes any stale entry left by an earlier gesture.
     */
    public final boolean beginRotate(TwoFingerGestureDetector detector, MotionEvent event) {
        SceneNode target;
        boolean result;
        GestureType key = GestureType.Rotate;
        if (this.host.isEditable()) {
            target = this.host;
            if (target.rotationEnabled) {
                this.setActiveKeys(SetOps.plus(this.activeKeys, RotateBeginKey.INSTANCE));
                this.activeGestures.add(key);
                ArrayList jobs = this.pendingJobs;
                if (!jobs.isEmpty()) {
                    Iterator iterator = CollectionsHelper.toList(jobs).iterator();
                    if (iterator.hasNext()) {
                        throw ErrorLogBuilder.unexpectedElement(iterator);
                    }
                }

                return true;
            }
        }

        target = this.host.activeChild;
        if (target != null) {
            result = target.gestureController.beginRotate(detector, event);
        } else {
            result = false;
        }

        Map targets = this.gestureTargets;
        if (result && target != null) {
            targets.put(key, target);
        } else {
            targets.remove(key);
        }

        return result;
    }

    /**
     * Mirrors beginRotate. A host claim is released and RotateEndKey is dropped; otherwise the
     * stored target is cleared and the end goes to the current active child's controller, not to
     * the child recorded in gestureTargets.
     */
    public final void endRotate(TwoFingerGestureDetector detector, MotionEvent event) {
        if (this.activeGestures.remove(GestureType.Rotate)) {
            this.setActiveKeys(SetOps.minus(this.activeKeys, RotateEndKey.INSTANCE));
            ArrayList jobs = this.pendingJobs;
            if (!jobs.isEmpty()) {
                Iterator iterator = CollectionsHelper.toList(jobs).iterator();
                if (iterator.hasNext()) {
                    throw ErrorLogBuilder.unexpectedElement(iterator);
                }
            }
        } else {
            Map targets = this.gestureTargets;
            targets.remove(GestureType.Rotate);
            SceneNode target = this.host.activeChild;
            if (target != null) {
                target.gestureController.endRotate(detector, event);
            }
        }

    }

    /**
     * Runs on each scale update. An editable host with scale enabled adds ScaleKey and returns its
     * own onScale result for the detector's current factor; otherwise the call descends to the
     * active child, giving false when there is none.
     */
    public final boolean handleScale(ScaleDetector detector, MotionEvent event) {
        boolean result;
        if (this.host.isEditable()) {
            SceneNode host = this.host;
            if (host.scaleEnabled) {
                this.setActiveKeys(SetOps.plus(this.activeKeys, ScaleKey.INSTANCE));
                result = host.onScale(detector, event, detector.getScaleFactor());
                return result;
            }
        }

        SceneNode target = this.host.activeChild;
        result = false;
        if (target != null) {
            result = target.gestureController.handleScale(detector, event);
        }

        return result;
    }

    /**
     * Same claim-or-delegate pattern as beginRotate, except that a host claim leaves activeKeys
     * unchanged.
     */
    public final boolean beginScale(ScaleDetector detector, MotionEvent event) {
        SceneNode target;
        boolean result;
        GestureType key = GestureType.Scale;
        if (this.host.isEditable()) {
            target = this.host;
            if (target.scaleEnabled) {
                this.activeGestures.add(key);
                ArrayList jobs = this.pendingJobs;
                if (!jobs.isEmpty()) {
                    Iterator iterator = CollectionsHelper.toList(jobs).iterator();
                    if (iterator.hasNext()) {
                        throw ErrorLogBuilder.unexpectedElement(iterator);
                    }
                }

                return true;
            }
        }

        target = this.host.activeChild;
        if (target != null) {
            result = target.gestureController.beginScale(detector, event);
        } else {
            result = false;
        }

        Map targets = this.gestureTargets;
        if (result && target != null) {
            targets.put(key, target);
        } else {
            targets.remove(key);
        }

        return result;
    }

    /**
     * Releases the host's Scale claim and drops ScaleEndKey, or else clears the Scale target and
     * passes the end to the active child's controller.
     */
    public final void endScale(ScaleDetector detector, MotionEvent event) {
        if (this.activeGestures.remove(GestureType.Scale)) {
            this.setActiveKeys(SetOps.minus(this.activeKeys, ScaleEndKey.INSTANCE));
            ArrayList jobs = this.pendingJobs;
            if (!jobs.isEmpty()) {
                Iterator iterator = CollectionsHelper.toList(jobs).iterator();
                if (iterator.hasNext()) {
                    throw ErrorLogBuilder.unexpectedElement(iterator);
                }
            }
        } else {
            Map targets = this.gestureTargets;
            targets.remove(GestureType.Scale);
            SceneNode target = this.host.activeChild;
            if (target != null) {
                target.gestureController.endScale(detector, event);
            }
        }

    }

    /**
     * Replaces the field only when the contents differ, so an equal set keeps the existing
     * instance.
     */
    public final void setActiveKeys(LinkedHashSet newKeys) {
        if (!this.activeKeys.equals(newKeys)) {
            this.activeKeys = newKeys;
        }

    }

    /**
     * None of the GestureDetector callbacks act, and each boolean one returns false, so the
     * detector reports these events as not consumed. Gestures reach this class only through the
     * dispatch, begin, handle and end methods.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        return false;
    }
}
