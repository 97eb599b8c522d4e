/*
 * Layout modifier that turns four optional float size bounds into packed integer constraints and
 * applies them when measuring a child. NaN marks a bound as unset. resolveConstraints builds the
 * bounds. c combines them with the incoming constraints, either strictly or by filling unset
 * bounds from the incoming ones, then measures and places the child. The four intrinsic queries
 * reuse the same resolved bounds and skip the child when one axis is fixed.
 */
package unnamed;

public final class ConstrainedSizeModifier extends LayerNode implements ei4 {

    /**
     * Each of the four bounds is NaN when unset; a set value goes through scope.w0 each time the
     * constraints are resolved.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, the resolved bounds are merged with the incoming constraints by
     * ConstraintsFactory.constrain; when false, only bounds left as NaN are taken from the
     * incoming constraints.
     */
    public boolean enforceConstraints;

    /**
     * Resolves the bounds again on every call and caches nothing, so a change to a field takes
     * effect on the next measure or intrinsic query.
     */
    public final long resolveConstraints(ob5 scope) {
        int minW = 0;
        int minH = 0;
        int maxW = Integer.MAX_VALUE;
        int maxH = Integer.MAX_VALUE;

        // Unset maxima stay at Integer.MAX_VALUE; set ones are converted and clamped so they are
        // never negative.
        if (!Float.isNaN(maxWidth)) {
            maxW = scope.w0(maxWidth);
            if (maxW < 0) {
                maxW = 0;
            }
        }
        if (!Float.isNaN(maxHeight)) {
            maxH = scope.w0(maxHeight);
            if (maxH < 0) {
                maxH = 0;
            }
        }

        if (!Float.isNaN(minWidth)) {
            minW = scope.w0(minWidth);
            if (minW < 0) {
                minW = 0;
            }
            // A minimum above the maximum is pulled down to it, e.g. a minimum of 150 and a
            // maximum of 100 both resolve to 100.
            if (minW > maxW) {
                minW = maxW;
            }
            // If the minimum still equals Integer.MAX_VALUE, it is reset to 0 so the minimum stays
            // finite.
            if (minW == Integer.MAX_VALUE) {
                minW = 0;
            }
        }

        if (!Float.isNaN(minHeight)) {
            minH = scope.w0(minHeight);
            if (minH < 0) {
                minH = 0;
            }
            if (minH > maxH) {
                minH = maxH;
            }
            if (minH == Integer.MAX_VALUE) {
                minH = 0;
            }
        }

        return ConstraintsFactory.create(minW, maxW, minH, maxH);
    }

    @Override
    public nb5 c(ob5 scope, ModelAccessor measurable, long constraints) {
        long resolved = resolveConstraints(scope);
        long result;

        if (enforceConstraints) {
            result = ConstraintsFactory.constrain(constraints, resolved);
        } else {
            int targetMinW = HolderHelper.minWidth(resolved);
            // An unset minimum keeps the incoming minimum but never rises above the resolved
            // maximum: an incoming 50 with a resolved max of 30 gives 30.
            if (Float.isNaN(minWidth)) {
                int incomingMinW = HolderHelper.minWidth(constraints);
                int resolvedMaxW = HolderHelper.maxWidth(resolved);
                targetMinW = Integer.min(incomingMinW, resolvedMaxW);
            }

            int targetMaxW = HolderHelper.maxWidth(resolved);
            // An unset maximum keeps the incoming maximum but never drops below the resolved
            // minimum: an incoming 40 with a resolved min of 60 gives 60.
            if (Float.isNaN(maxWidth)) {
                int incomingMaxW = HolderHelper.maxWidth(constraints);
                int resolvedMinW = HolderHelper.minWidth(resolved);
                targetMaxW = Integer.max(incomingMaxW, resolvedMinW);
            }

            int targetMinH = HolderHelper.minHeight(resolved);
            if (Float.isNaN(minHeight)) {
                int incomingMinH = HolderHelper.minHeight(constraints);
                int resolvedMaxH = HolderHelper.maxHeight(resolved);
                targetMinH = Integer.min(incomingMinH, resolvedMaxH);
            }

            int targetMaxH = HolderHelper.maxHeight(resolved);
            if (Float.isNaN(maxHeight)) {
                int incomingMaxH = HolderHelper.maxHeight(constraints);
                int resolvedMinH = HolderHelper.minHeight(resolved);
                targetMaxH = Integer.max(incomingMaxH, resolvedMinH);
            }

            result = ConstraintsFactory.create(targetMinW, targetMaxW, targetMinH, targetMaxH);
        }

        // Measures the child with the final constraints and passes its layoutX and layoutY to
        // scope.N, together with an empty map and a PlacementAction holding the measured box.
        LayoutBox placeable = measurable.getFrame(result);
        return scope.N(
                placeable.layoutX,
                placeable.layoutY,
                EmptyMap.INSTANCE,
                new PlacementAction(placeable, (byte) 14)
        );
    }

    @Override
    public int e0(x25 scope, ModelAccessor measurable, int width) {
        long resolved = resolveConstraints(scope);
        // A fixed height makes the answer independent of the child, so the child is never queried
        // in that case.
        if (HolderHelper.hasFixedHeight(resolved)) {
            return HolderHelper.maxHeight(resolved);
        }

        // Without enforcement, the given width is first clamped into the resolved width range; the
        // child's answer is then clamped into the resolved height range.
        int contentWidth = !enforceConstraints ? ConstraintsFactory.constrainWidth(width, resolved) : width;
        int measured = measurable.getCount(contentWidth);

        return ConstraintsFactory.constrainHeight(measured, resolved);
    }

    @Override
    public int f(x25 scope, ModelAccessor measurable, int height) {
        long resolved = resolveConstraints(scope);
        // Mirrors e0 with the axes swapped, asking the child through measurable.getVersion.
        if (HolderHelper.hasFixedWidth(resolved)) {
            return HolderHelper.maxWidth(resolved);
        }

        int contentHeight = !enforceConstraints ? ConstraintsFactory.constrainHeight(height, resolved) : height;
        int measured = measurable.getVersion(contentHeight);

        return ConstraintsFactory.constrainWidth(measured, resolved);
    }

    @Override
    public int l0(x25 scope, ModelAccessor measurable, int width) {
        long resolved = resolveConstraints(scope);
        // Same flow as e0, but the child's value comes from measurable.getWidth.
        if (HolderHelper.hasFixedHeight(resolved)) {
            return HolderHelper.maxHeight(resolved);
        }

        int contentWidth = !enforceConstraints ? ConstraintsFactory.constrainWidth(width, resolved) : width;
        int measured = measurable.getWidth(contentWidth);

        return ConstraintsFactory.constrainHeight(measured, resolved);
    }

    @Override
    public int x0(x25 scope, ModelAccessor measurable, int height) {
        long resolved = resolveConstraints(scope);
        // Same flow as f, but the child's value comes from measurable.getPosition.
        if (HolderHelper.hasFixedWidth(resolved)) {
            return HolderHelper.maxWidth(resolved);
        }

        int contentHeight = !enforceConstraints ? ConstraintsFactory.constrainHeight(height, resolved) : height;
        int measured = measurable.getPosition(contentHeight);

        return ConstraintsFactory.constrainWidth(measured, resolved);
    }
}
