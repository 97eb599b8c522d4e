/*
 * Singleton modifier element compared by identity, so only INSTANCE equals itself and its hash is
 * the identity hash. Each create makes a fresh LayerNodeImpl, and update does nothing to the node
 * beyond the cast.
 */
package unnamed;

public final class IdentityHolder extends ModifierNodeElement {
    public static final IdentityHolder INSTANCE;

    static {
        INSTANCE = new IdentityHolder();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final LayerNode create() {
        return new LayerNodeImpl();
    }

    @Override
    public final void update(LayerNode node) {
        LayerNodeImpl layerNodeImpl = (LayerNodeImpl) node;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
