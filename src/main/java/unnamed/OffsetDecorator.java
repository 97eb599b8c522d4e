/*
 * Wraps an animation spec so that each animation it creates is shifted by a fixed time offset, and
 * gives value equality over the delegate and offset.
 */
package unnamed;

public final class OffsetDecorator implements AnimationSpec2 {
    public final AnimationSpec2 delegate;
    public final long timeOffset;

    public OffsetDecorator(DurationSpec delegate, long timeOffset) {
        this.delegate = delegate;
        this.timeOffset = timeOffset;
    }

    @Override // unnamed.AnimationSpec2
    public final MixStrategy applyOffset(Transform transform) {
        return new OffsetAnimation(this.delegate.applyOffset(transform), this.timeOffset);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof OffsetDecorator) {
            OffsetDecorator offsetDecorator = (OffsetDecorator) obj;
            if (offsetDecorator.timeOffset == this.timeOffset && Objects2.areEqual(offsetDecorator.delegate, this.delegate)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode(){
        int result = this.delegate.hashCode();
        // The hash combines both fields that equals compares; for example, a delegate hash of 2
        // and an offset of 5 give 2*31+5 = 67.
        return Long.hashCode(this.timeOffset) + (result * 31);
    }
}
