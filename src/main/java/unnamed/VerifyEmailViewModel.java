/*
 * View model for an email verification screen. reduce turns screen events into updates of a
 * VerifyUiState held in uiState and into one-off effects. It also launches coroutine jobs that
 * request a code, start verification or submit the code. Every state change is a compare-and-set
 * retry loop that builds the new state from the current value. Route data and the typed code are
 * written to SavedStateHandle under fixed keys: a recreated instance rebuilds its first state from
 * them in initialState, and a later matching route restores the uuid and the input.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Iterator;

public final class VerifyEmailViewModel extends BaseViewModel {

    public static final int DEFAULT_VALUE = 0;
    public final SavedStateHandle savedState;
    public final ClientContext authRepository;
    public final AppRepository guestSession;
    public final ModelRepository stringProvider;
    public final AnalyticsSink eventTracker;
    /**
     * The request built from the last RouteOpened. A route equal to it is ignored, and submit and
     * resend do nothing while it is null.
     */
    public VerificationPurpose pendingRequest;
    /**
     * Job launched when a route with a non-blank uuid opens. Like the next two, it is cancelled
     * whenever a different route arrives.
     */
    public LaunchedJob verifyJob;
    /**
     * Holds the job started by requestCode.
     */
    public LaunchedJob countdownJob;
    /**
     * Holds the job started by SubmitClicked.
     */
    public LaunchedJob resendJob;

    public VerifyEmailViewModel(SavedStateHandle savedState, ClientContext authRepository,
            AppRepository guestSession, ModelRepository stringProvider, AnalyticsSink eventTracker) {
        // initialState is static because it runs before any field is assigned; it reads only the
        // saved state and the string provider.
        super(initialState(savedState, stringProvider), "feature.auth");

        this.savedState = savedState;
        this.authRepository = authRepository;
        this.guestSession = guestSession;
        this.stringProvider = stringProvider;
        this.eventTracker = eventTracker;
    }

    @Override
    public final void reduce(Object o) {
        VerifyEmailEvent event = (VerifyEmailEvent) o;
        LinkType contactEmail = LinkType.CONTACT_EMAIL;
        CloseEffect close = CloseEffect.INSTANCE;
        ModelRepository stringProvider = this.stringProvider;
        SavedStateHandle savedState = this.savedState;
        StateHolder uiState = this.uiState;
        if (event instanceof RouteOpened) {
            RouteOpened route = (RouteOpened) event;
            String email = route.email;
            VerificationType type = route.verificationType;
            String uuid = route.initialUuid;
            String password = route.password;
            boolean bindingGuestUser = route.isBindingGuestUser;
            LinkPayload registerSource = route.registerSource;
            VerificationPurpose request = new VerificationPurpose(email, type, password, uuid, bindingGuestUser,
                    registerSource);
            byte code = type.code;
            // A route equal to the pending one changes nothing, so reopening the same route keeps
            // the running jobs and the current state.
            if (!Check.areEqual(this.pendingRequest, request)) {
                this.pendingRequest = request;
                Cancellable verifyJob = this.verifyJob;
                if (verifyJob != null) {
                    verifyJob.cancel(null);
                }
                Cancellable countdownJob = this.countdownJob;
                if (countdownJob != null) {
                    countdownJob.cancel(null);
                }
                Cancellable resendJob = this.resendJob;
                if (resendJob != null) {
                    resendJob.cancel(null);
                }
                // Saved input is reused only when the route matches the one stored before.
                boolean restored;
                // Restoring needs every stored value to match: email, purpose code, password,
                // initial uuid, binding flag and register source. Example: the same email with a
                // new password gives restored false, so the saved uuid and the typed code are
                // dropped.
                if (Check.areEqual(savedState.get("verify_email:email"), email)) {
                    Integer purpose = (Integer) savedState.get("verify_email:purpose");
                    if (purpose != null && (purpose.intValue() == code
                            && Check.areEqual(savedState.get("verify_email:password"), password)
                            && Check.areEqual(savedState.get("verify_email_initial_uuid"), uuid)
                            && Check.areEqual(savedState.get("verify_email:is_binding_guest_user"), bindingGuestUser))) {
                        String savedSource = (String) savedState.get("auth:register_source");
                        restored = LinkPayloadCompanion.findByValue(savedSource) == registerSource;
                    } else {
                        restored = false;
                    }
                } else {
                    restored = false;
                }
                String savedUuid;
                // When restored, a uuid saved earlier wins over the route's initial one;
                // otherwise, or when none was saved, the route's uuid is used.
                if (!restored || (savedUuid = (String) savedState.get("verify_email:uuid")) == null) {
                    savedUuid = uuid;
                }
                String codeInput = "";
                if (restored) {
                    String savedCode = (String) savedState.get("verify_email_code_input");
                    if (savedCode != null) {
                        codeInput = savedCode;
                    }
                }
                boolean deleteCompleted;
                // The completed-delete flag survives only for a restored DeleteAccount route;
                // every other case writes false below.
                if (restored && type == VerificationType.DeleteAccount
                        && Check.areEqual(savedState.get("verify_email_delete_completed"), Boolean.TRUE)) {
                    deleteCompleted = true;
                } else {
                    deleteCompleted = false;
                }
                // Every key is rewritten from this route, so the next comparison and initialState
                // see it. The initial-uuid key keeps the route's uuid, while verify_email:uuid
                // keeps the chosen one.
                savedState.set(deleteCompleted, "verify_email_delete_completed");

                savedState.set(route.email, "verify_email:email");

                savedState.set((int) code, "verify_email:purpose");

                savedState.set(route.password, "verify_email:password");

                savedState.set(savedUuid, "verify_email:uuid");

                savedState.set(route.isBindingGuestUser, "verify_email:is_binding_guest_user");

                savedState.set(codeInput, "verify_email_code_input");

                savedState.set(uuid, "verify_email_initial_uuid");

                LinkPayload source = route.registerSource;
                if (source == null) {
                    // A null source removes the key, so the next restore check reads it back as
                    // absent.
                    savedState.remove("auth:register_source");
                } else {
                    savedState.set(source.value, "auth:register_source");
                }

                Object current;
                VerifyUiState next;
                // The new state ignores the current value, so the loop only retries the swap until
                // it succeeds.
                do {
                    current = uiState.getValue();
                    String contact = stringProvider.get(contactEmail);
                    next = new VerifyUiState(route.email, savedUuid, codeInput, contact, deleteCompleted, 248);
                } while (!uiState.compareAndSet(current, next));

                // Checked only after saving, so a blank email is still stored. The screen is then
                // closed, with a log at priority 5.
                if (StringUtils.isBlank(email)) {
                    Logger2.log(5, "feature.auth",
                            "Verify email route is invalid purpose=" + type.name() + " hasEmail=false");
                    sendEffect(close);
                    return;
                }
                // When the delete is already complete, nothing is launched. Otherwise a blank uuid
                // goes through requestCode, and a non-blank uuid launches EmailVerifyCountdown for
                // this request.
                if (!deleteCompleted) {
                    if (StringUtils.isBlank(savedUuid)) {
                        requestCode();
                        return;
                    }
                    Cancellable activeJob = this.verifyJob;
                    if (activeJob != null) {
                        activeJob.cancel(null);
                    }
                    this.verifyJob = Launcher.launchWithStartDefaults(ScopeFactory.scopeOf(this), null, null,
                            new EmailVerifyCountdown(this, request, null), 3);
                    return;
                }
            }
            return;
        }
        if (event.equals(BackClicked.INSTANCE)) {
            sendEffect(close);
            return;
        }
        if (event instanceof CodeChanged) {
            String input = ((CodeChanged) event).code;
            // Input is ignored while verifying is set.
            if (!((VerifyUiState) uiState.getValue()).isVerifying) {
                // Keep only digits, at most six of them.
                StringBuilder builder = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char charAt = input.charAt(i);
                    // ':' follows '9', so this test keeps '0' through '9'. Example: "12a-345678"
                    // becomes "12345678", and take then keeps "123456".
                    if ('0' <= charAt && charAt < ':') {
                        builder.append(charAt);
                    }
                }
                String digits = StringUtils.take(6, builder.toString());
                // Saved before the state update, so a later restored route gets back the filtered
                // digits.
                savedState.set(digits, "verify_email_code_input");
                Object current;
                VerifyUiState state;
                do {
                    current = uiState.getValue();
                    state = (VerifyUiState) current;
                } while (!uiState.compareAndSet(current,
                        VerifyUiState.copy$default(state, null, digits, null, 0, false, false, null, null, false, 1011)));
            }
            return;
        }
        if (event.equals(ResendClicked.INSTANCE)) {
            requestCode();
            return;
        }
        // Submit needs a pending request, a purpose found in saved state and a state whose
        // canSubmit is true; otherwise it is ignored.
        if (event.equals(SubmitClicked.INSTANCE)) {
            VerificationPurpose request = this.pendingRequest;
            if (request != null) {
                VerificationType type = getVerificationType();
                if (type != null) {
                    // This snapshot is taken before the flag update, and it is the value passed to
                    // the job.
                    VerifyUiState value = (VerifyUiState) uiState.getValue();
                    if (value.canSubmit()) {
                        Object current;
                        VerifyUiState state;
                        do {
                            current = uiState.getValue();
                            state = (VerifyUiState) current;
                        } while (!uiState.compareAndSet(current,
                                VerifyUiState.copy$default(state, null, null, null, 0, false, true, null, null, false, 951)));
                        // Stored in resendJob, which the next different route cancels.
                        this.resendJob = Launcher.launchWithStartDefaults(ScopeFactory.scopeOf(this), null, null,
                                new EditTaskCoroutine(type, this, request, value, null, (byte) 26), 3);
                        return;
                    }
                }
            }
            return;
        }
        if (event.equals(ContactSupportClicked.INSTANCE)) {
            // The contact address is read fresh here and copied into the state together with the
            // current email.
            String contact = stringProvider.get(contactEmail);
            Object current;
            VerifyUiState state;
            do {
                current = uiState.getValue();
                state = (VerifyUiState) current;
            } while (!uiState.compareAndSet(current,
                    VerifyUiState.copy$default(state, null, null, null, 0, false, false, state.email, contact, false, 639)));
            return;
        }
        if (event.equals(ContactSupportDismissed.INSTANCE)) {
            Object current;
            VerifyUiState state;
            do {
                current = uiState.getValue();
                state = (VerifyUiState) current;
            } while (!uiState.compareAndSet(current,
                    VerifyUiState.copy$default(state, null, null, null, 0, false, false, null, null, false, 895)));
            return;
        }
        // Confirm and Close share one path; any other event reaches ErrorHandler.fail.
        if (!event.equals(ConfirmClicked.INSTANCE) && !event.equals(CloseClicked.INSTANCE)) {
            ErrorHandler.fail();
            return;
        }
        Object current;
        VerifyUiState state;
        do {
            current = uiState.getValue();
            state = (VerifyUiState) current;
        } while (!uiState.compareAndSet(current,
                VerifyUiState.copy$default(state, null, null, null, 0, false, false, null, null, false, 511)));
        // The finish effect is sent only after the state swap has succeeded.
        sendEffect(FinishEffect.INSTANCE);
    }

    @Override
    public final boolean shouldLogEvent(Object o) {
        VerifyEmailEvent event = (VerifyEmailEvent) o;
        return !(event instanceof CodeChanged);
    }

    /**
     * Returns the guest session's auth state only when the saved binding flag is true and that
     * state is valid with a positive expiresAt. A missing flag counts as false, and every other
     * case gives null.
     */
    public final AuthState getBindingGuestUser() {
        Boolean binding = (Boolean) savedState.get("verify_email:is_binding_guest_user");
        if (binding != null ? binding.booleanValue() : false) {
            AuthState value = (AuthState) guestSession.session.state.getValue();
            if (value != null && value.isValid() && value.expiresAt > 0L) {
                return value;
            }
        }
        return null;
    }

    /**
     * Maps the saved purpose code back to a VerificationType by linear scan. A missing code is
     * read as -1, and null is returned when no entry matches.
     */
    public final VerificationType getVerificationType() {
        Integer purpose = (Integer) savedState.get("verify_email:purpose");
        int code = purpose != null ? purpose.intValue() : -1;
        Iterator iterator = VerificationType.entries.iterator();
        while (iterator.hasNext()) {
            VerificationType candidate = (VerificationType) iterator.next();
            if (candidate.code == code) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Stops loading first, then picks one of three messages by the error's ordinal: 0, 1 or 2. Any
     * other ordinal calls ErrorHandler.fail and returns null without emitting. Otherwise it
     * returns the suspension marker when emitEffect suspends, or else the unit result.
     */
    public final Object onEmailLinkError(AuthError error, Continuation2 continuation) {
        stopLoading();
        int message;
        switch (error.ordinal()) {
            case 0:
                message = R.string.auth_email_not_registered_error;
                break;
            case 1:
                message = R.string.auth_email_linked_to_apple_error;
                break;
            case 2:
                message = R.string.auth_email_linked_to_google_error;
                break;
            default:
                ErrorHandler.fail();
                return null;
        }
        Object result = emitEffect(continuation, new ShowMessageIntent(message));
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Logs the purpose at priority 5, stops loading and shows the generic network message; it
     * returns the same way as onEmailLinkError.
     */
    public final Object onRequestFailed(VerificationType purpose, Continuation2 continuation) {
        Logger2.log(5, "feature.auth", "Email verification request failed purpose=" + purpose.name());
        stopLoading();
        Object result = emitEffect(continuation, new ShowMessageIntent(R.string.common_network_unknown_error_message));
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Ordinal 0 shows the expired message and 1 the invalid one. Any other status calls
     * ErrorHandler.fail and leaves the state unchanged. The message is chosen inside the loop, so
     * each retry recomputes it.
     */
    public final void showCodeError(VerificationStatus status) {
        StateHolder uiState;
        Object current;
        VerifyUiState state;
        int message;
        do {
            uiState = this.uiState;
            current = uiState.getValue();
            state = (VerifyUiState) current;
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorHandler.fail();
                    return;
                }
                message = R.string.auth_verification_code_invalid_error;
            } else {
                message = R.string.auth_verification_code_expired_error;
            }
        } while (!uiState.compareAndSet(current,
                VerifyUiState.copy$default(state, null, null, message, 0, false, false, null, null, false, 951)));
    }

    /**
     * Does nothing unless a request is pending and its purpose is known, the countdown is at or
     * below zero, neither resending nor verifying is set, and the email is not blank.
     */
    public final void requestCode() {
        VerificationPurpose request = this.pendingRequest;
        if (request != null) {
            VerificationType type = getVerificationType();
            if (type != null) {
                StateHolder uiState = this.uiState;
                VerifyUiState value = (VerifyUiState) uiState.getValue();
                if (value.countdownSeconds <= 0 && !value.isResending && !value.isVerifying) {
                    if (StringUtils.isBlank(value.email)) {
                        return;
                    }
                    Object current;
                    VerifyUiState state;
                    do {
                        current = uiState.getValue();
                        state = (VerifyUiState) current;
                    } while (!uiState.compareAndSet(current,
                            VerifyUiState.copy$default(state, null, null, null, 0, true, false, null, null, false, 983)));
                    // The launched block gets the snapshot taken before the flag update. The job
                    // that countdownJob held before is not cancelled here.
                    countdownJob = Launcher.launchWithStartDefaults(ScopeFactory.scopeOf(this), null, null,
                            new SuspendBlock(this, value, type, request, null, (byte) 5), 3);
                }
            }
        }
    }

    /**
     * Replaces the state with a copy of the current one; both failure handlers call it before
     * showing their message.
     */
    public final void stopLoading() {
        StateHolder uiState;
        Object current;
        VerifyUiState state;
        do {
            uiState = this.uiState;
            current = uiState.getValue();
            state = (VerifyUiState) current;
        } while (!uiState.compareAndSet(current,
                VerifyUiState.copy$default(state, null, null, null, 0, false, false, null, null, false, 959)));
    }

    /**
     * Missing keys fall back to empty strings, so a fresh screen starts with an empty email, uuid
     * and code. The delete-completed flag always starts false here.
     */
    private static VerifyUiState initialState(SavedStateHandle savedState, ModelRepository stringProvider) {
        String email = (String) savedState.get("verify_email:email");
        if (email == null) {
            email = "";
        }
        String uuid = (String) savedState.get("verify_email:uuid");
        if (uuid == null) {
            uuid = "";
        }
        String codeInput = (String) savedState.get("verify_email_code_input");
        if (codeInput == null) {
            codeInput = "";
        }
        return new VerifyUiState(email, uuid, codeInput, stringProvider.get(LinkType.CONTACT_EMAIL), false, 760);
    }
}
