/*
 * Lays out two boxes into the BufferWriter passed to invoke: first the source box from offset 0
 * over sourceLength, then the target box at targetOffset over count. The order of the two calls
 * decides the order in which they are written, and invoke always returns Unit.
 */
package unnamed;

public final class RangeCopyAction implements SuspendFunction1 {
    public final LayoutBox source;
    public final int sourceLength;
    public final LayoutBox target;
    public final int targetOffset;
    public final int count;

    public RangeCopyAction(final LayoutBox source, final int sourceLength, final LayoutBox target, final int targetOffset, final int count) {
        this.source = source;
        this.sourceLength = sourceLength;
        this.target = target;
        this.targetOffset = targetOffset;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg) {
        BufferWriter.place((BufferWriter)arg, this.source, 0, this.sourceLength);
        BufferWriter.place((BufferWriter)arg, this.target, this.targetOffset, this.count);
        return KotlinUnit.INSTANCE;
    }
}
