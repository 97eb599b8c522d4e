/*
 * Applies a suspending transform to a held value under a coroutine mutex and writes the result
 * only when it changed. updateData locks dataStore, refuses to run once initializer is true,
 * passes holder's value to the transform, writes a differing result through migrator and then
 * stores it in holder. Each suspension (lock, transform, write) saves its locals in the
 * continuation, and on resume the label decides which ones to restore.
 */
package unnamed

class DataStoreUpdater(
    val dataStore: CoroutineMutex,
    val initializer: BooleanHolder,
    val holder: ValueHolder,
    val migrator: LocalDataStore
) {

    fun updateData(transform: UpdateTransform, continuation: ContinuationBase): Any? {
        // The passed continuation is reused only when it is this machine's own and has the
        // Int.MIN_VALUE bit set in its label. Subtracting that bit leaves the plain stage, e.g.
        // Int.MIN_VALUE + 2 becomes 2. Otherwise a new continuation starts at label 0.
        val cont: UpdateDataContinuation =
            if (continuation is UpdateDataContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                UpdateDataContinuation(this, continuation)
            }
        var result = cont.result
        val suspended = SuspendState.COROUTINE_SUSPENDED

        val mutex: CoroutineMutex
        val valueHolder: ValueHolder
        var initFlag = initializer
        var store = migrator
        var activeTransform = transform
        var written: Any? = null
        // 1: lock held and transform pending, 2: transform finished, 3: write finished
        val stage: Int
        when (cont.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                cont.transform = transform
                mutex = dataStore
                cont.mutex = mutex
                // savedFirst holds the initializer here but the holder from stage 2 on, so each
                // label restores these slots with different casts.
                cont.savedFirst = initFlag
                valueHolder = holder
                cont.savedSecond = valueHolder
                cont.store = store
                cont.label = 1
                if (mutex.lock(cont, null) === suspended) return suspended
                stage = 1
            }
            1 -> {
                store = cont.store
                valueHolder = cont.savedSecond as ValueHolder
                initFlag = cont.savedFirst as BooleanHolder
                mutex = cont.mutex
                activeTransform = cont.transform
                ResultChecks.throwOnFailure(result)
                stage = 1
            }
            2 -> {
                store = cont.savedSecond as LocalDataStore
                valueHolder = cont.savedFirst as ValueHolder
                mutex = cont.mutex
                stage = 2
            }
            3 -> {
                written = cont.savedSecond
                valueHolder = cont.savedFirst as ValueHolder
                mutex = cont.mutex
                stage = 3
            }
            else -> {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val current = try {
            if (stage == 1) {
                if (initFlag.value) {
                    throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
                }
                val previous = valueHolder.value
                cont.transform = null
                cont.mutex = mutex
                cont.savedFirst = valueHolder
                cont.savedSecond = store
                cont.store = null
                cont.label = 2
                result = activeTransform.invoke(previous, cont)
                if (result === suspended) return suspended
            } else {
                ResultChecks.throwOnFailure(result)
            }

            if (stage == 3) {
                valueHolder.value = written
            } else if (!Objects2.areEqual(result, valueHolder.value)) {
                cont.transform = null
                cont.mutex = mutex
                cont.savedFirst = valueHolder
                cont.savedSecond = result
                cont.label = 3
                if (store.writeValue(result, false, cont) === suspended) return suspended
                valueHolder.value = result
            }
            valueHolder.value
        } catch (e: Throwable) {
            // Any failure, including the initialization check above, releases the lock before
            // rethrowing.
            mutex.unlock(null)
            throw e
        }
        mutex.unlock(null)
        return current
    }
}
