/*
 * Defines the key string for the default toast event.
 */
package top.quanotra.mkbaselib.base.constant

object MKEventConstant {
    const val MK_DEFAULT_EVENT_TOAST_EVENT = "MK_DEFAULT_EVENT_TOAST_EVENT"
}
