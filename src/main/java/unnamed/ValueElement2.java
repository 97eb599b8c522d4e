/*
 * Modifier element that carries a Measure into a PaddingModifier node. create builds a node from
 * the measure. update replaces the node's source and invalidates measurement only when the value
 * differs, so an equal measure triggers no invalidation.
 */
package unnamed;

final class ValueElement2 extends ModifierNodeElement {
    public final Measure measure;

    public ValueElement2(Measure measure) {
        this.measure = measure;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueElement2)) return false;
        // Equality and hashing both use only the measure, which keeps them consistent with each
        // other.
        return Objects2.equal(((ValueElement2) o).measure, measure);
    }

    @Override public final LayerNode create() {
        return new PaddingModifier(measure);
    }

    @Override public final void update(LayerNode node) {
        PaddingModifier modifier = (PaddingModifier) node;
        Measure source = modifier.source;
        Measure measure = this.measure;
        if (!Objects2.equal(measure, source)) {
            modifier.source = measure;
            modifier.invalidateMeasure();
        }
    }

    @Override public final int hashCode() {
        return measure.hashCode();
    }
}
