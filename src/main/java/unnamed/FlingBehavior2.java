/*
 * Nested-scroll and fling handler that works only on the vertical axis: each packed long carries x
 * in its high 32 bits and y as float bits in the low 32. Scroll amounts go to the function in
 * scaleProvider, and its return value comes back as the consumed y with x zero. Before a scroll,
 * negative y is offered first and positive y only while the list sits at its top. After a fling,
 * enabledState and flingCurve decide what is returned.
 */
package unnamed;

public final class FlingBehavior2 implements NestedFlingBehavior {
    public final AnimationOwner layoutInfo;
    public final CallbackState scaleProvider;
    public final CallbackState enabledState;
    public final CallbackState flingCurve;
    public final CallbackState reverseState;

    public FlingBehavior2(AnimationOwner animationOwner, CallbackState scaleProvider, CallbackState enabledState, CallbackState flingCurve, CallbackState reverseState) {
        this.layoutInfo = animationOwner;
        this.scaleProvider = scaleProvider;
        this.enabledState = enabledState;
        this.flingCurve = flingCurve;
        this.reverseState = reverseState;
    }

    @Override
    public final Object onPostFling(long j, Continuation2 continuation2) {
        return ((Boolean) this.enabledState.getValue()).booleanValue() ? new MathUtils(0L) : new MathUtils(((Boolean) ((Function2) this.flingCurve.getValue()).invoke(Float.valueOf(MathUtils.toFloat(j)), (Boolean) this.reverseState.getValue())).booleanValue() ? VectorFactory.pack(0.0f, MathUtils.toFloat(j)) : 0L);
    }

    @Override
    public final long onPostScroll(long j, int i, long j2) {
        // Masking the low 32 bits recovers the y float; a packed (0, 30.5f) gives available 30.5.
        float available = Float.intBitsToFloat((int) (j2 & 4294967295L));
        if (i != 1 || !(available > 0.0f)) {
            return 0L;
        }
        float consumed = ((Number) ((SuspendFunction1) this.scaleProvider.getValue()).invoke(Float.valueOf(Float.intBitsToFloat((int) (j2 & 4294967295L))))).floatValue();
        // Zero goes in the high half and the consumed y bits in the low half, mirroring the input
        // layout.
        return (Float.floatToRawIntBits(consumed) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
    }

    @Override
    public final long onPreScroll(int i, long j) {
        if (i != 1) {
            return 0L;
        }
        float available = Float.intBitsToFloat((int) (j & 4294967295L));
        CallbackState callbackState = this.scaleProvider;
        if (available < 0.0f) {
            float consumed = ((Number) ((SuspendFunction1) callbackState.getValue()).invoke(Float.valueOf(available))).floatValue();
            if (consumed != 0.0f) {
                return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(consumed) & 4294967295L);
            }
        }
        // only consume upward scrolls while the list is at its very top
        AnimationOwner layoutInfo = this.layoutInfo;
        // A null layoutInfo counts as being at the top; a negative y whose first offer returned
        // zero also ends here with 0.
        if ((layoutInfo != null && (layoutInfo.firstVisibleItemIndex() != 0 || layoutInfo.firstVisibleItemScrollOffset() != 0)) || !(available > 0.0f)) {
            return 0L;
        }
        float consumed = ((Number) ((SuspendFunction1) callbackState.getValue()).invoke(Float.valueOf(available))).floatValue();
        if (consumed == 0.0f) {
            return 0L;
        }
        return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(consumed) & 4294967295L);
    }
}
