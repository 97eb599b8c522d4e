/*
 * Suspends for delayMillis through the owner's app-context delegate and returns the result.
 */
package unnamed

internal class FlushDelayJob(
    private val owner: CacheRepository,
    private val delayMillis: Long,
) {
    suspend fun run(): Any? {
        return owner.appContext.delegate.delay(delayMillis, 1)
    }
}
