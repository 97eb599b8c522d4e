/*
 * Builds a Filament renderable for a mesh in the constructor, then binds the node to that mesh.
 * The builder receives per-primitive materials, the mesh's geometry for the requested ranges and
 * the caller's configurator, and then build attaches the result to the node's entity. Next, the
 * ranges are checked and the node's listener joins the new mesh's tracker. updateRenderable then
 * runs with the new mesh and copy flag; on failure the previous state is restored, and on success
 * the old mesh is detached and released.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class GeometryRenderable extends RenderableNode {

    public GeometryRenderable(Engine engine, MeshBase geometry, List<? extends MaterialInstance> materials, List<?> ranges, BuilderConfigurator configurator) {
        super(engine);

        BufferTracker tracker = geometry.bufferTracker;
        // True whenever the requested ranges differ from the mesh's own attribute ranges; such
        // ranges are accepted further down only if they equal sliceRanges of those attributes.
        boolean copyRequired = !ranges.equals(geometry.attributes);
        RenderableManager.Builder builder = new RenderableManager.Builder(ranges.size()).boundingBox(geometry.boundingBox);

        int index = 0;
        for (MaterialInstance mat : materials) {
            // Material slot i pairs with primitive i, and a null entry leaves that slot unset. A
            // negative i can only come from the counter overflowing past Integer.MAX_VALUE.
            int i = index++;
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            MaterialInstance m = mat;
            if (m != null) builder.material(i, m);
        }

        GeometryUtilsKt.setGeometries(builder, geometry, ranges);

        index = 0;
        for (MaterialInstance mat : materials) {
            int i = index++;
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            MaterialInstance m = mat;
            if (m != null) builder.material(i, m);
        }

        configurator.invoke(builder);
        builder.build(engine, entity);

        updateBounds();
        this.builderConfigurator = configurator;
        BufferListener l = this.listener;

        boolean isDynamic = copyRequired && ranges.equals(GeometryUtilsKt.sliceRanges(geometry.attributes));
        // Since copyRequired is exactly the inequality tested again here, this rejects ranges that
        // match neither the mesh's attributes nor their sliced form.
        if (!isDynamic && (copyRequired || !ranges.equals(geometry.attributes))) {
            Checks.illegalArgument("Dynamic geometry requires natural primitive offsets or one range covering all indices");
            throw null;
        }

        MeshBase oldMesh = this.meshData;
        boolean oldDynamic = this.useCopy;

        // The listener is registered only when the mesh changes, and a destroyed tracker is
        // rejected before any field is changed.
        if (oldMesh != geometry) {
            if (tracker.destroyed) {
                Checks.illegalState("Geometry has been destroyed");
                throw null;
            }
            ((LinkedHashSet) tracker.listeners).add(l);
        }

        this.meshData = geometry;
        this.useCopy = copyRequired;
        try {
            updateRenderable();
        } catch (Throwable e) {
            this.meshData = oldMesh;
            this.useCopy = oldDynamic;
            if (oldMesh != geometry) {
                ((LinkedHashSet) tracker.listeners).remove(l);
            }
            throw e;
        }

        // The old mesh is unhooked from this listener and released only after the update has
        // succeeded.
        if (oldMesh != geometry) {
            if (oldMesh != null) {
                BufferTracker t = oldMesh.bufferTracker;
                ((LinkedHashSet) t.listeners).remove(l);
            }
            if (oldMesh != null) {
                EngineResources.releaseGeometry(this.engine, oldMesh);
            }
        }
    }
}
