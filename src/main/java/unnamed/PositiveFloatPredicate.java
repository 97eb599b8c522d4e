/*
 * A suspend lambda that answers whether a float is strictly positive. invoke uses create to build
 * a fresh instance holding the value, then runs its body at once with the unit value.
 */
package unnamed;

public final class PositiveFloatPredicate extends SuspendLambda2 implements BinaryFunction {
    public float value;

    public PositiveFloatPredicate(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        Continuation2 continuation2 = (Continuation2) obj2;
        return ((PositiveFloatPredicate) create(Float.valueOf(floatValue), continuation2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PositiveFloatPredicate positiveFloatPredicate = new PositiveFloatPredicate(2, continuation2);
        positiveFloatPredicate.value = ((Number) obj).floatValue();
        return positiveFloatPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The comparison is strict, so 0.0, -0.0 and NaN all give false while 0.001 gives true. A
        // failed result is rethrown before the test.
        return Boolean.valueOf(this.value > 0.0f);
    }
}
