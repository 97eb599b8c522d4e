/*
 * A three-argument suspend lambda that turns a sampled float into a boolean and hands it, together
 * with the stored state, to applyThreshold. invokeWithValue makes a fresh copy bound to the given
 * continuation, stores the sample on that copy and runs its body at once.
 */
package unnamed;

public final class FloatThresholdLambda extends SuspendLambda2 implements AuthCallback {
	public final float threshold;
	public final boolean enabled;
	public final MutableState2 onTrue;
	public final AnimatableInt scope;
	public final MutableState2 onFalse;
	public float sampledValue;

	public FloatThresholdLambda(float threshold, boolean enabled, MutableState2 onTrue, AnimatableInt scope,
			MutableState2 onFalse, Continuation2 completion) {
		super(3, completion);
		this.threshold = threshold;
		this.enabled = enabled;
		this.onTrue = onTrue;
		this.scope = scope;
		this.onFalse = onFalse;
	}

	@Override
	public final Object invokeWithValue(Object o, Object o1, Object o2) {
		CoroutineScope2 coroutineScope = (CoroutineScope2) o;
		float floatValue = ((Number) o1).floatValue();
		Continuation2 continuation = (Continuation2) o2;
		AnimatableInt scope = this.scope;
		MutableState2 onFalse = this.onFalse;
		FloatThresholdLambda copy = new FloatThresholdLambda(threshold, enabled, onTrue, scope, onFalse, continuation);
		copy.sampledValue = floatValue;
		KotlinUnit unit = KotlinUnit.INSTANCE;
		copy.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		float value = this.sampledValue;
		ResultUtils.throwOnFailure(o);
		// The flag is true for a value at or below -900 and false at or above 900; in between it
		// follows threshold >= 0.5. For example, value 10 with threshold 0.7 gives true.
		boolean flag = value <= -900.0F || !(value >= 900.0F) && threshold >= 0.5F;
		AppUtils2.applyThreshold(enabled, onTrue, scope, onFalse, flag);
		return KotlinUnit.INSTANCE;
	}
}
