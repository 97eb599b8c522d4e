/*
 * Keeps one rendered node per AR plane and works out each frame which plane the camera is pointing
 * at. The constructor loads a grid material, writes default parameters onto its default instance,
 * and loads a shadow material. It also builds planeMap, which owns each plane's node together with
 * its material instances. updatePlane creates, updates or skips the node for one plane, and
 * removeStalePlanes drops and releases entries whose plane has been subsumed or has stopped
 * tracking. updateFromFrame casts the camera's view ray against upward-facing planes and hands the
 * chosen plane and a visibility flag to planeMap.updateAll.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.Material;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.Scene;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;

import dev.lorberia.kotlin.math.Float3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaneRenderer {
   /**
    * Used as the default gridTint on the grid material.
    */
   public static final Float3 WHITE_TINT = new Float3(1.0F, 1.0F, 1.0F);
   /**
    * A newly created node starts visible only when this flag and isEnabled are both true.
    */
   public boolean forceVisible;
   public Frame currentFrame;
   public final Engine engine;
   public final ResourceList materialLoader;
   public final Scene scene;
   /**
    * Its entries map is a LinkedHashMap from each Plane to the PlaneEntry holding its node and
    * material instances, and its nodes list collects every node created by updatePlane.
    */
   public final Completer planeMap;
   public final Material gridMaterial;
   public final Material shadowMaterial;
   public final RenderMode renderMode;
   public final byte maxPlanes;
   public final PlaneCache planeCache;
   public boolean isEnabled;
   public final boolean hitTestEnabled;
   public final boolean shadowEnabled;

   public PlaneRenderer(Engine engine, ResourceList materialLoader, Scene scene) {
      this.engine = engine;
      this.materialLoader = materialLoader;
      this.scene = scene;
      this.planeMap = new Completer(new DispatchTask2((byte)10), new MaterialResourceBinder(this, (byte)0));
      Material material = materialLoader.load("materials/plane_renderer.filamat");
      // These values go onto the material's default instance; each plane node later gets its own
      // instances through createInstance.
      MaterialInstance defaultInstance = material.getDefaultInstance();
      defaultInstance.setParameter("uvScale", 10.0F, 10.0F);
      defaultInstance.setParameter("surfaceKind", 0.0F);
      MaterialParams.setFloat3(defaultInstance, "gridTint", WHITE_TINT);
      defaultInstance.setParameter("gridAlpha", 0.85F);
      defaultInstance.setParameter("surfaceAlpha", 0.015F);
      defaultInstance.setParameter("contrast", 0.8F);
      defaultInstance.setParameter("scanProgress", 1.0F);
      defaultInstance.setParameter("scanPlaneRadius", 1.0F);
      defaultInstance.setParameter("opacity", 1.0F);
      defaultInstance.setParameter("focus", 0.0F);
      this.gridMaterial = material;
      this.shadowMaterial = materialLoader.load("materials/plane_renderer_shadow.filamat");
      this.renderMode = RenderMode.RENDER_ALL;
      this.maxPlanes = 10;
      this.planeCache = new PlaneCache(new PlaneCacheFactory(this, (byte)18), new MaterialResourceBinder(this, (byte)1));
      this.isEnabled = true;
      this.hitTestEnabled = true;
      this.shadowEnabled = true;
   }

   /**
    * Uses an explicit iterator so entries can be removed during the walk without a
    * ConcurrentModificationException. An entry is kept while its plane is unsubsumed and not
    * STOPPED; otherwise it is unlinked from the map first and then its PlaneEntry is released.
    */
   public final void removeStalePlanes() {
      Completer planeMap = this.planeMap;
      Iterator iterator = ((LinkedHashMap)planeMap.entries).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         PlaneEntry planeEntry = (PlaneEntry)entry.getValue();
         Plane plane = (Plane)entry.getKey();
         if (plane.getSubsumedBy() == null && plane.getTrackingState() != TrackingState.STOPPED) {
            continue;
         }

         iterator.remove();
         planeMap.release(planeEntry);
      }
   }

   /**
    * Chooses one of three outcomes for a plane: skip, build a new node, or update the node already
    * stored in planeMap. Subsumed or STOPPED planes are always skipped, and a new node is only
    * built when the plane passes the size threshold.
    */
   public final void updatePlane(Plane plane) {
      Completer planeMap = this.planeMap;
      LinkedHashMap entries = (LinkedHashMap)planeMap.entries;
      PlaneEntry existingEntry = (PlaneEntry)entries.get(plane);
      PlaneNode existingNode;
      if (existingEntry != null) {
         existingNode = existingEntry.node;
      } else {
         existingNode = null;
      }

      TrackingState trackingState = plane.getTrackingState();
      Plane subsumedBy = plane.getSubsumedBy();
      boolean visible = false;
      boolean isSubsumed = subsumedBy != null;
      boolean hasExistingNode = existingNode != null;
      boolean isLargeEnough;
      // The size threshold applies only before a node exists, so a plane that already has a node
      // keeps being updated even if its reported extent shrinks.
      if (existingNode == null) {
         Plane.Type type = plane.getType();
         float extentX = plane.getExtentX();
         float extentZ = plane.getExtentZ();
         PlaneThresholds thresholds = PlaneUpdateResolver.thresholds;
         // Comparing the larger and smaller extents makes the check independent of orientation.
         // For example, extents 0.3 × 0.15 pass for a horizontal plane (0.3 ≥ 0.2 and 0.15 ≥ 0.1)
         // but fail for a vertical one (0.3 < 0.4).
         float width = Math.max(extentX, extentZ);
         float height = Math.min(extentX, extentZ);
         // Vertical planes need a larger extent than other planes before a node is created.
         switch (type) {
            case VERTICAL:
               isLargeEnough = width >= 0.4F && height >= 0.2F;
               break;
            default:
               isLargeEnough = width >= 0.2F && height >= 0.1F;
               break;
         }
      } else {
         isLargeEnough = true;
      }

      PlaneThresholds resolverThresholds = PlaneUpdateResolver.thresholds;
      PlaneAction action = PlaneAction.SKIP;
      if (!isSubsumed && trackingState != TrackingState.STOPPED) {
         if (hasExistingNode) {
            action = PlaneAction.UPDATE;
         } else if (isLargeEnough) {
            action = PlaneAction.CREATE;
         }
      }

      // Ordinal 0 does nothing, ordinal 1 builds a new node, and ordinal 2 updates the existing
      // node. Any other ordinal reaches Unreachable.fail.
      int ordinal = action.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               Unreachable.fail();
               return;
            }

            if (existingNode != null) {
               existingNode.update();
               return;
            }
         } else {
            // Each plane gets its own grid and shadow instances, so per-plane parameter changes do
            // not leak into other planes.
            MaterialInstance gridInstance = this.gridMaterial.createInstance();
            MaterialInstance shadowInstance = this.shadowMaterial.createInstance();
            PlaneNode node = new PlaneNode(this.engine, this.scene, plane);
            node.gridInstance = gridInstance;
            Plane.Type type = plane.getType();
            PlaneMaterials.apply(gridInstance, type, null);
            node.planeType = type;
            // NaN compares unequal to every number, including itself, so any comparison against a
            // real extent or centre reports a difference.
            node.lastExtentX = Float.NaN;
            node.lastExtentZ = Float.NaN;
            node.lastCenterX = Float.NaN;
            node.lastCenterZ = Float.NaN;
            node.refreshParameters();
            // Materials are applied only once the node has vertices. This happens once after the
            // grid instance is assigned and again after the shadow instance is assigned.
            if (node.vertexCount > 0) {
               node.applyMaterials();
            }

            node.shadowInstance = shadowInstance;
            if (node.vertexCount > 0) {
               node.applyMaterials();
            }

            // castShadows, highlighted and visible are written only when they differ, so
            // updateRenderState runs only for a real change.
            boolean castShadows = node.castShadows;
            boolean shouldCastShadow = this.shadowEnabled;
            if (castShadows != shouldCastShadow) {
               node.castShadows = shouldCastShadow;
               node.updateRenderState();
            }

            if (node.highlighted) {
               node.highlighted = false;
               node.updateRenderState();
            }

            // visible is still false from its initialisation unless both flags are set.
            if (isEnabled && forceVisible) {
               visible = true;
            }

            if (node.visible != visible) {
               node.visible = visible;
               node.updateRenderState();
            }

            List materials = SqlExecutor.listOf(new MaterialInstance[]{gridInstance, shadowInstance});
            // put returns any entry already stored for this plane, and that entry is released so
            // its node and instances are not left orphaned.
            PlaneEntry previousEntry = (PlaneEntry)entries.put(plane, new PlaneEntry(node, materials));
            if (previousEntry != null) {
               planeMap.release(previousEntry);
            }

            ((ArrayList)planeMap.nodes).add(node);
            // The node is updated only after it is registered in both entries and nodes.
            node.update();
         }
      }
   }

   /**
    * The hit test runs only when hitTestEnabled is set and the camera is TRACKING; in every other
    * case closestPlane is null. Even so, planeMap.updateAll is still called with that null plane.
    */
   public final void updateFromFrame(Frame frame) {
      boolean hitTestEnabled = this.hitTestEnabled;
      Completer planeMap = this.planeMap;
      Plane closestPlane;
      if (hitTestEnabled) {
         Set keys = ((LinkedHashMap)planeMap.entries).keySet();
         Collection allPlanes = (Collection)keys;
         Camera camera = frame.getCamera();
         if (camera.getTrackingState() == TrackingState.TRACKING) {
            Pose pose = camera.getDisplayOrientedPose();
            Float3 cameraPos = MathUtils.position(pose);
            float[] zAxis = pose.getZAxis();
            if (zAxis == null) {
               Checks.fail("Pose.zAxis was null");
               return;
            }

            // The view ray points along the negative Z axis of the display-oriented camera pose.
            Float3 rayDir = new Float3(zAxis[0], zAxis[1], zAxis[2]).unaryMinus();
            // Both lists are filled in lockstep, so index i in planeSamples always refers to
            // upwardPlanes.get(i). Later lookups by hit index depend on this.
            ArrayList upwardPlanes = new ArrayList<>(allPlanes.size());
            ArrayList planeSamples = new ArrayList<>(allPlanes.size());

            for (Plane candidate : (Collection<Plane>)allPlanes) {
               if (candidate.getTrackingState() == TrackingState.TRACKING && candidate.getSubsumedBy() == null
                       && candidate.getType() == Plane.Type.HORIZONTAL_UPWARD_FACING) {
                  Pose centerPose = candidate.getCenterPose();
                  upwardPlanes.add(candidate);
                  Float3 planeCenter = MathUtils.position(centerPose);
                  float[] yAxis = centerPose.getYAxis();
                  if (yAxis != null) {
                     Float3 planeNormal = new Float3(yAxis[0], yAxis[1], yAxis[2]);
                     planeSamples.add(new PlaneSample(planeCenter, planeNormal));
                     continue;
                  }

                  // A missing Y axis on any candidate aborts the whole method, and no node update
                  // happens for that frame.
                  Checks.fail("Pose.yAxis was null");
                  return;
               }
            }

            IndexRange indices = SqlExecutor.indices(planeSamples);
            ArrayList hits = new ArrayList<>();
            Iterator indexIterator = indices.iterator();

            while(true) {
               IndexIterator rangeIterator = (IndexIterator)indexIterator;
               if (!rangeIterator.hasMore) {
                  break;
               }

               int index = rangeIterator.nextInt();
               PlaneSample sample = (PlaneSample)planeSamples.get(index);
               Float3 planeCenter = sample.center;
               Float3 planeNormal = sample.normal;
               // Ray-plane intersection: distance along the view ray, kept only when in front of the camera.
               float partialDot = rayDir.getX() * planeNormal.getX();
               float partialDotY = VectorMath.dotY(rayDir, planeNormal.getY(), partialDot);
               float rayDotPlaneNormal = VectorMath.dotZ(rayDir, planeNormal.getZ(), partialDotY);
               Number distance;
               // A near-zero dot product means the ray is parallel to the plane, so no hit is
               // recorded. For example, with a ray of (0,-1,0), a normal of (0,1,0), the camera at
               // y = 1.5 and the centre at y = 0, the dot is -1 and t = -1.5 / -1 = 1.5.
               if (!(Math.abs(rayDotPlaneNormal) <= 1e-06F)) {
                  Float3 toCenter = new Float3(planeCenter.getX() - cameraPos.getX(), planeCenter.getY() - cameraPos.getY(), planeCenter.getZ() - cameraPos.getZ());
                  float offsetDot = toCenter.getX() * planeNormal.getX();
                  float offsetDotY = VectorMath.dotY(toCenter, planeNormal.getY(), offsetDot);
                  float t = (toCenter.getZ() * planeNormal.getZ() + offsetDotY) / rayDotPlaneNormal;
                  distance = t;
                  // A t of zero or less means the plane is behind the camera, and a NaN t also
                  // fails this test. Either way the hit is dropped.
                  if (!(t > 0.0F)) {
                     distance = null;
                  }
               } else {
                  distance = null;
               }

               ValuePair hit;
               if (distance != null) {
                  Integer boxedIndex = index;
                  Float boxedDistance = distance.floatValue();
                  hit = new ValuePair(boxedIndex, boxedDistance);
               } else {
                  hit = null;
               }

               if (hit != null) {
                  hits.add(hit);
               }
            }

            // Hits are visited in the order DistanceComparator gives them.
            Iterator sortedHits = CollectionUtils2.sortedWith(hits, new DistanceComparator((byte)9)).iterator();
            Object found;
            int hitIndex;
            Float3 hitPos;
            // For each hit, the point cameraPos + rayDir * t is rebuilt; with t = 1.5 in the
            // example above, this lands at the camera's x and z with y = 0. The first point that
            // lies inside its plane's polygon is accepted; if none does, found ends as null.
            do {
               if (!sortedHits.hasNext()) {
                  found = null;
                  break;
               }

               found = sortedHits.next();
               ValuePair candidateHit = (ValuePair)found;
               hitIndex = ((Number)candidateHit.first).intValue();
               float hitDistance = ((Number)candidateHit.second).floatValue();
               Float3 offset = new Float3(rayDir.getX() * hitDistance, rayDir.getY() * hitDistance, rayDir.getZ() * hitDistance);
               hitPos = new Float3(offset.getX() + cameraPos.getX(), offset.getY() + cameraPos.getY(), offset.getZ() + cameraPos.getZ());
            } while(!((Plane)upwardPlanes.get(hitIndex))
                    .isPoseInPolygon(Pose.makeTranslation(hitPos.getX(), hitPos.getY(), hitPos.getZ())));

            ValuePair closestHit = (ValuePair)found;
            Number closestIndex;
            if (closestHit != null) {
               closestIndex = (Integer)closestHit.first;
            } else {
               closestIndex = null;
            }

            if (closestIndex != null) {
               closestPlane = (Plane)upwardPlanes.get(closestIndex.intValue());
            } else {
               closestPlane = null;
            }
         } else {
            closestPlane = null;
         }
      } else {
         closestPlane = null;
      }

      // renderMode is final and always set to RENDER_ALL in the constructor, so this flag is true
      // here.
      boolean shouldBeVisible = this.renderMode == RenderMode.RENDER_ALL;
      planeMap.updateAll(new ComposeLambda2(closestPlane, this, shouldBeVisible));
   }
}
