/*
 * Shows a localized message through the message host. The string is read from the Resources held
 * in the state, and any other value in the state throws ClassCastException.
 */
package unnamed

import android.content.res.Resources
import com.jalsalix.app.R

internal suspend fun StringEmitBlock(
        showError: MessageHost,
        error: MutableState2
) {
        val message = (error.value as Resources).getString(R.string.common_google_play_open_error)
        showError.showMessage(message)
}

internal suspend fun LinkCopiedEmitBlock(
        showError: MessageHost,
        error: MutableState2
) {
        val message = (error.value as Resources).getString(R.string.common_link_copied_message)
        showError.showMessage(message)
}
