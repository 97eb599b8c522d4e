/*
 * Element that holds a scale and a key and copies both into a `FloatKeyedNode`. `createNode` makes
 * a new node, and `updateNode` overwrites an existing one.
 */
package unnamed;

final class FloatKeyedValue extends NodeElement {
    public final float scale;
    public final Object key;

    public FloatKeyedValue(float scale, Object key) {
        this.scale = scale;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatKeyedValue)) {
            return false;
        }
        FloatKeyedValue other = (FloatKeyedValue) obj;
        // Scales are compared with `==`, and keys with `Objects2.equal`.
        if (other.scale == this.scale && Objects2.equal(other.key, this.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final LayerNode createNode() {
        FloatKeyedNode node = new FloatKeyedNode();
        node.scale = this.scale;
        node.key = this.key;
        return node;
    }

    @Override
    public final void updateNode(LayerNode layerNode) {
        FloatKeyedNode node = (FloatKeyedNode) layerNode;
        node.scale = this.scale;
        node.key = this.key;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // Combines the float hash times 31 with the key's hash. A null key adds 0.
        return Float.hashCode(this.scale) * 31 + (obj != null ? obj.hashCode() : 0);
    }
}
