/*
 * Turns lists of mesh vertices and index lists into Filament GPU buffers and renderable geometry.
 * setVertexBuffers puts positions in buffer slot 0. When any vertex has a normal it adds a
 * four-float stream in slot 1, and UVs take the next free slot. computeVertexRanges and
 * sliceRanges build the index ranges that setGeometries registers as primitives, and setGeometries
 * ends by applying the mesh bounding box.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import dev.lorberia.kotlin.math.Float2;
import dev.lorberia.kotlin.math.Float3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GeometryUtilsKt {
    public static final LazyHolder defaultFactory = new LazyHolder(new ModelConfig((byte) 14));

    /**
     * Scans every vertex for the smallest and largest coordinate on each axis and turns them into
     * a center and a half extent. For example, min (0,0,0) and max (4,2,6) give a half extent of
     * (2,1,3) and a center of (2,1,3).
     */
    public static final Box computeBoundingBox(List list) {
        Float3 min = new Float3(((MeshVertex) CollectionUtils2.first(list)).position);
        Float3 max = new Float3(((MeshVertex) CollectionUtils2.first(list)).position);
        for (MeshVertex vertex : (List<MeshVertex>) list) {
            Float3 position = vertex.position;
            min = new Float3(Math.min(min.getX(), position.getX()), Math.min(min.getY(), position.getY()),
                    Math.min(min.getZ(), position.getZ()));
            max = new Float3(Math.max(max.getX(), position.getX()), Math.max(max.getY(), position.getY()),
                    Math.max(max.getZ(), position.getZ()));
        }
        Float3 size = new Float3(max.getX() - min.getX(), max.getY() - min.getY(), max.getZ() - min.getZ());
        Float3 halfExtent = new Float3(size.getX() / 2.0f, size.getY() / 2.0f, size.getZ() / 2.0f);
        // The box is described by its center and its half extent.
        Float3 center = new Float3(halfExtent.getX() + min.getX(), halfExtent.getY() + min.getY(),
                halfExtent.getZ() + min.getZ());
        return new Box(center.toFloatArray(), halfExtent.toFloatArray());
    }

    public static final FloatBuffer createFloatBuffer(int i, ValueCallback2 init) {
        // Four bytes per float: the buffer holds i floats, is direct, and uses native byte order
        // so the engine can read it. The init callback fills it before it is returned.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(i * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        init.invoke(asFloatBuffer);
        return asFloatBuffer;
    }

    /**
     * Registers one geometry per index range, numbered from 0 in list order, and every geometry
     * shares the mesh's vertex and index buffers. The count passed for each is the length of its
     * range.
     */
    public static final void setGeometries(RenderableManager.Builder builder, MeshBase meshBase, List list) {
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // The index only goes negative if the counter wrapped past Integer.MAX_VALUE; that
            // case ends in an index-overflow error.
            if (i < 0) {
                Collections2.throwIndexOverflow();
                throw null;
            }
            IntRange intRange = (IntRange) obj;
            builder.geometry(i, meshBase.primitiveType, meshBase.vertexBuffer, meshBase.indexBuffer, intRange.first, CollectionUtils2.rangeLength(intRange));
            i = i2;
        }
        builder.boundingBox(meshBase.boundingBox);
    }

    public static final boolean checkRenderables(List list) {
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MeshVertex vertex = (MeshVertex) it.next();
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one vertex has a non-null normal. That test decides whether
     * setVertexBuffers writes the four-float stream in slot 1.
     */
    public static final boolean hasTangents(List list) {
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((MeshVertex) it.next()).normal != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if at least one vertex has a UV, and false for an empty list.
     */
    public static final boolean hasUvs(List list) {
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Float2 uv = ((MeshVertex) it.next()).uv;
                if (uv != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lays the sublists out end to end. Each range starts at the running offset and its end is
     * passed as offset plus size. For example, sizes 3 and 5 give ranges 0 until 3 and 3 until 8.
     */
    public static final ArrayList computeVertexRanges(List list) {
        ArrayList arrayList = new ArrayList(Collections2.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            int size = ((List) it.next()).size();
            arrayList.add(RangeUtils.until(i, size + i));
            i += size;
        }
        return arrayList;
    }

    public static final List sliceRanges(List list) {
        // With two or more ranges, the result is one range, step 1, from the first range's start
        // to the last range's end. Zero or one range returns the input list unchanged.
        return list.size() > 1 ? Collections2.listOf(new IntRange(((IntRange) CollectionUtils2.first(list)).first, ((IntRange) CollectionUtils2.last(list)).last, 1)) : list;
    }

    public static final void throwMissingAttribute(String str) {
        // Always throws, so callers can use it to stop on a vertex that lacks an attribute other
        // vertices declare.
        throw new IllegalStateException(("Geometry attribute '" + str
                + "' missing on a vertex while other vertices declare one \u2014 every vertex must declare a " + str
                + " or none should (partial vertex declarations are not supported).").toString());
    }

    public static final void setIndexBuffer(IndexBuffer indexBuffer, Engine engine, List list, Object obj, Runnable runnable) {
        IntBuffer asIntBuffer = ByteBuffer.allocateDirect(list.size() * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            asIntBuffer.put(((Number) it.next()).intValue());
        }
        ((Buffer) asIntBuffer).flip();
        indexBuffer.setBuffer(engine, asIntBuffer, 0, list.size(), obj, runnable);
    }

    public static final void setVertexBuffers(VertexBuffer vertexBuffer, Engine engine, List list, Object obj, Runnable runnable) {
        // Three floats per vertex for the position stream in slot 0, so a 10-vertex list uploads
        // 30 floats.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(list.size() * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (Object obj2 : list) {
            asFloatBuffer.put(((MeshVertex) obj2).position.toFloatArray());
        }
        ((Buffer) asFloatBuffer).flip();
        vertexBuffer.setBufferAt(engine, 0, asFloatBuffer, 0, list.size() * 3, obj, runnable);
        // The UV attribute slot follows the tangent slot when tangents are present.
        int i3 = 1;
        if (hasTangents(list)) {
            vertexBuffer.setBufferAt(engine, 1, createFloatBuffer(list.size() * 4, new MeshBufferFunction(list, (byte) 4)), 0, list.size() * 4, obj, runnable);
            i3 = 2;
        }
        if (hasUvs(list)) {
            // i3 is 1 when there is no four-float stream and 2 when slot 1 is taken, which keeps
            // the slot numbers dense.
            vertexBuffer.setBufferAt(engine, i3, createFloatBuffer(list.size() * 2, new MeshBufferFunction(list, (byte) 5)), 0, list.size() * 2, obj, runnable);
        }
        checkRenderables(list);
    }
}
