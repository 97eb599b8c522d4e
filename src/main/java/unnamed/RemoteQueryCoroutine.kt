/*
 * Runs an auth API query with the given token, region and user id. invokeLoop and invokeCheck both
 * ignore the query's result, and invokeCheck only reports whether a user id was supplied.
 */
package unnamed

internal class RemoteQueryCoroutine(
    private val client: SessionManager2,
    private val token: String,
    private val region: String,
    private val userId: Long?,
) {

    suspend fun invokeAuthApi(): Any? {
        return client.api.query(token, region, userId)
    }

    suspend fun invokeLoop(): VoidResult {
        CoroutineSupport.runRequest { invokeAuthApi() }
        return VoidResult
    }

    suspend fun invokeCheck(): BooleanResult {
        CoroutineSupport.runRequest { invokeAuthApi() }
        return BooleanResult(userId != null)
    }

}
