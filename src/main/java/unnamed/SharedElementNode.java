/*
 * Shared-transition node state that keeps a connection configurer plus observable holders for the
 * current target modifier and bounds. update compares the incoming modifier with the stored one,
 * passes the size, lookahead size, density and that changed flag to TransitionUpdates.apply, then
 * stores the new modifier and returns this same node. snapshot records the configurer's offset
 * plus origin and its size, then requires that the target node's layout coordinates exist before
 * returning the shared empty node.
 */
package unnamed;

public final class SharedElementNode extends SharedNodeState {
    public final ConnectionConfigurer config;
    public final MutableState3 modifierState;
    public final MutableState3 boundsState;

    public SharedElementNode(ConnectionConfigurer apply, TargetModifier targetModifier, Rect2 rect2) {
        this.config = apply;
        this.modifierState = StateFactory.create(targetModifier);
        this.boundsState = StateFactory.create(rect2);
    }

    @Override
    public final ConnectionConfigurer getSpec() {
        return this.config;
    }

    @Override
    public final void setBounds(Rect2 rect2) {
        this.boundsState.setValue(rect2);
    }

    @Override
    public final Rect2 getBounds() {
        return (Rect2) this.boundsState.getValue();
    }

    @Override
    public final SharedNodeState update(SharedScope parent, TargetModifier modifier, long size, long sizeForLookahead, long density) {
        MutableState3 mutableState3 = this.modifierState;
        // The flag must be computed before setValue below; storing the new modifier first would
        // make it always false.
        boolean z = !Objects2.areEqual((TargetModifier) mutableState3.getValue(), modifier);
        TransitionUpdates.apply(this.config, size, sizeForLookahead, density, z);
        mutableState3.setValue(modifier);
        return this;
    }

    @Override
    public final SharedNodeState snapshot() {
        ConnectionConfigurer config = this.config;
        // Offset and origin are summed as packed values, and the result is tracked together with
        // the packed size.
        LoadingIndicator.track(PackedOffset.add(((PackedOffset) ((MutableState3) config.offsetState).getValue()).packed,
                        ((PackedOffset) ((MutableState3) config.originState).getValue()).packed),
                ((PackedSize) ((MutableState3) config.sizeState).getValue()).packed);
        TargetNode targetNode = ((TargetModifier) this.modifierState.getValue()).node;
        TargetBounds targetBounds = (TargetBounds) targetNode.boundsHolder().state.getValue();
        targetNode.boundsHolder();
        LayoutCoords coordinates = targetNode.layout().owner.coordinates;
        // Null coordinates mean the child content never used the passed modifier, so the state
        // failure below is raised instead of a result.
        if (coordinates != null) {
            Objects2.require(coordinates.bounds());
            targetBounds.getClass();
            return EmptyNode.INSTANCE;
        }
        Preconditions.failState("Error: Uninitialized LayoutCoordinates. Please make sure when using the SharedTransitionScope composable function, the modifier passed to the child content is being used, or use SharedTransitionLayout instead.");
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
