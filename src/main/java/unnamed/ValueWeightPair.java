/*
 * Immutable pairing of any value with a float weight; the constructor takes the weight first.
 */
package unnamed;

public final class ValueWeightPair {

    public final Object value;
    public final float weight;

    public ValueWeightPair(float w, Object v) {
        this.value = v;
        this.weight = w;
    }
}
