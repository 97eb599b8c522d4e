/*
 * Element that carries an AuthCallback into ContextKeyNode instances: create builds a node holding
 * the callback, and update rewrites the callback on an existing node.
 */
package unnamed;

final class ContextKeyWrapper extends ModifierNodeElement {
    public final AuthCallback target;

    public ContextKeyWrapper(AuthCallback authCallback) {
        this.target = authCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextKeyWrapper)) {
            return false;
        }
        // Identity comparison, so wrappers around two distinct but equal callbacks are unequal.
        return this.target == ((ContextKeyWrapper) obj).target;
    }

    @Override
    public final LayerNode create() {
        ContextKeyNode contextKeyNode = new ContextKeyNode();
        contextKeyNode.target = this.target;
        return contextKeyNode;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    /**
     * The node passed in must be a ContextKeyNode, as create returns, or the cast fails.
     */
    @Override
    public final void update(LayerNode layerNode) {
        ((ContextKeyNode) layerNode).target = this.target;
    }
}
