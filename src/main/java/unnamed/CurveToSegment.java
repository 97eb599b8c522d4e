/*
 * Immutable cubic curve path segment with two control points and an end point. It provides
 * value-based equals, hashCode and toString over all six coordinates.
 */
package unnamed;

public final class CurveToSegment extends ValueBase {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        // The constant 2 goes to the ValueBase constructor. Its meaning is defined there.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurveToSegment)) {
            return false;
        }
        final CurveToSegment curveToSegment = (CurveToSegment)o;
        // Float.compare is used instead of ==, so NaN coordinates compare equal to NaN, and 0.0F
        // and -0.0F are treated as different.
        return Float.compare(this.x1, curveToSegment.x1) == 0 && Float.compare(this.y1, curveToSegment.y1) == 0 && Float.compare(this.x2, curveToSegment.x2) == 0 && Float.compare(this.y2, curveToSegment.y2) == 0 && Float.compare(this.x3, curveToSegment.x3) == 0 && Float.compare(this.y3, curveToSegment.y3) == 0;
    }

    @Override
    public final int hashCode() {
        // x1's hash is multiplied by 31. It is then folded through five nested mixHash calls, each
        // given 31 and the next coordinate in order y1, x2, y2, x3. y3's hash is added at the end.
        final int hash = ComposerErrors.mixHash(ComposerErrors.mixHash(ComposerErrors.mixHash(ComposerErrors.mixHash(Float.hashCode(this.x1) * 31, 31, this.y1), 31, this.x2), 31, this.y2), 31, this.x3);
        return Float.hashCode(this.y3) + hash;
    }

    @Override
    public final String toString() {
        // Only x1 is labelled. The other separators passed to the helpers and appended are empty
        // strings, and ")" closes the text.
        final StringBuilder sb = StringBuilders.newPairBuilder("CurveTo(x1=", this.x1, "", this.y1, "");
        ToStringHelper.appendPair(sb, this.x2, "", this.y2, "");
        sb.append(this.x3);
        sb.append("");
        sb.append(this.y3);
        sb.append(")");
        return sb.toString();
    }
}
