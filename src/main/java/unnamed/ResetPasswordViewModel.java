/*
 * Reduces reset-password events into a ResetPasswordUiState held in stateFlow and mirrors the
 * route and typed inputs into savedState. An InitializeRequest2 sets the route (email, uuid, code)
 * and cancels any reset job in flight. The two input events update the password fields unless a
 * reset is loading. SubmitEvent validates both fields and, with a complete route, launches a
 * CoroutineTask whose handle is kept in resetJob. A back event or an incomplete route dispatches
 * SignOutEvent.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ResetPasswordViewModel extends BaseStateStore {

    public static final int $stable;

    public final AnalyticsLogger savedState;

    public final SessionManager2 sessionManager;

    public Cancellable resetJob;

    /**
     * Last route applied: each new InitializeRequest2 is compared against it, so a repeated
     * identical request changes nothing, and submit reads it.
     */
    public PasswordResetState route;

    static {
        $stable = 0;
    }

    public ResetPasswordViewModel(AnalyticsLogger savedState, SessionManager2 sessionManager) {
        super(initialState(savedState), "feature.auth");
        this.savedState = savedState;
        this.sessionManager = sessionManager;
    }

    // Initial state from the saved password inputs, blank when none are stored.
    private static ResetPasswordUiState initialState(AnalyticsLogger savedState) {
        String password = (String) savedState.get("reset_password_password_input");
        String confirmPassword = (String) savedState.get("reset_password_confirm_password_input");
        return new ResetPasswordUiState(password == null ? "" : password,
                confirmPassword != null ? confirmPassword : "", null, null, false);
    }

    @Override
    public final void reduce(Object input) {
        ResetPasswordEvent event = (ResetPasswordEvent) input;
        if (event instanceof InitializeRequest2) {
            InitializeRequest2 request = (InitializeRequest2) event;
            PasswordResetState newRoute = new PasswordResetState(request.email, request.uuid, request.code);
            // A new route cancels any running reset job before the route is saved.
            if (!Objects2.areEqual(this.route, newRoute)) {
                this.route = newRoute;
                CancelHandle job = this.resetJob;
                if (job != null) {
                    job.cancel(null);
                }

                this.savedState.set(newRoute.email, "reset_password:email");
                this.savedState.set(newRoute.uuid, "reset_password:uuid");
                this.savedState.set(newRoute.code, "reset_password:code");
                gv8 state = this.stateFlow;

                Object current;
                ResetPasswordUiState uiState;
                // Every state change here uses this loop: it reads the current value, builds a
                // copy and retries until state.l accepts the copy for that value. Mask 3 keeps
                // both inputs, resets both errors to null and sets loading to false.
                do {
                    current = state.getValue();
                    uiState = (ResetPasswordUiState) current;
                } while (!state.l(current, ResetPasswordUiState.copy$default(uiState, null, null, null, null, false, 3)));

                // With all three parts non-blank the route is usable and nothing more happens;
                // otherwise the warning records only whether each part is present, never its
                // value, and SignOutEvent is dispatched.
                if (!StringUtils.isBlank(newRoute.email) && !StringUtils.isBlank(newRoute.uuid)
                        && !StringUtils.isBlank(newRoute.code)) {
                    return;
                }

                String message = "Reset password route is " + "invalid hasEmail=" + (
                        !StringUtils.isBlank(request.email)?"true":"false"
                ) + " hasUuid=" + (
                        !StringUtils.isBlank(request.uuid)?"true":"false"
                ) + " hasCode=" + (!StringUtils.isBlank(request.code)?"true":"false");
                Logger2.log(5, "feature.auth", message);

                this.dispatchAsync(SignOutEvent.INSTANCE);
                return;
            }

            return;
        }

        if (event.equals(BackEvent.INSTANCE)) {
            this.dispatchAsync(SignOutEvent.INSTANCE);
            return;
        }

        Integer passwordError;
        if (event instanceof PasswordInputEvent) {
            String input1 = ((PasswordInputEvent) event).value;
            // Input typed while a reset is loading is dropped, leaving both state and savedState
            // unchanged.
            if (((ResetPasswordUiState) this.stateFlow.getValue()).isLoading) {
                return;
            }

            // The result of StringUtils.take(20, input1), not the raw text, is what gets saved and
            // shown.
            String password = StringUtils.take(20, input1);
            this.savedState.set(password, "reset_password_password_input");
            gv8 state = this.stateFlow;

            Object current;
            ResetPasswordUiState uiState;
            // Mask 18 replaces the password, keeps the confirm field and the loading flag, and
            // clears both errors.
            do {
                current = state.getValue();
                uiState = (ResetPasswordUiState) current;
            } while (!state.l(current, ResetPasswordUiState.copy$default(uiState, password, null, null, null, false, 18)));

            return;
        }

        if (event instanceof ConfirmPasswordInputEvent) {
            String input1 = ((ConfirmPasswordInputEvent) event).value;
            if (((ResetPasswordUiState) this.stateFlow.getValue()).isLoading) {
                return;
            }

            String confirmPassword = StringUtils.take(20, input1);
            this.savedState.set(confirmPassword, "reset_password_confirm_password_input");
            gv8 state = this.stateFlow;

            Object current;
            ResetPasswordUiState uiState;
            // Mask 21 replaces the confirm field and clears only its error, keeping the password,
            // the password error and the loading flag.
            do {
                current = state.getValue();
                uiState = (ResetPasswordUiState) current;
            } while (!state.l(current, ResetPasswordUiState.copy$default(uiState, null, confirmPassword, null, null, false, 21)));

            return;
        }

        if (event.equals(SubmitEvent.INSTANCE)) {
            // The route is read before the loading check; it is still null if no
            // InitializeRequest2 has arrived.
            PasswordResetState currentRoute = this.route;
            if (((ResetPasswordUiState) this.stateFlow.getValue()).isLoading) {
                return;
            }

            ResetPasswordUiState value = (ResetPasswordUiState) this.stateFlow.getValue();
            String password = value.password;
            PasswordPattern defaultPattern = PasswordRules.defaultRule;
            // PasswordRules.strongRule alone decides whether the requirements hint is shown.
            if (PasswordRules.strongRule.matches(password)) {
                passwordError = null;
            } else {
                passwordError = R.string.auth_password_requirements_hint;
            }

            Integer confirmError;
            // The match is checked even when the password fails the rule, so both errors can show
            // at once.
            if (Objects2.areEqual(value.password, value.confirmPassword)) {
                confirmError = null;
            } else {
                confirmError = R.string.auth_password_mismatch_error;
            }

            gv8 state = this.stateFlow;

            Object current;
            ResetPasswordUiState uiState;
            // Mask 19 writes both computed errors, where null clears an old one, and keeps both
            // inputs and the loading flag.
            do {
                current = state.getValue();
                uiState = (ResetPasswordUiState) current;
            } while (!state.l(current, ResetPasswordUiState.copy$default(uiState, null, null, passwordError, confirmError, false, 19)));

            // A reset starts only with no errors and a route whose three parts are all non-blank;
            // loading is set before the launch, so input and further submits are ignored until it
            // is turned off.
            if (passwordError == null && confirmError == null) {
                if (currentRoute != null && !StringUtils.isBlank(currentRoute.email)
                        && !StringUtils.isBlank(currentRoute.uuid) && !StringUtils.isBlank(currentRoute.code)) {
                    String newPassword = ((ResetPasswordUiState) this.stateFlow.getValue()).password;
                    this.setLoading(true);
                    // The handle is kept so that a later InitializeRequest2 can cancel this job.
                    this.resetJob = AppUtils2.launch(FailureBase.scopeOf(this), null, null,
                            new CoroutineTask(this, currentRoute, newPassword, null, (byte) 23), 3);
                    return;
                }

                // Valid input with a null or incomplete route logs a warning and shows the generic
                // unknown-error message instead of signing out.
                Logger2.log(5, "feature.auth", "Reset password blocked by invalid route state");

                this.dispatchAsync(new ShowError(R.string.common_network_unknown_error_message));
                return;
            }

            return;
        }

        // Any event type not handled above ends in Unreachable.fail.
        Unreachable.fail();
    }

    @Override
    public final boolean shouldLog(Object input) {
        ResetPasswordEvent event = (ResetPasswordEvent) input;
        // Returns false only for the two input events, which carry typed password text, and true
        // for every other event.
        if (!(event instanceof PasswordInputEvent) && !(event instanceof ConfirmPasswordInputEvent)) {
            return true;
        } else {
            return false;
        }
    }

    public final void setLoading(boolean loading) {
        gv8 state = this.stateFlow;

        Object current;
        ResetPasswordUiState uiState;
        // Mask 15 keeps every field except isLoading, which takes the argument.
        do {
            current = state.getValue();
            uiState = (ResetPasswordUiState) current;
        } while (!state.l(current, ResetPasswordUiState.copy$default(uiState, null, null, null, null, loading, 15)));

    }
}
