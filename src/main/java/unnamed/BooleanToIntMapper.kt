/*
 * Returns the first value the view model's flow emits when the condition is true, otherwise the
 * fixed fallback.
 */
package unnamed

internal class BooleanToIntMapper(
    private val viewModel: PaymentViewModel,
    private val fallback: Int
) {
    suspend fun map(condition: Boolean): Int {
        return if (condition) viewModel.flow().first() else fallback
    }
}
