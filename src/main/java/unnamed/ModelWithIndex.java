/*
 * Immutable pair of a ModelSource and an int index, with no behavior.
 */
package unnamed;

public final class ModelWithIndex {
    public final ModelSource source;
    public final int index;

    public ModelWithIndex(ModelSource source, int index) {
        this.source = source;
        this.index = index;
    }
}
