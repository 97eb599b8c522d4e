/*
 * Relays Android gesture detection to a scene graph and to user callbacks when mode is 0, taking
 * both from the ConfigStore held in target. Any other mode falls back to the base listener, except
 * that onDoubleTap returns true. A mode-0 handler calls the base method first, passes the event to
 * the current scene node where it has a matching method, then invokes the matching callback from
 * store.callbacks with the event and a scene, and returns the base result. Single taps are tracked
 * through store.pendingSnapshot: onSingleTapUp saves a copy of store.lastEvent with the scene of
 * that moment, and a later confirm or double tap consumes or discards it and recycles the copy.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import dev.lorberia.kotlin.math.Float2;

import java.util.Objects;

public final class GestureRelay extends GestureDetector.SimpleOnGestureListener {
    public final byte mode;
    public final Object target;

    public GestureRelay(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 0:
                // getClass() acts as a null check, throwing NullPointerException on a null event
                // before any work.
                e.getClass();
                boolean onDown = super.onDown(e);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                // A missing scene is skipped, but the callbacks still run and receive null as the
                // scene.
                if (sceneNode != null) {
                    sceneNode.onDown(e);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onDown.getValue()).invoke(e, sceneNode2);
                }
                return onDown;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        byte mode = this.mode;
        // Here the null check runs for every mode, not just mode 0.
        e.getClass();
        switch (mode) {
            case 0:
                boolean onDoubleTap = super.onDoubleTap(e);
                ConfigStore store = (ConfigStore) this.target;
                GestureSnapshot pending = store.pendingSnapshot;
                // A double tap means the earlier single tap will not be confirmed, so its saved
                // copy is recycled and dropped.
                if (pending != null) {
                    pending.event.recycle();
                }
                store.pendingSnapshot = null;
                ClosureDispatch dispatch = store.closure;
                // The store's closure sees the double tap before the scene node and the callbacks
                // do.
                if (dispatch != null) {
                    dispatch.invoke(e);
                }
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onDoubleTap(e);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onDoubleTap.getValue()).invoke(e, sceneNode2);
                }
                return onDoubleTap;
            default:
                // Other modes read the coordinates and return true, claiming the double tap rather
                // than deferring to the base listener.
                e.getX();
                e.getY();
                return true;
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                boolean onDoubleTapEvent = super.onDoubleTapEvent(e);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onDoubleTapEvent(e);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onDoubleTapEvent.getValue()).invoke(e, sceneNode2);
                }
                return onDoubleTapEvent;
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                boolean onSingleTapConfirmed = super.onSingleTapConfirmed(e);
                ConfigStore store = (ConfigStore) this.target;
                GestureSnapshot pending = store.pendingSnapshot;
                // The snapshot is detached before dispatching, so a throwing handler cannot leave
                // it held for a later event, and the finally block still recycles it.
                store.pendingSnapshot = null;
                try {
                    // The scene recorded at tap-up takes priority over the current one, so a
                    // confirmation arriving after the scene changed still reaches the recorded
                    // scene. The callback gets this same scene, whereas the other handlers pass
                    // store.scene.
                    SceneNode sceneNode = pending != null ? pending.scene : store.scene;
                    if (sceneNode != null) {
                        sceneNode.onSingleTapConfirmed(e);
                    }
                    GestureCallbacks gestureCallbacks = store.callbacks;
                    if (gestureCallbacks != null) {
                        ((NodeEventHandler) gestureCallbacks.onSingleTapConfirmed.getValue()).invoke(e, sceneNode);
                    }
                } finally {
                    if (pending != null) {
                        pending.event.recycle();
                    }
                }
                return onSingleTapConfirmed;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                boolean onSingleTapUp = super.onSingleTapUp(e);
                ConfigStore store = (ConfigStore) this.target;
                GestureSnapshot pending = store.pendingSnapshot;
                // Any earlier unconfirmed snapshot is recycled before it is replaced, so this
                // class holds at most one copy at a time.
                if (pending != null) {
                    pending.event.recycle();
                }
                store.pendingSnapshot = null;
                MotionEvent last = store.lastEvent;
                if (last != null) {
                    // MotionEvent.obtain makes a separate copy that this class must recycle. The
                    // next onSingleTapUp, onSingleTapConfirmed or onDoubleTap does so.
                    store.pendingSnapshot = new GestureSnapshot(Objects.requireNonNull(MotionEvent.obtain(last)), store.scene);
                }
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onSingleTapUp(e);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onSingleTapUp.getValue()).invoke(e, sceneNode2);
                }
                return onSingleTapUp;
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                boolean onContextClick = super.onContextClick(e);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onContextClick(e);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onContextClick.getValue()).invoke(e, sceneNode2);
                }
                return onContextClick;
            default:
                return super.onContextClick(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 0:
                // Only e2 is null-checked; on Android e1 may be null, and it is passed on as is to
                // the scene and the callback.
                e2.getClass();
                boolean onScroll = super.onScroll(e1, e2, distanceX, distanceY);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onScroll(e1, e2, distanceX, distanceY);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    // The callback takes the scroll distances packed as one Float2 of x and y.
                    Float2 float2 = new Float2(distanceX, distanceY);
                    ((ComposeFunction) gestureCallbacks.onScroll.getValue()).invoke(e1, e2, sceneNode2, float2);
                }
                return onScroll;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 0:
                e2.getClass();
                boolean onFling = super.onFling(e1, e2, velocityX, velocityY);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    sceneNode.onFling(e1, e2, velocityX, velocityY);
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    // Velocities are packed the same way, in the pixels per second that
                    // GestureDetector reports.
                    Float2 float2 = new Float2(velocityX, velocityY);
                    ((ComposeFunction) gestureCallbacks.onFling.getValue()).invoke(e1, e2, sceneNode2, float2);
                }
                return onFling;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                super.onShowPress(e);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    // Press and long-press give the scene node no call of its own; only its
                    // rootNode is null-checked before the callbacks run.
                    sceneNode.rootNode.getClass();
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onShowPress.getValue()).invoke(e, sceneNode2);
                }
                return;
            default:
                super.onShowPress(e);
                return;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.mode) {
            case 0:
                e.getClass();
                super.onLongPress(e);
                ConfigStore store = (ConfigStore) this.target;
                SceneNode sceneNode = store.scene;
                if (sceneNode != null) {
                    // Same as onShowPress: the scene node is only null-checked through rootNode.
                    sceneNode.rootNode.getClass();
                }
                GestureCallbacks gestureCallbacks = store.callbacks;
                if (gestureCallbacks != null) {
                    SceneNode sceneNode2 = store.scene;
                    ((NodeEventHandler) gestureCallbacks.onLongPress.getValue()).invoke(e, sceneNode2);
                }
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }
}
