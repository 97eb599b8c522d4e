/*
 * Builds a Payload from the view model's loaded value: each pending callback gets an updater
 * sharing a lock, gate and value holder, then the gate opens under that lock and the held value,
 * its hash and a version are returned.
 */
package unnamed

class ParallelSuspendMerger(
    private val paymentViewModel: PaymentViewModel,
    private val producer: StateProducer,
    private val keyHandle: KeyHandle,
) {
    suspend fun invoke(): Payload {
        val mutex = SuspendLock()
        val gate = ExportToggle()
        val result = ValueHolder()
        val transform = paymentViewModel.load(true, producer)
        result.value = transform.value
        val stateDataStore = DataStoreUpdater(mutex, gate, result, paymentViewModel)
        keyHandle.pending?.forEach { it(stateDataStore) }
        // Cleared so the same callbacks are not run again.
        keyHandle.pending = null

        // The flag is set while holding the lock shared with the updater.
        mutex.lock(null)
        try {
            gate.enabled = true
        } finally {
            mutex.unlock(null)
        }

        val value = result.value
        return Payload(
            value,
            value.hashCode(),
            paymentViewModel.versionSource().fetch(),
        )
    }
}
