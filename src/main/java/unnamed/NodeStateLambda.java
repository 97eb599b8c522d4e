/*
 * Placement callback of arity one. invoke casts its argument to BufferWriter, reads the owner's
 * uiState, places the stored placeable at offset 0,0 and returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class NodeStateLambda extends LambdaBase implements SuspendFunction1 {

    public final NodeOwner owner;
    public final LayoutBox placeable;
    public final long packedOffset;
    public final MeasureScope coordinates;

    public NodeStateLambda(NodeOwner baseTextField, LayoutBox placeable, long j, MeasureScope measureScope) {
        this.owner = baseTextField;
        this.placeable = placeable;
        this.packedOffset = j;
        this.coordinates = measureScope;
        super(1);
    }

    @Override
    public final Object invoke(Object placementScope) {
        BufferWriter placementScope1 = (BufferWriter) placementScope;
        UiState uiState = (UiState) this.owner.uiState.getValue();
        BufferWriter.place(placementScope1, this.placeable, 0, 0);
        return KotlinUnit.INSTANCE;
    }
}
