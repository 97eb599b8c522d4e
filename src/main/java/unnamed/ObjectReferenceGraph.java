/*
 * Tracks which SceneNode objects can be reached from a set of roots, comparing all objects by
 * identity rather than equals. addParent records a parent edge; the first time a node is seen, it
 * also links this graph into the node's graphs list and walks the node's children. removeParent
 * and removeNode undo this, and a node leaves the graph once it has no parents and is not a root.
 * Nodes that NodeRegistry tracks, or that have a handler or attachments, get a true or false entry
 * in flags, and every change to flags clears the cached snapshot. Only setRoots takes the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectReferenceGraph
{
    /**
     * Held by setRoots; addParent, removeParent and removeNode do not take it themselves.
     */
    public final Object lock;
    /**
     * Root objects as keys; the value is always the Kotlin unit, so only whether a key is present
     * matters.
     */
    public final IdentityHashMap roots;
    /**
     * A node is in the graph exactly when it has an entry here; the list holds its parents and may
     * be empty for a root.
     */
    public final IdentityHashMap parents;
    /**
     * true for nodes NodeRegistry tracks, false for untracked nodes with a handler or attachments;
     * other nodes have no entry.
     */
    public final IdentityHashMap flags;
    /**
     * Last result of buildSnapshot; it is set to null whenever flags changes, so a null value
     * means the snapshot must be rebuilt.
     */
    public volatile TypedHolder2 snapshot;
    
    public ObjectReferenceGraph() {
        // Throws NullPointerException if NodeRegistry.nodes is null, before any map is created.
        NodeRegistry.nodes.getClass();
        this.lock = new Object();
        this.roots = new IdentityHashMap();
        this.parents = new IdentityHashMap();
        this.flags = new IdentityHashMap();
    }
    
    // Splits the flagged nodes into those marked true and those marked false.
    public final TypedHolder2 buildSnapshot() {
        // The first array holds the true-flagged nodes and the second the false ones;
        // IdentityHashMap has no defined order, so neither array does.
        final ArrayList flaggedNodes = new ArrayList();
        final ArrayList otherNodes = new ArrayList(this.flags.size());
        for (final Map.Entry entry : (Set<Map.Entry>) this.flags.entrySet()) {
            (((Boolean)entry.getValue()).booleanValue() ? flaggedNodes : otherNodes).add(entry.getKey());
        }
        // The result is stored as the cached snapshot as well as returned.
        return this.snapshot = new TypedHolder2(flaggedNodes.toArray(new Object[0]), otherNodes.toArray(new Object[0]));
    }
    
    public final void removeParent(final Object node, final Object parent) {
        // A node with no parent list is not in the graph, so there is nothing to remove.
        final ArrayList list = (ArrayList) this.parents.get(node);
        if (list == null) {
            return;
        }
        final Iterator iterator = list.iterator();
        int index = 0;
        int position;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            // Parents are matched with ==, not equals, and only the first match is removed.
            if (iterator.next() == parent) {
                position = index;
                break;
            }
            ++index;
        }
        if (position < 0) {
            return;
        }
        // position is an int, so this calls remove(int) and removes by index rather than by value.
        list.remove(position);
        // A node that lost its last parent leaves the graph unless it is a root; a root stays with
        // an empty list.
        if (list.isEmpty() && !this.roots.containsKey(node)) {
            this.removeNode(node);
        }
    }
    
    /**
     * Replaces the root set under the lock. Example: going from roots {A} to {B} removes A, and
     * also removes A's node when nothing else points to it, then adds B with a null parent.
     */
    public final void setRoots(final Collection collection) {
        synchronized (this.lock) {
            // The new roots are put into an identity map so membership checks match by reference.
            final IdentityHashMap identityHashMap = new IdentityHashMap(collection.size());
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                identityHashMap.put(iterator.next(), KotlinUnit.INSTANCE);
            }
            final Set keySet = this.roots.keySet();
            final Iterable iterable = keySet;
            // Old roots that are absent from the new collection are gathered first and removed in
            // a second loop, so roots is never changed while its keySet is being iterated.
            final ArrayList list = new ArrayList();
            final Iterator iterator2 = iterable.iterator();
            while (iterator2.hasNext()) {
                final Object next = iterator2.next();
                if (!identityHashMap.containsKey(next)) {
                    list.add(next);
                }
            }
            final Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                final Object removedRoot = iterator3.next();
                this.roots.remove(removedRoot);
                final ArrayList rootParents = (ArrayList) this.parents.get(removedRoot);
                // A dropped root is removed only if no other node is its parent; if it is still
                // some node's child, it stays in the graph.
                if (rootParents != null && rootParents.isEmpty()) {
                    this.removeNode(removedRoot);
                }
            }
            final Iterator iterator4 = collection.iterator();
            while (iterator4.hasNext()) {
                final Object newRoot = iterator4.next();
                // Roots that already exist are skipped; a new one enters through addParent with a
                // null parent, which creates its entry without adding an edge.
                if (!this.roots.containsKey(newRoot)) {
                    this.roots.put(newRoot, KotlinUnit.INSTANCE);
                    this.addParent(newRoot, null);
                }
            }
        }
    }
    
    /**
     * Example: with an empty graph, addParent(R, null) stores R with an empty list, then visits
     * each child C of R, storing C with the list [R].
     */
    public final void addParent(final Object node, final Object parent) {
        final ArrayList list = (ArrayList) this.parents.get(node);
        // For a node already in the graph, the parent is added once, checked by identity, and the
        // children are not walked again; a null parent changes nothing.
        if (list != null) {
            if (parent == null) {
                return;
            }
            if (!list.isEmpty()) {
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() == parent) {
                        return;
                    }
                }
                list.add(parent);
            }
            else {
                list.add(parent);
            }
        }
        else {
            // First visit: the list starts with the parent, or starts empty for a root.
            final IdentityHashMap parentsMap = this.parents;
            final ArrayList nodeParents = new ArrayList(1);
            if (parent != null) {
                nodeParents.add(parent);
            }
            // The entry is stored before any child is visited, so a cycle that leads back to this
            // node finds the entry and stops recursing.
            parentsMap.put(node, nodeParents);
            final SceneNode sceneNode = (SceneNode)node;
            final List graphs = sceneNode.graphs;
            // A node can belong to several graphs; this graph is appended only if it is not
            // already in the list, compared by identity.
            boolean alreadyRegistered = false;
            if (!graphs.isEmpty()) {
                final Iterator iterator = graphs.iterator();
                while (iterator.hasNext()) {
                    if ((ObjectReferenceGraph)iterator.next() == this) {
                        alreadyRegistered = true;
                        break;
                    }
                }
            }
            if (!alreadyRegistered) {
                sceneNode.graphs = CollectionUtils2.plus(sceneNode.graphs, this);
            }
            // A tracked node is flagged true and its children are not walked, so the traversal
            // stops at it.
            if (NodeRegistry.isTracked(node)) {
                this.flags.put(node, Boolean.TRUE);
                this.snapshot = null;
            }
            else {
                // An untracked node with a handler or at least one attachment is flagged false; in
                // either case its children are added with this node as their parent.
                if (sceneNode.properties.handler != null || !sceneNode.attachments.isEmpty()) {
                    this.flags.put(node, Boolean.FALSE);
                    this.snapshot = null;
                }
                final Iterator iterator2 = sceneNode.children.iterator();
                while (iterator2.hasNext()) {
                    this.addParent(iterator2.next(), node);
                }
            }
        }
    }
    
    public final void removeNode(final Object node) {
        // Only a node still in the graph is processed, so calling this twice for the same node
        // does nothing the second time.
        if (this.parents.remove(node) != null) {
            final SceneNode sceneNode = (SceneNode)node;
            final Iterable iterable = sceneNode.graphs;
            final ArrayList remaining = new ArrayList();
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if ((ObjectReferenceGraph)next != this) {
                    remaining.add(next);
                }
            }
            // Removes this graph from the node's graphs list, using the shared empty list when no
            // graph remains.
            sceneNode.graphs = remaining.isEmpty() ? CollectionsUtil.EMPTY : remaining;
            // The snapshot is cleared only if the node had a flag entry.
            if (this.flags.remove(node) != null) {
                this.snapshot = null;
            }
            // Matches addParent: children of tracked nodes were never added, so only an untracked
            // node detaches from its children, and those removals can cascade further down.
            if (!NodeRegistry.isTracked(node)) {
                final Iterator iterator2 = sceneNode.children.iterator();
                while (iterator2.hasNext()) {
                    this.removeParent(iterator2.next(), node);
                }
            }
        }
    }
}
