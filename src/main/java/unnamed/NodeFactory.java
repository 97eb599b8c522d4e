/*
 * Modifier element that creates a render node with no layer. On update it detaches any current
 * layer and clears the field. Every instance equals every other and all share hash 0, so any two
 * instances are interchangeable in equality checks.
 */
package unnamed;

final class NodeFactory extends ModifierNodeElement {
    public final LayerNode create() {
        RenderNode node = new RenderNode();
        node.layer = null;
        return node;
    }

    public void update(LayerNode layerNode) {
        RenderNode node = (RenderNode) layerNode;
        LayerHandle layerHandle = node.layer;
        if (layerHandle != null) {
            node.detachLayer(layerHandle);
        }
        node.layer = null;
        node.layer = null;
    }

    public int hashCode() {
        return 0;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NodeFactory);
    }

    public NodeFactory() {
    }
}
