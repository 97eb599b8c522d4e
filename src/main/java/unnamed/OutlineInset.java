/*
 * Wraps a single float value. equals compares it with MeasuredWidth.nearlyEquals instead of exact
 * float equality.
 */
package unnamed;

public final class OutlineInset {
    public final float value;

    public OutlineInset(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof OutlineInset)) return false;
        else {
            OutlineInset otherInset = (OutlineInset) other;
            if (!MeasuredWidth.nearlyEquals(0.0F, 0.0F)) return false;
            else if (!MeasuredWidth.nearlyEquals(0.0F, 0.0F)) return false;
            else if (!MeasuredWidth.nearlyEquals(0.0F, 0.0F)) return false;
            else if (!MeasuredWidth.nearlyEquals(this.value, otherInset.value)) return false;
            else return MeasuredWidth.nearlyEquals(0.0F, 0.0F);
        }
    }

    @Override
    public final int hashCode() {
        // The hash folds constant zero terms together with value using factor 31, so across
        // instances the result differs only with value.
        int seed = Float.hashCode(0.0F);
        byte factor = 31;
        int result = ComposerErrors.combineFloat(seed * factor, factor, 0.0F);
        result = ComposerErrors.combineFloat(result, factor, 0.0F);
        result = ComposerErrors.combineFloat(result, factor, this.value);
        return Float.hashCode(0.0F) + result;
    }
}
