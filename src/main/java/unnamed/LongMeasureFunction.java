/*
 * Contract that computes a long offset from a context, minimum width, layout direction and anchor
 * x.
 */
package unnamed;

public interface LongMeasureFunction {
    long calculateOffset(MeasureContext context, long minWidth, LayoutDirection direction, long anchorX);
}
