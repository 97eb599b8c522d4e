/*
 * Sends payload through the service behind api.source, with kind choosing the call: 0 sendText, 1
 * and 5 queryText, 3 a JSON request body, 4 submitText, and 2, 6 or any other value a body built
 * by JsonBuilder from one ApiParam named serialize. The first invokeSuspend returns whatever that
 * call returns, which may be the suspension marker; the resumed call returns the delivered result.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class JsonRequestSender(
    val api: InviteRepository,
    val payload: String,
    completion: Continuation2<Any?>?,
    val kind: Byte,
) : SuspendLambda2(1, completion), UnaryFunction {
    var resumed: Boolean = false

    override fun create(completion: Continuation2<*>): Continuation2<*> =
        JsonRequestSender(api, payload, completion as Continuation2<Any?>, kind)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation2<*>) as JsonRequestSender).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            return result
        }
        ResultUtils.throwOnFailure(result)
        val remote = api.source
        // Set before the call so a resume takes the early-return branch above.
        resumed = true
        val service = remote.service
        return when (kind.toInt()) {
            0 -> service.sendText(payload, this)
            1, 5 -> service.queryText(payload, this)
            2, 6 -> service.sendFields(JsonBuilder.build(arrayOf(ApiParam("serialize", payload)), RequestBodyType.JsonData), this)
            3 -> {
                var type: MediaType? = null
                try {
                    type = "application/json;charset=UTF-8".toMediaType()
                } catch (e: IllegalArgumentException) {
                }
                service.sendBody(payload.toRequestBody(type), this)
            }
            4 -> service.submitText(payload, this)
            else -> service.sendFields(JsonBuilder.build(arrayOf(ApiParam("serialize", payload)), RequestBodyType.JsonData), this)
        }
    }
}
