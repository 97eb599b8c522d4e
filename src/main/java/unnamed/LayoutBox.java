/*
 * Holds a box's measured size and its constraints, and keeps a clamped layout size and a centring
 * offset in step with them. Changing either value through its setter recomputes layoutX, layoutY
 * and contentOffset. Subclasses supply measurement and drawing.
 */
package unnamed;

public abstract class LayoutBox {

    /**
     * Width in the high 32 bits, height in the low 32 bits, matching how getWidth and getHeight
     * unpack it.
     */
    public long packedSize;
    public long constraintBounds;
    public int layoutX;
    public int layoutY;
    /**
     * Packed like packedSize: half the horizontal size difference in the high word, half the
     * vertical one in the low word.
     */
    public long contentOffset;

    public LayoutBox() {
        this.constraintBounds = LayoutBoxDefaults.DEFAULT_CONSTRAINTS;
    }

    public abstract int measure(AlignmentKey constraints);

    public abstract void draw(long position, float alpha, SuspendFunction1 callback);

    public Object getExtra() { return null; }

    public int getWidth() {
        long size = this.packedSize;
        return (int) (size >> 32);
    }

    public int getHeight() {
        long size = this.packedSize;
        return (int) (size & 0xFFFFFFFFL);
    }

    public final void setSize(long size) {
        // Recomputes only on a real change, so setting the same size again does no work.
        if (!PackedSize.equalsLong(this.packedSize, size)) {
            this.packedSize = size;
            updateLayoutPosition();
        }
    }

    public final void setConstraints(long constraints) {
        if (!ConstraintsHolder.areEqual(this.constraintBounds, constraints)) {
            this.constraintBounds = constraints;
            updateLayoutPosition();
        }
    }

    // Clamps the measured size into the constraints and centres the content in the clamped box
    public final void updateLayoutPosition() {
        int width = (int) (this.packedSize >> 32);
        int minWidth = ConstraintsHolder.minWidth(this.constraintBounds);
        int maxWidth = ConstraintsHolder.maxWidth(this.constraintBounds);
        this.layoutX = CoreUtils.coerceIntBetween(width, minWidth, maxWidth);
        int height = (int) (this.packedSize & 0xFFFFFFFFL);
        int minHeight = ConstraintsHolder.minHeight(this.constraintBounds);
        int maxHeight = ConstraintsHolder.maxHeight(this.constraintBounds);
        this.layoutY = CoreUtils.coerceIntBetween(height, minHeight, maxHeight);
        int deltaX = this.layoutX - (int) (this.packedSize >> 32);
        int deltaY = this.layoutY - (int) (this.packedSize & 0xFFFFFFFFL);
        // Example: size 100x50 with width limits 120..200 and height limits 0..40 gives layoutX
        // 120 and layoutY 40, deltas 20 and -10, and offset (10, -5). The mask keeps the negative
        // -5 from filling the high word with sign bits.
        this.contentOffset = ((long) (deltaX / 2) << 32) | (0xFFFFFFFFL & (deltaY / 2));
    }
}
