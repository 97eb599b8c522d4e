/*
 * Callback whose invoke does one of two jobs, picked by mode, and always returns the unit
 * instance. Mode 0 installs a state binder, a session callback and a reset action on a progress
 * view. Any other mode syncs a triangle mesh with three points and an optional material, and
 * touches the mesh only when a value differs from the one last stored in its state holder.
 */
package unnamed;

import android.view.Display;

import com.google.android.filament.MaterialInstance;

import dev.lorberia.kotlin.math.Float3;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RenderStateUpdater implements Action2 {
    public final Object counter;
    public final Object display;
    public final Object first;
    public final Object reference;
    public final Object second;
    public final Object third;
    public final Object view;
    public final byte mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ProgressView progressView = (ProgressView) this.first;
                ViewFocusHolder viewFocusHolder = (ViewFocusHolder) this.second;
                ReceiverDispatchFunction receiverDispatchFunction = (ReceiverDispatchFunction) this.third;
                Display targetDisplay = (Display) this.display;
                Coprocessor coprocessor = (Coprocessor) this.view;
                AtomicInteger focusedIndex = (AtomicInteger) this.counter;
                AtomicReference sharedReference = (AtomicReference) this.reference;
                // The binder takes the focus holder, dispatch function, display, coprocessor and
                // focused-index counter; the session callback and the reset action both receive
                // the same sharedReference object.
                progressView.stateBinder = new ViewStateBinder(viewFocusHolder, receiverDispatchFunction, targetDisplay, coprocessor, focusedIndex);
                progressView.sessionCallback = new SessionCallback(sharedReference, (byte) 2);
                progressView.resetAction = new ResetReferenceAction(sharedReference, (byte) 0);
                break;
            }
            default: {
                Float3 firstPoint = (Float3) this.first;
                Float3 secondPoint = (Float3) this.second;
                Float3 thirdPoint = (Float3) this.third;
                Object[] objArr = {firstPoint, secondPoint, thirdPoint};
                MutableState2 pointsState = (MutableState2) this.display;
                TriangleMeshRenderable triangleMeshRenderable = (TriangleMeshRenderable) this.view;
                MaterialInstance materialInstance = (MaterialInstance) this.counter;
                MutableState2 materialState = (MutableState2) this.reference;
                List points = ListFactory.listOf(objArr);
                // Comparing the new list of points with the stored list skips the vertex rebuild
                // when none of the three moved; storing the list afterwards makes the next call
                // compare against it.
                if (!points.equals(pointsState.getValue())) {
                    TriangleMeshRenderable.updateVertices(triangleMeshRenderable, firstPoint, secondPoint, thirdPoint, 8);
                    pointsState.setValue(points);
                }
                // A null material leaves the current one alone; otherwise the new one is set on
                // slot 0 of the entity, and buffers are refreshed and changes committed before the
                // state records it.
                if (materialInstance != null && !materialInstance.equals(materialState.getValue())) {
                    triangleMeshRenderable.getRenderableManager().setMaterialInstanceAt(triangleMeshRenderable.getEntity(), 0, materialInstance);
                    triangleMeshRenderable.refreshBuffers();
                    triangleMeshRenderable.commitChanges();
                    materialState.setValue(materialInstance);
                }
                break;
            }
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Arguments fill first, second, third, display, view, counter and reference in that order; in
     * the mesh mode, display holds the points state, view the renderable, counter the material and
     * reference the material state.
     */
    public RenderStateUpdater(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, byte b) {
        this.mode = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.display = obj4;
        this.view = obj5;
        this.counter = obj6;
        this.reference = obj7;
    }
}
