/*
 * Posts the password as a JSON body to one of two endpoints, selected by kind.
 */
package unnamed

/**
 * 以 JSON 请求体提交密码。kind 0、1 分别调用两个接口并返回响应；
 * 其他值通过 [CoroutineHelpers.runRequest] 执行 kind 1 的请求后返回 [RequestDone]。
 */
internal suspend fun passwordRequestCoroutine(kind: Int, service: PasswordService, password: String): Any? = when (kind) {
    0 -> (service.client.api as PasswordApi).verifyPassword(
        RequestBodies.create(arrayOf("password" to password), BodyFormat.JsonData),
    )

    1 -> (service.client.api as PasswordApi).submitPassword(
        RequestBodies.create(arrayOf("password" to password), BodyFormat.JsonData),
    )

    else -> {
        // The kind 1 response is discarded, and callers get RequestDone.
        CoroutineHelpers.runRequest { passwordRequestCoroutine(1, service, password) }
        RequestDone
    }
}
