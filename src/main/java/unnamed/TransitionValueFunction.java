/*
 * Function object with two modes over a size-transition owner: mode 0 takes a pair of keys and
 * returns an animation spec for the size change between them, and any other mode takes one key and
 * returns its size. Sizes are packed longs. The current key uses the owner's measured size, or
 * fallbackValue when that equals a sentinel constant. Other keys use the size stored in the
 * registry's state, and a key with no state gives 0.
 */
package unnamed;

public final class TransitionValueFunction extends LambdaBase implements SingleArgFunction {
    public final byte mode;
    public final SizeTransitionOwner owner;
    public final long fallbackValue;

    public TransitionValueFunction(SizeTransitionOwner owner, long fallbackValue, byte mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.fallbackValue = fallbackValue;
    }

    public final Object invoke(Object transitionKeys) {
        long targetSize;
        long sourceSize;
        byte mode = this.mode;
        long fallback = this.fallbackValue;
        SizeTransitionOwner owner = this.owner;
        if (mode == 0) {
            TransitionKeys keys = (TransitionKeys) transitionKeys;
            CallbackState state;
            // Only the key currently shown has a live measurement; other keys rely on their
            // recorded state.
            if (Objects2.equal(keys.from(), owner.registry.currentKey())) {
                long measuredSize = owner.currentSize;
                if (PackedSize.equalsLong(measuredSize, -9223372034707292160L)) {
                    sourceSize = fallback;
                } else {
                    sourceSize = owner.currentSize;
                }
            } else {
                state = (CallbackState)owner.registry.states.lookup(keys.from());
                if (state != null) {
                    sourceSize = ((PackedSize) state.getValue()).packedValue;
                } else {
                    // A key with no recorded state counts as size 0.
                    sourceSize = 0L;
                }
            }
            state = (CallbackState)owner.registry.states.lookup(keys.to());
            if (state != null) {
                targetSize = ((PackedSize) state.getValue()).packedValue;
            } else {
                targetSize = 0L;
            }
            // sizeTransition may hold no spec, and a spec may return null; both cases end in a
            // spring built with 0 and 400.
            SizeTransformSpec sizeTransform = (SizeTransformSpec) owner.sizeTransition.getValue();
            SizeAnimationSpec animation;
            if (sizeTransform != null) {
                animation = (SizeAnimationSpec)sizeTransform.sizeAnimationSpec.invoke(new PackedSize(sourceSize), new PackedSize(targetSize));
            } else {
                animation = null;
            }

            if (animation != null) {
                return animation;
            }
            return DateFormatter.spring$default(0.0F, 400.0F, null, 5);
        } else {
            // The same size rule as the source side above, applied to one key and returned wrapped
            // in PackedSize.
            if (Objects2.equal(transitionKeys, owner.registry.currentKey())) {
                long measuredSize = owner.currentSize;
                if (PackedSize.equalsLong(measuredSize, -9223372034707292160L)) {
                    targetSize = fallback;
                } else {
                    targetSize = owner.currentSize;
                }
            } else {
                CallbackState state = (CallbackState)owner.registry.states.lookup(transitionKeys);
                if (state != null) {
                    targetSize = ((PackedSize) state.getValue()).packedValue;
                } else {
                    targetSize = 0L;
                }
            }
            return new PackedSize(targetSize);
        }
    }
}
