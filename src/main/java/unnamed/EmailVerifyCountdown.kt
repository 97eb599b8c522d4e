/*
 * Counts down the email verification wait and publishes each remaining second into the view
 * model's state flow. It stops when the count reaches zero or when the view model leaves the
 * expected status. The wait length is read once from a config string at the start.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class EmailVerifyCountdown(
    private val viewModel: VerifyEmailViewModel,
    private val expectedStatus: VerifyStatus,
) {

    suspend fun CoroutineScope.invoke() {
        val stateFlow: MutableStateFlow<emailChangeInput2> = viewModel.stateFlow
        val raw: String = viewModel.stringProvider.get(ConfigKey.EMAIL_VERIFY_WAIT_TIME)
        // An unparsable config value falls back to 60. A negative value such as -5 is clamped to 0
        // on the next line, so the loop is skipped.
        val parsed: Int = raw.toIntOrNull() ?: "60".toIntOrNull() ?: 0
        var countdown: Int = if (parsed >= 0) parsed else 0
        while (countdown > 0) {
            // Stop ticking once the view model has moved to another status
            if (viewModel.reduceStatus != expectedStatus) {
                return
            }
            stateFlow.update { it.copy(countdown = countdown) }
            delay(1000L)
            countdown--
        }

        // Status is checked again so that a status change during the last delay does not get a
        // zero countdown written over it.
        if (viewModel.reduceStatus == expectedStatus) {
            stateFlow.update { it.copy(countdown = 0) }
        }
    }
}
