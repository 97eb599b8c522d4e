/*
 * Keyed node collection with root, index, depth and ancestry queries, plus writing to a sink that
 * may throw WriteException.
 */
package unnamed;

public interface IndexedNodeSet {
    void put(Object key, Object value);
    void remove(Object key);
    boolean contains(Object key);
    IndexedNode rootNode();
    int indexOf(IndexedNode other);
    void writeTo(Object sink, CrashlyticsHolder schema) throws WriteException;
    int depthOf(IndexedNode node);
    boolean isAncestor(IndexedNode node, IndexedNode other);
}
