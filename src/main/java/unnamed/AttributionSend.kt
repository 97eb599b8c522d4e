/*
 * Picks one api service request by step and returns its raw result.
 */
package unnamed

// 请求分流器——根据序号选择不同的请求
suspend fun sendAttribution(owner: SessionManager2, step: Byte): Any? {
    val call = owner.api
    return when (step.toInt()) {
        // Steps 0, 1 and 3 share getUserInfo; any unlisted value logs out.
        0, 1, 3 -> call.service.getUserInfo()
        2 -> {
            // Step 2 sends form data carrying the device id twice.
            call.service.anonymousLogin(
                JsonBuilder.build(
                    arrayOf(
                        ApiParam("afKey", call.sessionWrapper.config.deviceId()),
                        ApiParam("deviceType", "1"),
                        ApiParam("anonymousId", call.sessionWrapper.config.deviceId())
                    ),
                    RequestBodyType.FormData
                )
            )
        }
        else -> call.service.logout()
    }
}
