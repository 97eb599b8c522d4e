package net

/**
 * Codes of a failed deal: general failures (network, server, timeout, unknown) and data failures
 * (client, parse).
 */
sealed class DealStateCode(val code: Int) {

    object GeneralFailure : DealStateCode(-1)

    object DataFailure : DealStateCode(-2)
}
