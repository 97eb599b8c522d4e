/*
 * Wraps each incoming measure in a WrappedMeasure bound to the provider set at call time.
 */
package unnamed;

public final class ModifierWrapper extends LayoutModifier {
    public MeasureProvider provider;

    @Override // unnamed.LayoutModifier
    public final Measure wrapMeasure(Measure measure) {
        return new WrappedMeasure(measure, this.provider);
    }
}
