/*
 * Layout node that pads its child by the difference between paddingValues and insetValues on each
 * side. calculateInsets combines the incoming insets with source, and onUpdated invalidates
 * measurement so changed values take effect on the next pass. measure shrinks the constraints by
 * the padding, measures the child, grows the result back and places the child at the left and top
 * offsets.
 */
package unnamed;

public class PaddingModifier extends InsetsConsumingNode implements LayoutModifierNode {
    public Measure source;

    public PaddingModifier(Measure source) {
        this.source = source;
    }

    @Override
    public final Measure calculateInsets(Measure measure) {
        Measure source = this.source;
        return new CombinedInsets(measure, source);
    }

    @Override
    public final void onUpdated() {
        super.onUpdated();
        UiHelpers.invalidateMeasure(this);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, ModelAccessor measurable, long constraints) {
        // Each side is padding minus inset and goes negative when the inset is larger. For
        // example, padding 16 and inset 10 on the left give 6. With 6 on the right as well, the
        // child loses 12 px of width, and a 100 px child yields a 112 px node, clamped to the
        // constraints.
        int left = this.paddingValues.getLeft(scope, scope.getLayoutDirection()) - this.insetValues.getLeft(scope, scope.getLayoutDirection());
        int top = this.paddingValues.getTop(scope) - this.insetValues.getTop(scope);
        int right = this.paddingValues.getRight(scope, scope.getLayoutDirection()) - this.insetValues.getRight(scope, scope.getLayoutDirection());
        int bottom = this.paddingValues.getBottom(scope) - this.insetValues.getBottom(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        LayoutBox box = measurable.getFrame(ConstraintsFactory.offset(-horizontal, -vertical, constraints));
        int width = ConstraintsFactory.constrainWidth(box.layoutX + horizontal, constraints);
        int height = ConstraintsFactory.constrainHeight(box.layoutY + vertical, constraints);
        PlacementBlock placement = new PlacementBlock(box, left, top, (byte) 0);
        return scope.layout(width, height, EmptyMapHolder.INSTANCE, placement);
    }
}
