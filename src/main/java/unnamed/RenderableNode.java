/*
 * Scene node that owns a Filament renderable for a mesh and keeps it in step with that mesh, a
 * layer mask and a collision box. updateGeometry rebuilds the renderable when its primitive count
 * changes, copying per-primitive materials and blend settings plus renderable-wide flags. It then
 * assigns each mesh range as a primitive and refreshes the bounds. The renderable instance id is
 * cached and checked against a per-engine generation counter, which both the rebuild and destroy2
 * bump. destroy2 destroys the renderable, detaches the mesh listener, then releases the mesh and
 * materials before the parent cleanup runs.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;

import dev.lorberia.kotlin.math.Float3;

import io.github.sceneview.collision.Collider;
import io.github.sceneview.collision.CollisionSystem;
import io.github.sceneview.collision.Vector3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RenderableNode extends SceneNode implements RenderableOwner {
    /**
     * Engine generation at which instanceId was cached; -1 forces a lookup on first use.
     */
    public int lastEngineCount;
    /**
     * When set, the mesh ranges pass through sliceRanges before use.
     */
    public boolean useCopy;
    /**
     * Layer bits to apply at rebuild; zero means the builder gets no layerMask call.
     */
    public int layerMask;
    public final List materials;
    /**
     * Invoked on each new RenderableManager.Builder before geometry is applied, so the build can
     * be adjusted.
     */
    public ml3 builderConfigurator;
    /**
     * Cached renderable instance; zero means none is cached.
     */
    public int instanceId;
    /**
     * Given the mesh attribute count on each geometry update and removed from the mesh tracker on
     * destroy.
     */
    public final MeshChangeListener listener;
    public int layerMaskBits;
    public MeshBase meshData;

    public RenderableNode(Engine engine) {
        engine.getClass();
        super(engine);
        this.builderConfigurator = new DispatchTask2((byte) 29);
        this.listener = new MeshChangeListener(this);
        this.lastEngineCount = -1;
        this.materials = CollectionsUtil.EMPTY;
    }

    @Override
    public final void updateVisibility() {
        super.updateVisibility();
        // Visible nodes get all eight low layer bits and hidden ones none.
        setLayerMask(isVisible() ? 255 : 0);
    }

    /**
     * Rebuilds the renderable when its primitive count no longer matches the mesh,
     * then assigns the mesh geometry to every primitive.
     */
    public final void updateGeometry() {
        MeshBase mesh = this.meshData;
        if (mesh != null) {
            boolean copyRanges = this.useCopy;
            List attributes2 = mesh.attributes;
            if (copyRanges) {
                attributes2 = GeometryUtilsKt.sliceRanges(attributes2);
            }
            // The listener gets the raw attribute count even when the ranges were sliced.
            int size2 = mesh.attributes.size();
            MeshChangeListener meshListener = this.listener;
            meshListener.update(size2);
            // A rebuild happens only when the primitive count differs from the range count;
            // otherwise the existing primitives are reused.
            if (getRenderableManager().getPrimitiveCount(getRenderableInstance()) != attributes2.size()) {
                Engine engine = this.engine;
                RenderableManager manager = getRenderableManager();
                int renderableInstance = getRenderableInstance();

                int primitiveCount = getRenderableManager().getPrimitiveCount(getRenderableInstance());
                // Captures the old renderable's per-primitive state before the builder replaces it
                // on the same entity.
                ArrayList materialInstances = new ArrayList(primitiveCount);
                for (int i = 0; i < primitiveCount; i++) {
                    MaterialInstance materialInstanceAt = getRenderableManager().getMaterialInstanceAt(getRenderableInstance(), i);
                    materialInstanceAt.getClass();
                    materialInstances.add(materialInstanceAt);
                }

                int blendCount = getRenderableManager().getPrimitiveCount(getRenderableInstance());
                ArrayList blendOrders = new ArrayList(blendCount);
                for (int i = 0; i < blendCount; i++) {
                    blendOrders.add(manager.getBlendOrderAt(renderableInstance, i));
                }

                int globalBlendCount = getRenderableManager().getPrimitiveCount(getRenderableInstance());
                ArrayList blendOrderEnabled = new ArrayList(globalBlendCount);
                for (int i = 0; i < globalBlendCount; i++) {
                    blendOrderEnabled.add(manager.isGlobalBlendOrderEnabledAt(renderableInstance, i));
                }

                int priority = manager.getPriority(renderableInstance);
                int channel = manager.getChannel(renderableInstance);
                boolean enabled = manager.isCullingEnabled(renderableInstance);
                boolean fogEnabled = manager.getFogEnabled(renderableInstance);
                boolean castShadows = manager.isShadowCaster(renderableInstance);
                boolean shadowReceiver = manager.isShadowReceiver(renderableInstance);

                boolean enabled1 = manager.isScreenSpaceContactShadowsEnabled(renderableInstance);

                // Filament exposes eight light channels, and each is copied to the new renderable.
                ArrayList lightChannels = new ArrayList(8);
                for (int i = 0; i < 8; i++) {
                    lightChannels.add(manager.getLightChannel(renderableInstance, i));
                }

                int instanceCount = manager.getInstanceCount(renderableInstance);

                RenderableManager.Builder builderCount = new RenderableManager.Builder(attributes2.size());
                this.builderConfigurator.invoke(builderCount);
                GeometryUtilsKt.applyGeometry(builderCount, mesh, attributes2);

                // Renderable-wide settings read above carry over, so a rebuild changes only the
                // geometry layout.
                RenderableManager.Builder factory = builderCount.priority(priority).channel(channel).culling(enabled).fog(fogEnabled).castShadows(castShadows).receiveShadows(shadowReceiver).screenSpaceContactShadows(enabled1).instances(instanceCount);

                factory.getClass();
                int index = 0;
                for (Iterator it = lightChannels.iterator(); it.hasNext(); index++) {
                    Boolean channelBool = (Boolean) it.next();
                    // The index never goes negative unless the counter overflows.
                    if (index < 0) {
                        un1.n0();
                        throw null;
                    }
                    factory.lightChannel(index, channelBool.booleanValue());
                }

                int mask = this.layerMask;
                if (mask != 0) {
                    factory.layerMask(mask, this.layerMaskBits);
                }

                // Each new primitive takes its old settings from the same index or, when there are
                // more new primitives than old, from the last old one; for example, with 2 old and
                // 4 new, indices 2 and 3 use old index 1.
                Iterator it3 = un1.V(attributes2).iterator();
                while (((IntRangeIterator) it3).hasMore) {
                    int index2 = ((IntRangeIterator) it3).nextInt();
                    int idx = Math.min(index2, materialInstances.size() - 1);
                    MaterialInstance materialInstance2 = (MaterialInstance) materialInstances.get(idx);
                    if (materialInstance2 != null) {
                        factory.material(index2, materialInstance2);
                    }
                    factory.blendOrder(index2, ((Number) blendOrders.get(idx)).intValue());
                    factory.globalBlendOrderEnabled(index2, (Boolean) blendOrderEnabled.get(idx));
                }
                // The build replaces this entity's renderable, so the generation bump and the
                // instanceId reset run even if the build throws, and the next
                // getRenderableInstance looks the instance up again.
                try {
                    factory.build(engine, this.entity);
                } finally {
                    EngineResources.bumpGeneration(engine);
                    this.instanceId = 0;
                }
            }

            // Runs on every call, rebuilt or not: each range becomes the geometry of the primitive
            // at its index, using the range start and size.
            RenderableManager geometryBuilder = getRenderableManager();
            int entity = this.getRenderableInstance();
            LazyHolder defaults = GeometryUtilsKt.defaultFactory;

            int index = 0;
            Iterator iterator = attributes2.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i = index + 1;
                if (index < 0) {
                    un1.n0();
                    throw null;
                }
                a74 region = (a74) next;
                geometryBuilder.setGeometryAt(entity, index, mesh.primitiveType, mesh.vertexBuffer, mesh.indexBuffer, region.a, CollectionUtils2.sizeOf(region));
                index = i;
            }

            geometryBuilder.setAxisAlignedBoundingBox(entity, mesh.boundingBox);
            updateTransform();
            // updateBounds sets isUpdatingBounds while it runs, so a nested update skips the
            // bounds refresh.
            if (!this.isUpdatingBounds) {
                updateBounds();
            }
        }
    }

    /**
     * Copies the renderable's axis-aligned box into a collision Box shape. It first creates and
     * registers a Collider when the node has none.
     */
    public final void updateBounds() {
        Box box = new Box();

        getRenderableManager().getAxisAlignedBoundingBox(getRenderableInstance(), box);

        float[] halfExtent = box.getHalfExtent();
        halfExtent.getClass();
        Float3 halfSize = new Float3(halfExtent[0], halfExtent[1], halfExtent[2]);
        // Filament reports half extents, so each is doubled to give the full size; a half extent
        // of 0.5 gives a size of 1.
        Float3 worldHalfExtent = new Float3(halfSize.getX() * 2.0f, halfSize.getY() * 2.0f, halfSize.getZ() * 2.0f);
        Vector3 size = TransformMath.toVector3(worldHalfExtent);
        float[] center = box.getCenter();
        center.getClass();
        Vector3 worldCenter = TransformMath.toVector3(TransformMath.toFloat3(center));
        io.github.sceneview.collision.Box collider2 = new io.github.sceneview.collision.Box(size, worldCenter);

        this.isUpdatingBounds = true;
        Collider collider = this.collider;
        // A new collider replaces any previous one in the collision system, then is added to it
        // when a system is present.
        if (collider == null) {
            Collider nodeCollider = new Collider(this);
            if (!Objects2.areEqual(this.collider, nodeCollider)) {
                Collider newCollider = this.collider;
                if (newCollider != null) {
                    CollisionSystem collisionSystem = this.collisionSystem;
                    if (collisionSystem != null) {
                        collisionSystem.removeCollider(newCollider);
                    }
                }
                this.collider = nodeCollider;
                CollisionSystem collisionSystem2 = this.collisionSystem;
                if (collisionSystem2 != null) {
                    collisionSystem2.addCollider(nodeCollider);
                }
            }

            collider = nodeCollider;
        }

        // The shape is set first, then the transform and collider listeners are refreshed, and the
        // re-entry flag is cleared last.
        collider.setShape(collider2);
        this.updateTransform();
        this.notifyColliderChanged();
        this.isUpdatingBounds = false;
    }

    @Override
    public final void setLayerMask(int mask) {
        // All eight low bits are marked as set in layerMask. The low byte of layerMaskBits takes
        // the new value and higher bits stay; for example, 0x1FF with mask 0 becomes 0x100.
        this.layerMask |= 255;
        this.layerMaskBits = (this.layerMaskBits & -256) | (mask & 255);
        RenderableOwner.super.setLayerMask(mask);
    }

    /**
     * Returns the internal [RenderableManager] entity instance
     */
    @Override
    public final int getRenderableInstance() {
        WeakHashMap registry = EngineResources.registries;
        Engine engine = this.engine;
        engine.getClass();
        WeakHashMap counters = EngineResources.generations;
        // An engine with no generation counter gets a new one starting at zero.
        Object obj = counters.get(engine);
        if (obj == null) {
            obj = new AtomicInteger();
            counters.put(engine, obj);
        }

        int addAndGet = ((AtomicInteger) obj).get();
        int i = this.instanceId;
        // The cached id is reused only if it is nonzero and was taken in the current engine
        // generation; after a rebuild or destroy bumps the counter, the entity is looked up again.
        if (i != 0 && this.lastEngineCount == addAndGet) {
            return i;
        }

        int instance = getRenderableManager().getInstance(this.entity);
        this.instanceId = instance;
        this.lastEngineCount = addAndGet;
        return instance;
    }

    @Override
    public final void refresh() {
        updateTransform();
    }

    @Override
    public void destroy2() {
        // Calls after the node is marked destroyed return at once.
        if (this.isDestroyed) {
            return;
        }

        int entity = this.entity;
        WeakHashMap registry = EngineResources.registries;
        Engine engine = this.engine;
        engine.getClass();

        // Errors while destroying the renderable are swallowed so that mesh and material release
        // still runs.
        try {
            engine.getRenderableManager().destroy(entity);
            EngineResources.bumpGeneration(engine);
        } catch (Throwable ignored) {
        }

        MeshBase meshData = this.meshData;
        // The node's listener is unhooked from the mesh buffer tracker, then the mesh is released
        // through the engine's resources.
        if (meshData != null) {
            MeshChangeListener listener = this.listener;
            listener.getClass();
            Task2 tracker = meshData.bufferTracker;
            tracker.getClass();
            ((LinkedHashSet) tracker.listeners).remove(listener);
            EngineResources.releaseMesh(engine, meshData);
        }

        this.meshData = null;

        List<MaterialInstance> materials = this.materials;
        // Every material instance in the list is released through the same engine.
        for (MaterialInstance instance : materials) {
            EngineResources.releaseMaterial(engine, instance);
        }

        // Parent cleanup runs last, after this node's engine objects are released.
        super.destroy2();
    }
}
