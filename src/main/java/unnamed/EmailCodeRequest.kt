/*
 * Sends a JSON body with the email, code type and an optional user id through the service's
 * client. Variant 0 returns the raw response, while any other variant requires a non-null result
 * and wraps it, cast to String, in RecoverySuccess.
 */
package unnamed

class EmailCodeRequest(private val service: SessionManager2, private val email: String,
                       private val codeType: AccountOperation, private val userId: Long?,
                       private val variant: Byte
) {
    suspend fun run(): Any? = when (variant) {
        0.toByte() -> requestCode()
        else -> RecoverySuccess(
            CoroutineSupport.requireResult(
                { requestCode() },
                "响应数据为空"
            ) as String
        )
    }

    private suspend fun requestCode(): Any? {
        val api = service.api
        val params = buildList {
            add(ApiParam("email", email))
            // The code is sent as an Int.
            add(ApiParam("type", codeType.code.toInt()))
            // The user id is only sent when it is a valid positive id.
            if (userId != null && userId > 0L) {
                add(ApiParam("userId", userId))
            }
        }
        return api.client.sendEmail(
            RequestBodies.create(*params.toTypedArray(), format = RequestBodyType.JsonData)
        )
    }
}
