/*
 * Wraps a backend error code so it can be listed in a code range.
 */
package top.quanotra.mkbaselib.network.result

data class ResultApiCode(val code: Int)
