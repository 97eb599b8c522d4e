/*
 * Coroutine body that syncs a SurfaceView's root surface control. create and invoke form the
 * two-argument entry: invoke builds a fresh instance for the given continuation, runs its body at
 * once and returns Unit whatever the body returns. The group is published through the shared lazy
 * value only when adding the control succeeds.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

/**
 * Registers the view's root surface in a new SurfaceSyncGroup and publishes the group.
 */
public final class SurfaceSyncGroupLambda extends SuspendLambda2 implements BinaryFunction {
    public final SurfaceView view;
    public final LazyValue groupState;

    public SurfaceSyncGroupLambda(SurfaceView view, LazyValue groupState, Continuation2 continuation) {
        super(2, continuation);
        this.view = view;
        this.groupState = groupState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SurfaceSyncGroupLambda(view, groupState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; only the continuation is passed on.
        SurfaceSyncGroupLambda j = (SurfaceSyncGroupLambda) create((CoroutineScope2) obj, (Continuation2) obj2);
        KotlinUnit a = KotlinUnit.INSTANCE;
        j.invokeSuspend(a);
        return a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, before any surface work.
        ResultUtils.throwOnFailure(obj);
        SurfaceView view = this.view;
        AttachedSurfaceControl rootSurfaceControl = view.getRootSurfaceControl();
        // With a null root control, nothing is created and the body still returns Unit.
        if (rootSurfaceControl != null) {
            SurfaceSyncGroup surfaceSyncGroup = new SurfaceSyncGroup("");
            SwitchRunnable callback = new SwitchRunnable((byte) 4);
            // When add returns false, the group is not published, an error is logged, and the body
            // returns null instead of Unit.
            if (surfaceSyncGroup.add(rootSurfaceControl, callback)) {
                groupState.setValue(surfaceSyncGroup);
                // Invalidating requests a new frame, which is when the transaction given to
                // applyTransactionOnDraw gets applied.
                view.invalidate();
                rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
            } else {
                ErrorReporter.log("Failed to add rootSurfaceControl to SurfaceSyncGroup");
                return null;
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
