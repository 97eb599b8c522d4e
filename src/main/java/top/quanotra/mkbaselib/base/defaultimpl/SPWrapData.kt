/*
 * Boxes any value so Gson serializes it under one data field.
 */
package top.quanotra.mkbaselib.base.defaultimpl

data class SPWrapData(val data: Any = "")
