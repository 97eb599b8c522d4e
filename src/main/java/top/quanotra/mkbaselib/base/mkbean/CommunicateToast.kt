/*
 * Holds a toast's content, its short-duration flag and extra data.
 */
package top.quanotra.mkbaselib.base.mkbean

data class CommunicateToast(
    var isShort:Boolean = false,
    var toastContent: Any = "",
    var extraData: Map<String,Any> = HashMap()
)
