/*
 * Collects authentication results for an email verification flow and applies them to a
 * VerifyEmailViewModel. Kind 0 handles account deletion, and any other kind handles registration.
 * A result is used only while the view model's pending request still equals the step this
 * collector was created for, and a SuspendResult is ignored. On success it updates sessions, saved
 * state and tracking through the view model. Expired or invalid links set a pending status,
 * rejected links go to onEmailLinkError, and an ErrorResult reports a failed request.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EmailVerificationHandler(
    val viewModel: VerifyEmailViewModel,
    val expectedStep: VerifyStatus,
    val kind: Byte,
) : FlowCollector<Any> {

    /**
     * Every value is cast to AuthResult, so a value of any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (kind.toInt()) {
            0 -> handleDeleteVerification(value as AuthResult)
            else -> handleRegisterVerification(value as AuthResult)
        }
    }

    suspend fun handleRegisterVerification(result: AuthResult) {
        val vm = viewModel
        val sessionStore = vm.guestSession
        val savedState = vm.savedState
        // Results that arrive after the pending request has moved to another step are dropped
        // without effect, and so is SuspendResult.
        if (vm.pendingRequest == expectedStep && result != SuspendResult) {
            if (result is AuthSuccess) {
                val outcome = result.result as RegisterResult
                val outcomeName = outcome::class.java.simpleName
                // This flag is read here only for the log line, and a missing key counts as false.
                val isBinding = savedState.get<Boolean>("verify_email:is_binding_guest_user") ?: false
                Logger2.log(3, "feature.auth", "Email verification completed purpose=Register outcome=$outcomeName bindingGuest=$isBinding")
                when (outcome) {
                    is RegisterSuccess -> {
                        vm.startCountdown()
                        val guestUser = vm.getBindingGuestUser()
                        val shouldBind = savedState.get<Boolean>("verify_email:is_binding_guest_user") ?: false
                        // The warning needs both the flag and a null guest user, but the migration
                        // below depends only on a non-null guest user, even when the flag is
                        // false.
                        if (shouldBind && guestUser == null) {
                            Logger2.log(5, "feature.auth", "Guest data migration skipped: valid guest session is unavailable")
                        }
                        if (guestUser != null) {
                            // Migration is called before switchSession is handed the new session.
                            sessionStore.migrateSession(guestUser, outcome.session)
                        }
                        sessionStore.switchSession(outcome.session)
                        val tracker = vm.eventTracker
                        val payload = LinkPayload.from(savedState)
                        val success = outcome as? RegisterSuccess
                        if (success != null) {
                            val session = success.session
                            if (session != null) {
                                val accountName = session.accountName
                                val userId = session.userId.toString()
                                val mediaType = if (payload != null) CardKt.toMediaType(payload) else null
                                // The event is tracked only when the success carries a session,
                                // and mediaType stays null when saved state holds no link payload.
                                ModelDialogKt.trackEvent(tracker, accountName, VerificationPurpose.EnterEmail, userId, mediaType)
                            }
                        }
                        vm.deleteIntent(DeleteIntent)
                    }
                    RegisterExpired -> {
                        vm.setPending(VerificationStatus.Expired)
                    }
                    RegisterInvalid -> {
                        vm.setPending(VerificationStatus.Invalid)
                    }
                    is RegisterRejected -> {
                        vm.onEmailLinkError(outcome.error)
                    }
                    else -> {
                        // Any other RegisterResult subtype is treated as unreachable.
                        Unreachable.fail()
                    }
                }
            } else if (result is ErrorResult) {
                vm.onRequestFailed(VerificationType.Register)
            } else {
                Unreachable.fail()
            }
        }
    }

    private suspend fun handleDeleteVerification(result: AuthResult) {
        val vm = viewModel
        if (vm.pendingRequest == expectedStep && result != SuspendResult) {
            if (result is AuthSuccess) {
                val outcome = result.result as DeleteResult
                Logger2.log(3, "feature.auth", "Email verification completed purpose=DeleteAccount outcome=${outcome::class.java.simpleName}")
                when (outcome) {
                    DeleteCompleted -> {
                        // Completion is recorded both in saved state and in the UI state, and the
                        // guest session is cleared between the two writes.
                        vm.savedState.set(true, "verify_email_delete_completed")
                        vm.guestSession.clear()
                        vm.state.update { it.copy(isDeleteCompleted = true) }
                    }
                    DeleteExpired -> {
                        vm.setPending(VerificationStatus.Expired)
                    }
                    DeleteInvalid -> {
                        vm.setPending(VerificationStatus.Invalid)
                    }
                    is DeleteError -> {
                        vm.onEmailLinkError(outcome.error)
                    }
                    else -> {
                        Unreachable.fail()
                    }
                }
            } else if (result is ErrorResult) {
                vm.onRequestFailed(VerificationType.DeleteAccount)
            } else {
                Unreachable.fail()
            }
        }
    }
}
