/*
 * A two-argument suspend lambda whose mode picks one of two behaviours. Mode 0 runs block on a
 * ScopedHandle, then sets the AtomicBoolean in the returned handle's guard to true and returns the
 * handle. Mode 1 runs block on a ScopeHandle and returns Unit. invoke builds a fresh copy through
 * create, which stores the argument, and started tells invokeSuspend whether it is starting or
 * resuming after block suspended.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class FlagSettingLambda(
    val block: Lambda2,
    completion: CoroutineContinuation?,
    val mode: Byte
) : CoroutineLambda(2, completion), Lambda2 {

    var started = false

    var argument: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        // Any mode other than 0 produces a mode 1 copy.
        val lambda = when (mode.toInt()) {
            0 -> FlagSettingLambda(block, completion, 0.toByte())
            else -> FlagSettingLambda(block, completion, 1.toByte())
        }
        lambda.argument = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation) as FlagSettingLambda)
            .invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        return if (mode.toInt() == 0) {
            val input = argument as ScopedHandle?
            val outcome: Any?
            if (started) {
                ResultChecks.throwOnFailure(result)
                outcome = result
            } else {
                ResultChecks.throwOnFailure(result)
                argument = null
                started = true
                outcome = block.invoke(input, this)
                if (outcome === suspended) return suspended
            }
            val handle = outcome as ScopedHandle
            val atomicFlag = handle.guard.flag as AtomicBoolean
            // Reached on both the direct and the resumed path, so the flag is set only after block
            // has produced the handle.
            atomicFlag.set(true)
            handle
        } else {
            if (started) {
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val scope = argument as ScopeHandle?
                started = true
                if (block.invoke(scope, this) === suspended) return suspended
            }
            KotlinUnit.INSTANCE
        }
    }
}
