/*
 * Holds one positive float ratio and copies it into t00 layout nodes. f creates a new node
 * carrying the ratio and h refreshes an existing node with it. Equality and hashing depend only on
 * the ratio.
 */
package unnamed;

final class AspectRatio extends ff6 {
    public final float ratio;

    public AspectRatio(final float ratio) {
        this.ratio = ratio;
        // The constructor stores the ratio first and returns early when it is above zero. Zero,
        // negative and NaN values all fail this test, so for example -1.5F or NaN reach the q44.a
        // call with the message.
        if (ratio > 0.0F) {
            return;
        }
        q44.a("aspectRatio " + ratio + " must be > 0");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        AspectRatio other;
        if (o instanceof AspectRatio) {
            other = (AspectRatio)o;
        }
        else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        // The floats are compared with !=. A NaN ratio therefore never matches another instance,
        // but identical references still match through the check above.
        if (this.ratio != other.ratio) {
            return false;
        }
        ((AspectRatio)o).getClass();
        return true;
    }

    @Override
    public final LayerNode f() {
        final t00 node = new t00();
        node.o = this.ratio;
        return node;
    }

    @Override
    public final int hashCode() {
        // The constant Boolean.hashCode(false), which is 1237, is added to 31 times the ratio's
        // hash.
        return Boolean.hashCode(false) + Float.hashCode(this.ratio) * 31;
    }

    @Override
    public final void h(final LayerNode layerNode) {
        ((t00)layerNode).o = this.ratio;
    }
}
