/*
 * A suspend lambda that animates store.transformState by a fixed offset through
 * OffsetAnimations.animateBy. Each invocation gets a fresh copy from create, and started separates
 * the first run from the resume after animateBy suspended.
 */
package unnamed

class FloatPairWriter(
    val store: PanZoomState,
    val offsetX: Float,
    val offsetY: Float,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), Lambda2 {

    var started = false

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return FloatPairWriter(store, offsetX, offsetY, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation) as FloatPairWriter)
            .invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // packedXY = x bits in the high 32 bits, y bits in the low 32 bits
            val xBits = offsetX.toRawBits().toLong() shl 32
            // The mask is needed because toLong sign-extends: y = -1f has raw bits 0xBF800000,
            // which would become 0xFFFFFFFFBF800000 and overwrite x.
            val yBits = offsetY.toRawBits().toLong() and 0xFFFFFFFFL
            val packedXY = xBits or yBits
            started = true
            val outcome = OffsetAnimations.animateBy(store.transformState, packedXY, this)
            if (outcome === SuspendState.COROUTINE_SUSPENDED) return outcome
        }
        return KotlinUnit.INSTANCE
    }
}
