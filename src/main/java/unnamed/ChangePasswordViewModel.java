/*
 * Holds the change-password screen state across two steps and turns user intents into state
 * updates, saved-state writes, navigation and background work. The initial state is rebuilt from
 * saved values, so typed inputs and the current step outlive recreation of the view model. Every
 * state change goes through a compare-and-set retry loop on stateFlow, and a loading flag blocks
 * edits and repeated submits while work runs. The first step launches ChangePasswordVerify with
 * the old password, and the second validates the new password and launches ChangePasswordSubmit
 * with the account email.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Iterator;

public final class ChangePasswordViewModel extends BaseStateStore {
    public static final int VERSION = 0;

    /**
     * Used only as a key-value store: get(key) reads and set(value, key) writes, with the value
     * before the key.
     */
    public final AnalyticsLogger savedStateHandle;
    public final SessionManager2 navigator;
    public final SessionManager sessionRepository;

    public ChangePasswordViewModel(AnalyticsLogger savedStateHandle, SessionManager2 navigator, SessionManager sessionRepository) {
        super(initialState(savedStateHandle, navigator, sessionRepository), "feature.auth");
        this.savedStateHandle = savedStateHandle;
        this.navigator = navigator;
        this.sessionRepository = sessionRepository;
    }

    private static ChangePasswordState initialState(AnalyticsLogger savedStateHandle, SessionManager2 navigator, SessionManager sessionRepository) {
        // These getClass calls throw a NullPointerException when any dependency is null, before
        // anything is read.
        savedStateHandle.getClass();
        navigator.getClass();
        sessionRepository.getClass();
        String stepName = (String) savedStateHandle.get("change_password_step");
        if (stepName == null) {
            stepName = "VerifyOldPassword";
        }
        // Unknown saved step names fall back to the first step
        Iterator iterator = PasswordStep.entries.iterator();
        // This is a linear search over PasswordStep.entries comparing name() with the saved text.
        // For example, saved text "Foo" equals no name, leaves match null and so yields
        // VerifyOldPassword.
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!Objects2.areEqual(((PasswordStep) match).name(), stepName));
        PasswordStep step = match == null ? PasswordStep.VerifyOldPassword : (PasswordStep) match;
        String oldPassword = (String) savedStateHandle.get("change_password_old_password_input");
        // Absent inputs start as empty strings, so later code reads them without null checks.
        if (oldPassword == null) {
            oldPassword = "";
        }
        String newPassword = (String) savedStateHandle.get("change_password_new_password_input");
        if (newPassword == null) {
            newPassword = "";
        }
        String confirmPassword = (String) savedStateHandle.get("change_password_confirm_password_input");
        if (confirmPassword == null) {
            confirmPassword = "";
        }
        return new ChangePasswordState(step, oldPassword, newPassword, confirmPassword, 240);
    }

    /**
     * Handles one intent per call by its type, and an intent matching no branch reaches
     * Unreachable.fail.
     */
    @Override
    public final void reduce(Object obj) {
        ChangePasswordIntent intent = (ChangePasswordIntent) obj;
        intent.getClass();
        if (intent.equals(CloseIntent.INSTANCE)) {
            dispatchAsync(NavigateBack.INSTANCE);
        } else if (intent instanceof OldPasswordChanged) {
            String value = ((OldPasswordChanged) intent).value;
            // While loading, an edit is dropped entirely, and neither the saved value nor the
            // state changes.
            if (!((ChangePasswordState) this.stateFlow.getValue()).loading) {
                // Password inputs are capped at 20 characters
                String truncated = StringUtils.truncate(20, value);
                // Saving under the same key that initialState reads lets the truncated text be
                // restored after recreation.
                this.savedStateHandle.set(truncated, "change_password_old_password_input");
                MutableStateFlow mutableStateFlow = this.stateFlow;
                Object current;
                ChangePasswordState state;
                // Re-reads and retries when another writer changed the state between the read and
                // compareAndSet, so no concurrent update is lost.
                do {
                    current = mutableStateFlow.getValue();
                    state = (ChangePasswordState) current;
                    state.getClass();
                } while (!mutableStateFlow.compareAndSet(current, ChangePasswordState.copy(state, truncated, null, null, null, null, null, false, 237)));
            }
        } else if (intent instanceof NewPasswordChanged) {
            String value2 = ((NewPasswordChanged) intent).value;
            if (!((ChangePasswordState) this.stateFlow.getValue()).loading) {
                String truncated2 = StringUtils.truncate(20, value2);
                this.savedStateHandle.set(truncated2, "change_password_new_password_input");
                MutableStateFlow mutableStateFlow = this.stateFlow;
                Object current;
                ChangePasswordState state;
                do {
                    current = mutableStateFlow.getValue();
                    state = (ChangePasswordState) current;
                    state.getClass();
                } while (!mutableStateFlow.compareAndSet(current, ChangePasswordState.copy(state, null, truncated2, null, null, null, null, false, 155)));
            }
        } else if (intent instanceof ConfirmPasswordChanged) {
            String value3 = ((ConfirmPasswordChanged) intent).value;
            if (!((ChangePasswordState) this.stateFlow.getValue()).loading) {
                String truncated3 = StringUtils.truncate(20, value3);
                this.savedStateHandle.set(truncated3, "change_password_confirm_password_input");
                MutableStateFlow mutableStateFlow = this.stateFlow;
                Object current;
                ChangePasswordState state;
                do {
                    current = mutableStateFlow.getValue();
                    state = (ChangePasswordState) current;
                    state.getClass();
                } while (!mutableStateFlow.compareAndSet(current, ChangePasswordState.copy(state, null, null, truncated3, null, null, null, false, 183)));
            }
        } else if (intent.equals(SubmitClicked.INSTANCE)) {
            // A submit while loading does nothing, so a second tap cannot start a second request.
            if (((ChangePasswordState) this.stateFlow.getValue()).loading) {
                return;
            }
            // Ordinal 0 is the first declared step and 1 the second, and any other ordinal reaches
            // Unreachable.fail.
            int ordinal = ((ChangePasswordState) this.stateFlow.getValue()).step.ordinal();
            if (ordinal == 0) {
                // The old password is read before loading is set and handed to
                // ChangePasswordVerify as a fixed value.
                String oldPassword = ((ChangePasswordState) this.stateFlow.getValue()).oldPassword;
                MutableStateFlow mutableStateFlow = this.stateFlow;
                Object current;
                ChangePasswordState state;
                do {
                    current = mutableStateFlow.getValue();
                    state = (ChangePasswordState) current;
                    state.getClass();
                } while (!mutableStateFlow.compareAndSet(current, ChangePasswordState.copy(state, null, null, null, null, null, null, true, 111)));
                // Loading is set true before the verification coroutine starts, so edits and
                // submits stay blocked until it is cleared.
                AppUtils2.launchWithStartDefaults(FailureBase.viewModelScope(this), null, null, new ChangePasswordVerify(this, oldPassword, null, (byte) 0), 3);
            } else if (ordinal == 1) {
                ChangePasswordState currentState = (ChangePasswordState) this.stateFlow.getValue();
                String str = currentState.newPassword;
                MediaTypeRef mediaTypeRef = PasswordPolicy.DEFAULT;
                str.getClass();
                // Each check yields a string resource id on failure or null on success. For
                // example, new "abc" with confirm "abd" gives num2 the mismatch error, while equal
                // fields leave num2 null.
                Integer num = PasswordPolicy.requirements.matches(str) ? null : R.string.auth_password_requirements_hint;
                Integer num2 = Objects2.areEqual(currentState.newPassword, currentState.confirmPassword) ? null : R.string.auth_password_mismatch_error;
                // Loading stays false in this update, and it is set only after validation passes
                // and an email is found.
                MutableStateFlow mutableStateFlow2 = this.stateFlow;
                Object current;
                ChangePasswordState state;
                do {
                    current = mutableStateFlow2.getValue();
                    state = (ChangePasswordState) current;
                    state.getClass();
                } while (!mutableStateFlow2.compareAndSet(current, ChangePasswordState.copy(state, null, null, null, null, num, num2, false, 159)));
                // A failed check stops the submit here, and nothing is launched.
                if (num != null || num2 != null) {
                    return;
                }
                // The email comes from the current session value, and a blank email counts as
                // missing, the same as null.
                Config2 account = (Config2) this.sessionRepository.sessionFlow.flow.getValue();
                String accountEmail = account != null ? account.email : null;
                if (accountEmail == null || StringUtils.isBlank(accountEmail)) {
                    accountEmail = null;
                }
                if (accountEmail == null) {
                    // Without an email, the submit is logged at level 5 and replaced by
                    // MissingEmailEffect.
                    Logger2.log(5, "feature.auth", "Change password blocked: current user email is missing");
                    dispatchAsync(new MissingEmailEffect());
                    return;
                } else {
                    // The new password is read again from the state and captured before the
                    // launch.
                    String newPassword = ((ChangePasswordState) this.stateFlow.getValue()).newPassword;
                    setLoading(true);
                    AppUtils2.launchWithStartDefaults(FailureBase.viewModelScope(this), null, null, new ChangePasswordSubmit(this, accountEmail, newPassword, null, (byte) 16), 3);
                }
            } else {
                Unreachable.fail();
            }
        } else if (intent.equals(ForgotPasswordClicked.INSTANCE)) {
            // Uses the same email lookup as submit. A found email goes out in
            // ForgotPasswordEffect, and otherwise MissingEmailEffect is sent.
            Config2 account2 = (Config2) this.sessionRepository.sessionFlow.flow.getValue();
            String accountEmail2 = account2 != null ? account2.email : null;
            if (accountEmail2 == null || StringUtils.isBlank(accountEmail2)) {
                accountEmail2 = null;
            }
            if (accountEmail2 == null) {
                Logger2.log(5, "feature.auth", "Password recovery blocked: current user email is missing");
                dispatchAsync(new MissingEmailEffect());
                return;
            }
            dispatchAsync(new ForgotPasswordEffect(accountEmail2));
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Returns false only for the three input-change intents, which carry typed password text, and
     * every other intent returns true.
     */
    @Override
    public final boolean shouldLog(Object obj) {
        ChangePasswordIntent intent = (ChangePasswordIntent) obj;
        intent.getClass();
        return !(intent instanceof OldPasswordChanged) && !(intent instanceof NewPasswordChanged) && !(intent instanceof ConfirmPasswordChanged);
    }

    /**
     * Writes the given loading flag through the same compare-and-set retry used in reduce, passing
     * null for the other copy arguments.
     */
    public final void setLoading(boolean isLoading) {
        MutableStateFlow mutableStateFlow;
        Object value;
        ChangePasswordState state;
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
            state = (ChangePasswordState) value;
            state.getClass();
        } while (!mutableStateFlow.compareAndSet(value, ChangePasswordState.copy(state, null, null, null, null, null, null, isLoading, 127)));
    }
}
