/*
 * Emits a message event to the nickname view model: mode 0 picks the invalid-nickname string, and
 * any other mode the unsupported-emoji string.
 */
package unnamed

import com.jalsalix.app.R
import kotlinx.coroutines.CoroutineScope

class ShowErrorMessageJob(
    val owner: EditNicknameViewModel,
    val mode: Byte,
) {
    suspend fun run(scope: CoroutineScope) {
        val event = ShowMessageEvent(
            when (mode.toInt()) {
                0 -> R.string.profile_nickname_invalid_error
                else -> R.string.common_emoji_unsupported_message
            }
        )
        owner.emitLocked(event)
    }
}
