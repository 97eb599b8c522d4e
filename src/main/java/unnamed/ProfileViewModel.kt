/*
 * Drives the about screen. Its state starts with the installed version name, with no check
 * running, no badge and no dialog. From init onward it collects versionChecker.updateState for the
 * life of viewModelScope. handleIntent maps each AboutIntent either to a one-shot effect through
 * sendEffect or to a state change. A manual check sets isCheckingUpdate before it launches its
 * coroutine. clearVersionUpdateBadge forwards to versionChecker and reports failures instead of
 * throwing them.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.jalsalix.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 实现关于页的交互，包括版本检查、联系入口和更新提示跳转。
 */
class ProfileViewModel(
    cacheManager: CacheManager,
    private val contactRepository: AppConfig,
    private val versionChecker: CacheRepository,
) : BaseViewModel<AboutUiState>(
    initialState =
        AboutUiState(
            versionName = readVersionName(cacheManager.context),
            isCheckingUpdate = false,
            showUpdateBadge = false,
            versionUpdateDialog = null,
        ),
    tag = LOG_TAG_ABOUT,
) {
    init {
        versionChecker.updateState
            .onEach(VersionStateCollector(this, null, 0))
            .launchIn(viewModelScope)
    }

    /**
     * Handle a one-shot intent and start the matching route or check flow.
     */
    override fun handleIntent(intent: Any) {
        // The cast throws ClassCastException for anything that is not an AboutIntent.
        when (intent as AboutIntent) {
            BackClicked -> sendEffect(NavigateBack)
            CheckVersionClicked -> {
                // Taps while isCheckingUpdate is true are ignored, and the flag is set before the
                // launch, so a second check is not started on top of a running one.
                if (!state.value.isCheckingUpdate) {
                    Logger2.log(Log.DEBUG, LOG_TAG_ABOUT, "Manual version check started")
                    state.update { it.copy(isCheckingUpdate = true) }
                    viewModelScope.launch(block = ActionCoroutine2(this, null, 0))
                }
            }
            UserAgreementClicked -> sendEffect(OpenUserAgreement)
            PrivacyPolicyClicked -> sendEffect(OpenPrivacyPolicy)
            ContactEmailClicked -> sendEffect(ContactEmailAction(contactRepository.get(ConfigKey.CONTACT_EMAIL)))
            SupportEmailClicked -> {
                // Uses the same CONTACT_EMAIL key as the contact entry; only the effect type
                // differs.
                sendEffect(SupportEmailAction(contactRepository.get(ConfigKey.CONTACT_EMAIL)))
            }
            UpdateConfirmed -> {
                val dialog = state.value.versionUpdateDialog
                // A forced update keeps its dialog open.
                if (dialog == null || !dialog.isForceUpdate) {
                    state.update { it.copy(versionUpdateDialog = null) }
                }
                sendEffect(OpenAppStore)
            }
            GooglePlayOpenFailed -> sendEffect(StringResAction(R.string.common_google_play_open_error))
            UpdateDialogDismissed -> state.update { it.copy(versionUpdateDialog = null) }
        }
    }

    suspend fun clearVersionUpdateBadge() {
        try {
            versionChecker.clearVersionUpdateBadge()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(Log.WARN, "Clear version update badge failed error=", LOG_TAG_ABOUT, e)
        }
    }

    private companion object {
        private const val LOG_TAG_ABOUT = "feature.profile"

        private fun readVersionName(context: Context): String {
            return try {
                // orEmpty turns a null versionName into an empty string, and any thrown failure
                // also yields an empty string.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            } catch (e: Throwable) {
                ErrorReporter.report(Log.WARN, "Read app version name failed error=", LOG_TAG_ABOUT, e)
                ""
            }
        }
    }
}
