/*
 * Declares hooks converting stored strings to values, values back to strings, and rewriting keys.
 */
package top.quanotra.mkbaselib.base.intf

interface ISPSafeDataInjection {
    fun afterReadForValue(data: String): Any
    fun beforeSavedForValue(data: Any): String
    fun saveKey(key: String): String
}
