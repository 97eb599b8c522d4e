/*
 * Placement callback that computes a child's final offset and draws the child into the given
 * scope. It starts from the animated offset read from offsetState and stores that value in the
 * node state when the state is enabled. It then adds an alignment offset from the node's animation
 * when there is one. Finally it adds the fixed x offset and the placeable's content offset before
 * drawing with the captured graphics layer.
 */
package unnamed;

public final class PlacementLambda extends LambdaBase implements SuspendFunction1 {
    public final LayoutNode layoutNode;
    public final CallbackState offsetState;
    public final long targetOffset;
    public final long offset;
    public final PlacementResult placeable;
    public final long x;
    public final GraphicsLayer graphicsLayer;

    @Override
    public final Object invoke(final Object arg) {
        final BufferWriter scope = (BufferWriter) arg;
        final LayoutNode node = this.layoutNode;
        final NodeState state = node.state;
        long alignmentOffset = 0L;
        final CallbackState offsetState = this.offsetState;
        // Offsets are longs that pack two ints; with no offsetState the animated part is 0.
        final long animatedOffset = offsetState != null ? ((OffsetValue) offsetState.getValue()).packedValue : 0L;
        state.isEnabled();
        state.isEnabled();
        final long combinedOffset = OffsetValue.plus(animatedOffset, 0L);
        if (state.isEnabled()) {
            state.offset = combinedOffset;
        }

        final LayoutAnimation animation = node.animation;
        if (animation != null) {
            final long targetOffset = this.targetOffset;
            final LayoutDirection direction = LayoutDirection.Ltr;
            // Alignment is always computed with left-to-right direction.
            alignmentOffset = animation.align(this.offset, targetOffset, direction);
        }

        final long totalOffset = OffsetValue.plus(alignmentOffset, combinedOffset);
        final long extraOffset = this.x;
        final PlacementResult placeable = this.placeable;
        // Example of the packed sum drawn below: totalOffset (3, 4) plus x (10, -2) gives (13, 2);
        // masking the low int keeps a negative y from spilling into the high half.
        scope.attach(placeable);
        // Adds the two packed (x, y) int pairs component-wise.
        placeable.draw(OffsetValue.plus((long) ((int) (totalOffset >> 32) + (int) (extraOffset >> 32)) << 32
                | (int) (totalOffset & 0xffffffffL) + (int) (extraOffset & 0xffffffffL) & 0xffffffffL, placeable.contentOffset), 0.0F, this.graphicsLayer);
        return KotlinUnit.INSTANCE;
    }

    public PlacementLambda(LayoutNode layoutNode, MutableCallbackState offsetState, long lookaheadOffset, long offset, long targetOffset, PlacementResult placeable, long x, GraphicsLayer graphicsLayer) {
        super(1);
        this.layoutNode = layoutNode;
        this.offsetState = offsetState;
        this.offset = offset;
        this.targetOffset = targetOffset;
        this.placeable = placeable;
        this.x = x;
        this.graphicsLayer = graphicsLayer;
    }
}
