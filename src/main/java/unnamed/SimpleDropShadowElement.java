/*
 * Pairs a shape with a shadow spec for a ViewportNode. f creates a node holding both values, and h
 * updates an existing node. equals and hashCode both use the same two fields.
 */
package unnamed;

public final class SimpleDropShadowElement extends ff6 {
    public final bi8 shape;
    public final vh8 shadow;

    public SimpleDropShadowElement(bi8 shape, vh8 shadow) {
        this.shape = shape;
        this.shadow = shadow;
    }

    @Override
    public final ze6 f() {
        ViewportNode viewportNode = new ViewportNode();
        viewportNode.key = this.shape;
        viewportNode.config = this.shadow;
        return viewportNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleDropShadowElement)) {
            return false;
        }
        SimpleDropShadowElement simpleDropShadowElement = (SimpleDropShadowElement) obj;
        if (!ci1.q(this.shape, simpleDropShadowElement.shape)) {
            return false;
        }
        if (ci1.q(this.shadow, simpleDropShadowElement.shadow)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the shape hash plus the shadow hash, which keeps it consistent with
        // equals.
        return this.shadow.hashCode() + (this.shape.hashCode() * 31);
    }

    /**
     * The node's renderer is cleared only when ci1.q finds the shape or shadow changed, so an
     * unchanged element keeps its existing renderer.
     */
    @Override
    public final void h(ze6 node) {
        ViewportNode viewportNode = (ViewportNode) node;
        if (!ci1.q(viewportNode.key, this.shape) || !ci1.q(viewportNode.config, this.shadow)) {
            viewportNode.renderer = null;
        }
        viewportNode.key = this.shape;
        viewportNode.config = this.shadow;
    }

    @Override
    public final String toString() {
        return "SimpleDropShadowElement(shape=" + this.shape + ", shadow=" + this.shadow + ")";
    }
}
