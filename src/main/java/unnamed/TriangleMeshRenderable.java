/*
 * Builds a plane renderable whose vertices come from a position, normal, tangent and uv through
 * planeVertices, with the fixed MeshGeometry.INDICES. The plane is drawn with a single material
 * over one primitive range, from 0 to the end of the geometry's last range. updateVertices later
 * rebuilds the vertices from new parameters, validates them, records the snapshots in the
 * geometry, sends an update through the geometry's channel, uploads when the layout and revision
 * allow it, and finally stores the parameters it used.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;

import dev.lorberia.kotlin.math.Float2;
import dev.lorberia.kotlin.math.Float3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class TriangleMeshRenderable extends GeometryRenderable {
   public final MeshGeometry geometry;
   /**
    * Reading MeshGeometry.DEFAULT_POSITION in this static block forces MeshGeometry to be
    * initialized together with this class.
    */
   public static final byte PRIMITIVE_SIZE;

   static {
      Float3 defaultPosition = MeshGeometry.DEFAULT_POSITION;
      PRIMITIVE_SIZE = 8;
   }

   public TriangleMeshRenderable(Engine engine, Float3 position, Float3 normal, Float3 tangent, Float2 uv, MaterialInstance materialInstance, SuspendFunction1 callback) {
      // The geometry has to exist before the superclass constructor runs.
      this(engine, buildGeometry(engine, position, normal, tangent, uv), materialInstance, callback);
   }

   /**
    * Exactly one material and one primitive range are passed, so every index in the geometry is
    * drawn with that material.
    */
   private TriangleMeshRenderable(Engine engine, MeshGeometry geometry, MaterialInstance materialInstance, SuspendFunction1 callback) {
      super(engine, geometry, ListHelpers.listOf(materialInstance),
            ListHelpers.listOf(new PrimitiveRange(0, ((PrimitiveRange) CollectionUtils2.last(geometry.primitiveRanges)).end, 1)),
            callback);
      this.geometry = geometry;
   }

   private static MeshGeometry buildGeometry(Engine engine, Float3 position, Float3 normal, Float3 tangent, Float2 uv) {
      // The defaults are set first and then replaced by the given arguments, so the builder ends
      // up holding the caller's values.
      MeshGeometryBuilder builder = new MeshGeometryBuilder(RenderableManager.PrimitiveType.TRIANGLES);
      builder.position = MeshGeometry.DEFAULT_POSITION;
      builder.normal = MeshGeometry.DEFAULT_NORMAL;
      builder.tangent = MeshGeometry.DEFAULT_TANGENT;
      new Float2(1.0F);
      builder.position = position;
      builder.normal = normal;
      builder.tangent = tangent;
      builder.uv = uv;
      // Only the vertices depend on the parameters; the index data is always the shared
      // MeshGeometry.INDICES.
      builder.setVertices(GraphicsUtils.planeVertices(position, normal, tangent, uv));
      builder.setIndices(MeshGeometry.INDICES);
      return (MeshGeometry) builder.build(engine, new BuilderLambdas(builder, (byte) 3));
   }

   // Bits 2 and 4 of defaultsMask keep the current normal and tangent.
   public static void updateVertices(TriangleMeshRenderable instance, Float3 positions, Float3 normals, Float3 tangents, int defaultsMask) {
      if ((defaultsMask & 2) != 0) {
         normals = instance.geometry.normal;
      }

      if ((defaultsMask & 4) != 0) {
         tangents = instance.geometry.tangent;
      }
      // uv is always read from the geometry, so this method never changes uv; positions are never
      // defaulted and must be given.
      Float2 uvs = instance.geometry.uv;
      // getClass() on a null reference throws NullPointerException, so each of these values must
      // be non-null.
      positions.getClass();
      normals.getClass();
      tangents.getClass();
      uvs.getClass();
      MeshGeometry geometry = instance.geometry;
      Engine engine = instance.engine;
      geometry.getClass();
      engine.getClass();
      Float3 defaultPosition = MeshGeometry.DEFAULT_POSITION;
      List newVertices = GraphicsUtils.planeVertices(positions, normals, tangents, uvs);
      List previousVertices = geometry.vertices;
      // newIndices is the geometry's own index list, so the identity test below sees no index
      // change, and only vertex changes drive this update.
      ArrayList newIndices = geometry.indices;
      newIndices.getClass();
      // A destroyed geometry fails through checkFailed, and an empty vertex list fails through
      // requireFailed.
      if (!geometry.state.destroyed) {
         if (!newVertices.isEmpty()) {
            // The vertices count as changed only if the lists are different objects and not equal,
            // so an equal rebuilt list is ignored.
            boolean verticesChanged = previousVertices != newVertices && !Objects2.areEqual(previousVertices, newVertices);
            ArrayList previousIndices = geometry.indices;
            boolean indicesChanged = previousIndices != newIndices && !Objects2.areEqual(previousIndices, newIndices);
            // When nothing changed, the geometry is uploaded only if its pending list still holds
            // items.
            if (!verticesChanged && !indicesChanged) {
               if (((ArrayList) geometry.state.pending).size() > 0) {
                  geometry.upload(engine);
               }
            } else {
               if (verticesChanged) {
                  // When the new vertices carry tangents, every vertex must also have a normal;
                  // otherwise throwMissingAttribute("normal") fails.
                  boolean requiresTangents = GeometryUtilsKt.hasTangents(newVertices);
                  Iterator vertexIterator;
                  if (requiresTangents) {
                     for (vertexIterator = newVertices.iterator(); vertexIterator.hasNext(); ) {
                        if (((MeshVertex) vertexIterator.next()).normal == null) {
                           GeometryUtilsKt.throwMissingAttribute("normal");
                           throw null;
                        }
                     }
                  }
                  requiresTangents = GeometryUtilsKt.hasUvs(newVertices);

                  if (requiresTangents) {
                     for (vertexIterator = newVertices.iterator(); vertexIterator.hasNext(); ) {
                        Float2 uv = ((MeshVertex) vertexIterator.next()).uv;
                     }
                  }
                  GeometryUtilsKt.checkRenderables(newVertices);
               }

               Task2 task = geometry.state;
               int indexCount = newIndices.size();
               // Listeners get the index count before the geometry fields are replaced.
               Iterator listenerIterator = ((LinkedHashSet) task.listeners).iterator();

               while (listenerIterator.hasNext()) {
                  ((IndexCountListener) listenerIterator.next()).onCountChanged(indexCount);
               }

               // Only the parts that changed go into the snapshot, and null means "unchanged" for
               // both vertices and indices.
               List changedVertices = verticesChanged ? newVertices : (List) null;
               ArrayList changedIndices = indicesChanged ? newIndices : null;
               List vertexSnapshot;
               if (changedVertices != null) {
                  vertexSnapshot = CollectionUtils2.toList(changedVertices);
               } else {
                  vertexSnapshot = null;
               }

               ArrayList indexSnapshot = null;
               if (changedIndices != null) {
                  // collectionSizeOrDefault with 10 sizes the list of per-list index copies.
                  indexCount = ListHelpers.collectionSizeOrDefault(changedIndices, 10);

                  ArrayList indexCopies = new ArrayList(indexCount);

                  for (Object indexList : changedIndices) {
                     indexCopies.add(CollectionUtils2.toList((List) indexList));
                  }
                  indexSnapshot = indexCopies;
               }
               // This holder carries both snapshots, including any nulls, to the update channel.
               TypedHolder2 typedHolder = new TypedHolder2(vertexSnapshot, indexSnapshot, (byte) 6);
               if (vertexSnapshot != null) {
                  geometry.vertices = vertexSnapshot;
               }
               if (indexSnapshot != null) {
                  geometry.indices = indexSnapshot;
               }
               List resolvedVertices = geometry.vertices;
               ArrayList resolvedIndices = geometry.indices;
               resolvedVertices.getClass();
               resolvedIndices.getClass();
               int vertexCount = resolvedVertices.size();
               // The layout records the vertex count, the size of each index list, and the tangent
               // and uv flags. For example, 4 vertices with one 6-entry index list give
               // VertexLayout(4, [6], ...).
               ArrayList indexSegments = new ArrayList(ListHelpers.collectionSizeOrDefault(resolvedIndices, 10));
               int firstIndex = resolvedIndices.size();
               for (int i = 0; i < firstIndex; ++i) {
                  indexSegments.add(((List) resolvedIndices.get(i)).size());
               }
               boolean hasTangents = GeometryUtilsKt.hasTangents(resolvedVertices);
               boolean hasUvs = GeometryUtilsKt.hasUvs(resolvedVertices);
               GeometryUtilsKt.checkRenderables(resolvedVertices);
               VertexLayout updatedLayout = new VertexLayout(vertexCount, indexSegments, hasTangents, hasUvs, false);
               // Only when the layout is unchanged are the bounding box and primitive ranges
               // recomputed here.
               boolean layoutChanged = !updatedLayout.equals(geometry.layout);
               if (!layoutChanged) {
                  geometry.boundingBox = GeometryUtilsKt.computeBoundingBox(geometry.vertices);
                  geometry.primitiveRanges = GeometryUtilsKt.computeVertexRanges(geometry.indices);
               }

               // The revision is saved before the update is sent, so it can be compared
               // afterwards.
               firstIndex = geometry.revision;
               UpdateChannel channel = geometry.updates;
               Object update = new FilamentEngineHolder(engine, typedHolder);
               // The channel is locked while the update is handled; in batching mode the update is
               // merged into any pending one through merger, otherwise it is sent at once.
               synchronized (channel) {
                  if (channel.batching) {
                     Object pending = channel.pending;
                     Object merged = update;
                     if (pending != null) {
                        merged = channel.merger.invoke(pending, update);
                     }
                     channel.pending = merged;
                  } else {
                     channel.send(update);
                  }
               }

               // Uploads directly only when the layout stayed the same and the revision did not
               // move while the update was handled.
               if (!layoutChanged && geometry.revision == firstIndex) {
                  geometry.upload(engine);
               }
            }

            // The parameters used are stored even when no vertex change was found.
            geometry.normal = normals;
            geometry.tangent = tangents;
            geometry.uv = uvs;
         } else {
            ErrorHelpers.requireFailed("Geometry requires at least one vertex");
         }
      } else {
         ErrorHelpers.checkFailed("Geometry has been destroyed");
      }
   }
}
