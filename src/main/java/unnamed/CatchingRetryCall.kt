/*
 * Runs the client load, wrapping either its result or the fallback value plus the caught error in
 * an ApiParam flagged true.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class CatchingRetryCall(
    private val client: PaymentViewModel,
    private val fallback: BooleanToIntMapper,
    private val enabled: Boolean
) {

    suspend fun run(): Any {
        return try {
            ApiParam(client.load(true, fallback), true)
        } catch (e: CancellationException) {
            // Rethrown so cancellation is never turned into a fallback result.
            throw e
        } catch (e: Throwable) {
            ApiParam(FallbackResult(fallback.invoke(enabled), e), true)
        }
    }
}
