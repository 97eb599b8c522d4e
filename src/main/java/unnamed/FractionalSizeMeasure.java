/*
 * Measures a child at a fraction of the incoming maximum size on the axes the orientation allows,
 * fixing each such axis to one exact size. It then reports the child's measured size and places it
 * through a PlacementBlock.
 */
package unnamed;

public final class FractionalSizeMeasure extends LayerNode implements ei4 {
    public xl2 orientation;
    public float fraction;

    @Override
    public final nb5 c(ob5 scope, LayoutScope measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // Width is scaled only when bounded and the orientation is not Vertical; otherwise the
        // incoming width range passes through. Example: max 300, min 0 and fraction 0.5 give 150,
        // while fraction 1.5 gives 450, clamped to 300.
        if (ConstraintsHolder.hasBoundedWidth(constraints) && this.orientation != xl2.Vertical) {
            int scaled = Math.round(ConstraintsHolder.maxWidth(constraints) * this.fraction);
            int lower = ConstraintsHolder.minWidth(constraints);
            int upper = ConstraintsHolder.maxWidth(constraints);
            if (scaled < lower) {
                scaled = lower;
            }

            if (scaled > upper) {
                scaled = upper;
            }

            minWidth = scaled;
            maxWidth = scaled;
        } else {
            minWidth = ConstraintsHolder.minWidth(constraints);
            maxWidth = ConstraintsHolder.maxWidth(constraints);
        }

        int minHeight;
        int maxHeight;
        // Height follows the same rule but is skipped for Horizontal, so any other orientation
        // value scales both axes.
        if (ConstraintsHolder.hasBoundedHeight(constraints) && this.orientation != xl2.Horizontal) {
            int scaled = Math.round(ConstraintsHolder.maxHeight(constraints) * this.fraction);
            int lower = ConstraintsHolder.minHeight(constraints);
            int upper = ConstraintsHolder.maxHeight(constraints);
            if (scaled < lower) {
                scaled = lower;
            }

            if (scaled > upper) {
                scaled = upper;
            }

            minHeight = scaled;
            maxHeight = scaled;
        } else {
            minHeight = ConstraintsHolder.minHeight(constraints);
            maxHeight = ConstraintsHolder.maxHeight(constraints);
        }

        LayoutBox placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.layoutX;
        int height = placeable.layoutY;
        PlacementBlock placement = new PlacementBlock(placeable, (byte) 7);
        return scope.N(width, height, lw2.a, placement);
    }
}
