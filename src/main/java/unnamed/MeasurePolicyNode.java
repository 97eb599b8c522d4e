/*
 * Layout node that measures its single child with the incoming constraints and reports the child's
 * width and height as its own size. Placement is left to a TaskDispatchFunction built over this
 * node and the measured box.
 */
package unnamed;

public final class MeasurePolicyNode extends LayerNode implements MeasuringNode {
    public OneArgFunction content;
    public boolean isMeasured;

    @Override
    public final boolean isMeasurementDependent() {
        return false;
    }

    @Override
    public final LayoutResult measure(MeasuringScope measureScope, ModelAccessor accessor, long constraints) {
        LayoutBox box = accessor.getFrame(constraints);
        int width = box.layoutX;
        int height = box.layoutY;
        TaskDispatchFunction block = new TaskDispatchFunction(this, box, (byte) 28);
        return measureScope.layout(width, height, EmptyMapHolder.EMPTY, block);
    }
}
