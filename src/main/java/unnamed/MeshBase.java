/*
 * Base for a Filament mesh that keeps the vertex and index buffers, per-renderable primitive data,
 * per-renderable index slices and a derived MeshLayout. It also tracks buffers for later cleanup.
 * The constructor converts the input lists and derives the layout from their sizes. destroy
 * releases the owners of tracked live buffers, then destroys every pending vertex and index buffer
 * pair.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class MeshBase {

    public final RenderableManager.PrimitiveType primitiveType;
    public MeshLayout layout;
    public IndexBuffer indexBuffer;
    public VertexBuffer vertexBuffer;
    public ArrayList sliceLists;
    public List lengths;
    public List attributes;
    public Box boundingBox;
    public final Task2 bufferTracker;
    public int usageCount;

    public final Memoizer memo;

    public MeshBase(
            RenderableManager.PrimitiveType primitiveType,
            List primitiveSlices,
            VertexBuffer vertexBuffer,
            List sliceIndicesList,
            IndexBuffer indexBuffer,
            List attributes,
            Box boundingBox
    ) {
        // Calling getClass on each required argument throws NullPointerException for null; the
        // buffers, attributes and bounding box are not checked.
        primitiveType.getClass();
        primitiveSlices.getClass();
        sliceIndicesList.getClass();

        this.primitiveType = primitiveType;
        this.attributes = attributes;
        this.boundingBox = boundingBox;
        this.vertexBuffer = vertexBuffer;
        this.indexBuffer = indexBuffer;
        this.bufferTracker = new Task2();

        List renderables = CollectionUtils2.toList(primitiveSlices);
        this.lengths = renderables;

        // Each inner index list is converted on its own, giving one list per entry of
        // sliceIndicesList; the capacity hint falls back to 10 when Lists.sizeOrDefault cannot use
        // a size.
        ArrayList slicesCopy = new ArrayList(Lists.sizeOrDefault(sliceIndicesList, 10));
        Iterator iterator = sliceIndicesList.iterator();
        while (iterator.hasNext()) {
            List slice = (List) iterator.next();
            slicesCopy.add(CollectionUtils2.toList(slice));
        }
        this.sliceLists = slicesCopy;

        List renderablesList = this.lengths;
        renderablesList.getClass();
        int renderableCount = renderablesList.size();

        // sliceCounts holds the size of each slice list in order, e.g. slices of 6 and 3 indices
        // give [6, 3].
        List sliceCounts = new ArrayList(Lists.sizeOrDefault(slicesCopy, 10));
        iterator = slicesCopy.iterator();
        while (iterator.hasNext()) {
            List slice = (List) iterator.next();
            sliceCounts.add(slice.size());
        }

        // Tangent and UV presence are judged over all renderables together, and checkRenderables
        // runs before the layout is built.
        boolean hasTangents = GeometryUtilsKt.hasTangents(renderablesList);
        boolean hasUvs = GeometryUtilsKt.hasUvs(renderablesList);
        GeometryUtilsKt.checkRenderables(renderablesList);

        // The layout's last flag is always false here.
        MeshLayout layout = new MeshLayout(renderableCount, sliceCounts, hasTangents, hasUvs, false);
        this.layout = layout;

        this.memo = new Memoizer(
                new CompositionKey((byte) 23),
                new ReadAction(this, (byte) 17),
                new ErrorAction(this, (byte) 13),
                new ByteFlags((byte) 15)
        );
    }

    public final void destroy(Engine engine) {
        Task2 tasks = this.bufferTracker;
        tasks.getClass();

        // Iterates a list built from the live set rather than the set itself, calling release on
        // each tracked buffer's owner.
        LinkedHashSet buffers = (LinkedHashSet)tasks.live;
        Iterator it = CollectionUtils2.toList(buffers).iterator();
        while (it.hasNext()) {
            TrackedBuffer buffer = (TrackedBuffer)it.next();
            buffer.owner.release();
        }

        // The pending pairs are taken as a list and the pending list is cleared before anything is
        // destroyed, so none of these pairs stay pending afterwards.
        List buffersList = (ArrayList)tasks.pending;
        Iterable objects = CollectionUtils2.toList(buffersList);
        buffersList.clear();

        it = objects.iterator();
        while (it.hasNext()) {
            ApiParam param = (ApiParam)it.next();
            param.getClass();
            destroyBuffers(engine, param);
        }
    }

    /**
     * Each pending entry pairs a vertex buffer in first with an index buffer in second; both are
     * destroyed through EngineResources with the given engine.
     */
    public static void destroyBuffers(Engine engine, ApiParam buffers) {
        EngineResources.destroyVertexBuffer(engine, (VertexBuffer)buffers.first);
        EngineResources.destroyIndexBuffer(engine, (IndexBuffer)buffers.second);
    }
}
