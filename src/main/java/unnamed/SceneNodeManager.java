/*
 * Keeps a scene and its set of attached nodes in step with a node tree. Adding a node gives it the
 * collision system, puts its entities in the scene, sets its scene, hooks listeners bound to this
 * manager, and recurses into its children. Removing undoes the same steps in the same order. The
 * set makes both operations act at most once per node.
 */
package unnamed;

import com.google.android.filament.Scene;

import dev.lorberia.kotlin.math.Float4;

import io.github.sceneview.collision.CollisionSystem;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SceneNodeManager {
    public final CollisionSystem collisionSystem;
    public final Scene scene;
    /**
     * Insertion-ordered set of attached nodes; membership decides whether add or remove does
     * anything.
     */
    public final LinkedHashSet attachedNodes = new LinkedHashSet();

    public SceneNodeManager(Scene scene, CollisionSystem collisionSystem) {
        scene.getClass();
        collisionSystem.getClass();
        this.scene = scene;
        this.collisionSystem = collisionSystem;
    }

    public final void addNode(SceneNode node) {
        node.getClass();
        Collection collection = node.entities;
        // add returns false for a node already attached, so repeated calls, and a child reachable
        // twice, stop here instead of adding entities again.
        if (this.attachedNodes.add(node)) {
            CollisionSystem collisionSystem = this.collisionSystem;
            node.setCollisionSystem(collisionSystem);
            collisionSystem.getView();
            Float4 daylightColor = SceneUtils.daylightColor;
            // An empty entity collection skips the scene call.
            if (!collection.isEmpty()) {
                this.scene.addEntities(CollectionUtils2.toList(collection));
            }
            Scene scene = this.scene;
            node.scene = scene;
            node.addListeners.add(new ReceiverDispatchFunction(1, this, SceneNodeManager.class, "addNode", "addNode(Lio/github/sceneview/node/Node;)V", 0, (byte) 29));
            node.removeListeners.add(new NodeDispatchFunction(1, this, SceneNodeManager.class, "removeNode", "removeNode(Lio/github/sceneview/node/Node;)V", 0, (byte) 0));
            scene.getClass();
            // Children are attached after their parent, depth first, each through the same set
            // check.
            for (SceneNode child : (Set<SceneNode>) node.children) {
                addNode(child);
            }
        }
    }

    public final void removeNode(SceneNode node) {
        node.getClass();
        Collection collection = node.entities;
        // Unknown or already-removed nodes are ignored, and their collision system, entities and
        // scene reference stay as they are.
        if (this.attachedNodes.remove(node)) {
            node.setCollisionSystem(null);
            if (!collection.isEmpty()) {
                this.scene.removeEntities(CollectionUtils2.toList(collection));
            }
            // Clears the scene reference that addNode set, before the children are detached.
            node.scene = null;
            node.addListeners.remove(new NodeDispatchFunction(1, this, SceneNodeManager.class, "addNode", "addNode(Lio/github/sceneview/node/Node;)V", 0, (byte) 1));
            node.removeListeners.remove(new NodeDispatchFunction(1, this, SceneNodeManager.class, "removeNode", "removeNode(Lio/github/sceneview/node/Node;)V", 0, (byte) 2));
            this.scene.getClass();
            for (SceneNode child : (Set<SceneNode>) node.children) {
                removeNode(child);
            }
        }
    }
}
