/*
 * Three flow collectors turn screen events into side effects: each emit maps one event to a
 * navigation callback, an outgoing intent, or a message shown through MessageHost. Strings come
 * from a Lazy Resources, so resources are resolved only when a branch actually shows text.
 * PasswordFlowHandler builds ChangePasswordArgs that carry its config mode, and
 * AccountActionHandler reads the mode of the args it holds to pick its completion callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.jalsalix.app.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects ProfileEvent values: sign-out goes to login, a successful password change shows a
 * message and then completes by mode, and errors show their string resource.
 */
class AccountActionHandler(
    private val onNavigateToLogin: () -> Unit,
    private val messageHost: MessageHost,
    private val args: ChangePasswordArgs,
    private val onFirstModeDone: () -> Unit,
    private val onSecondModeDone: () -> Unit,
    private val resources: Lazy<Resources>
) : FlowCollector<ProfileEvent> {
    override suspend fun emit(event: ProfileEvent) {
        when (event) {
            SignOutEvent -> {
                onNavigateToLogin()
            }

            NavigateHome -> {
                // The success message is shown before the mode callback runs, so it is already
                // queued if that callback navigates away.
                messageHost.show(
                    resources.value.getString(R.string.auth_change_password_success_message)
                )
                // The next step depends on the mode the flow was opened with
                when (args.mode.ordinal) {
                    // The match uses the enum ordinal rather than the constant, so reordering the
                    // mode's constants swaps these two callbacks, and an ordinal of 2 or more
                    // throws NoWhenBranchMatchedException.
                    0 -> onFirstModeDone()
                    1 -> onSecondModeDone()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is ShowError -> messageHost.show(resources.value.getString(event.resId))
        }
    }
}


/**
 * Collects ProfileAction values. Links go out as PlatformEffect through onNavigate, email and
 * store actions start activities directly, and when no app can take the intent the failure is
 * reported back to the view model.
 */
class ProfileActionHandler(
    private val onBack: () -> Unit,
    private val onNavigate: (PlatformEffect) -> Unit,
    private val context: Context,
    private val messageHost: MessageHost,
    private val viewModel: ProfileViewModel,
    private val resources: Lazy<Resources>
) : FlowCollector<ProfileAction> {
    override suspend fun emit(action: ProfileAction) {
        when (action) {
            BackAction -> onBack()

            // Each legal link is wrapped as a WebLink inside a PlatformEffect, so the caller of
            // onNavigate decides how to open it.
            UserAgreementAction -> onNavigate(
                PlatformEffect(
                    WebLink(
                        "user_agreement",
                        R.string.common_user_agreement_label,
                        "https://www.vendor.example/user-agreement",
                        LinkType.USER_AGREEMENT_LINK,
                        true
                    )
                )
            )

            PrivacyPolicyAction -> onNavigate(
                PlatformEffect(
                    WebLink(
                        "privacy_policy",
                        R.string.common_privacy_policy_label,
                        "https://www.vendor.example/privacy-policy",
                        LinkType.POLICY_LINK,
                        true
                    )
                )
            )

            is SendEmailAction -> {
                // SENDTO with a mailto URI matches only apps that handle mailto addresses.
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto:" + action.address)
                // runCatching keeps a failed start, such as no app handling the intent, from
                // throwing out of emit. The error is logged and EmailAppMissing is dispatched so
                // the view model can react.
                val error = runCatching { context.startActivity(intent) }.exceptionOrNull()
                if (error != null) {
                    logMessage(5, "Open contact email app failed error=", "feature.profile", error)
                    viewModel.dispatch(EmailAppMissing)
                }
            }

            RateAppAction -> {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + context.packageName)
                )
                // Pinning the package means the intent fails, rather than opening another store,
                // when that app is absent. The failure is then caught at the next runCatching.
                intent.setPackage("com.android.vending")
                // Android requires NEW_TASK when starting an activity from a Context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val error = runCatching { context.startActivity(intent) }.exceptionOrNull()
                if (error != null) {
                    logMessage(5, "Open Google Play failed error=", "feature.profile", error)
                    viewModel.dispatch(PlayStoreMissing)
                }
            }

            is SupportEmailAction -> messageHost.show(
                resources.value.getString(
                    R.string.common_support_email_instruction_message,
                    action.address
                )
            )

            is StringResAction -> messageHost.show(
                resources.value.getString(action.messageRes)
            )
        }
    }
}


/**
 * Collects password flow events. Continue builds ChangePasswordArgs from the event's three values
 * plus the configured mode.
 */
class PasswordFlowHandler(
    private val onClose: () -> Unit,
    private val onFinish: () -> Unit,
    private val onContinue: (ChangePasswordArgs) -> Unit,
    private val config: PasswordFlowConfig,
    private val messageHost: MessageHost,
    private val resources: Lazy<Resources>
) : FlowCollector<PasswordFlowEvent> {
    override suspend fun emit(event: PasswordFlowEvent) {
        when (event) {
            CloseEvent -> onClose()

            // SkipEvent and DoneEvent both call onFinish, so the caller cannot tell them apart.
            SkipEvent -> onFinish()

            is ContinueEvent -> onContinue(
                ChangePasswordArgs(event.first, event.second, event.third, config.mode)
            )

            DoneEvent -> onFinish()

            is ErrorEvent -> messageHost.show(
                resources.value.getString(event.messageRes)
            )
        }
    }
}
