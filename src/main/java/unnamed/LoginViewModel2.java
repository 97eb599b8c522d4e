/*
 * Holds the login screen's state and turns UI and auth events into state changes, saved input, and
 * one-off navigation or toast events. reduce dispatches on the event type: edits are truncated,
 * saved and copied into KioskState; submit validates and starts an email login; provider tokens
 * start a third-party login. Every state write is a read, copy and compareAndSet loop. The loading
 * flag is set before each login is launched, and while it is set, edits, submits and provider
 * logins are ignored.
 */
package unnamed;

import com.jalsalix.app.R;

public final class LoginViewModel2 extends BaseStateStore {
   public static final int $stable = 0;
   public final AnalyticsLogger savedState;
   public final SessionManager2 analytics;
   public final AuthClient dispatcher;
   public final SessionManager sessionRepo;
   public final ConnectionConfigurer scope;
   public final AnalyticsTracker logger;
   public final RequestBuilder errorReporter;

   public LoginViewModel2(AnalyticsLogger savedState, SessionManager2 analytics, AuthClient dispatcher, SessionManager sessionRepo, ConnectionConfigurer scope, AnalyticsTracker logger, RequestBuilder errorReporter) {
      // Input saved under these keys is read back first, so a recreated screen starts with the
      // previous email and password. A missing entry becomes an empty string, never null.
      String savedEmail = (String)savedState.get("login_email_input");
      String savedPassword = (String)savedState.get("login_password_input");
      super(
         new KioskState(
            null,
            savedEmail != null ? savedEmail : "",
            savedPassword != null ? savedPassword : "",
            null,
            null,
            false
         ),
         "feature.auth"
      );
      this.savedState = savedState;
      this.analytics = analytics;
      this.dispatcher = dispatcher;
      this.sessionRepo = sessionRepo;
      this.scope = scope;
      this.logger = logger;
      this.errorReporter = errorReporter;
      // Right after construction, a background block is launched in this view model's scope and
      // given this view model.
      CoroutineLauncher.launchWithStartDefaults$default(ViewModelScopes.scopeOf(this), null, null, new SuspendBlock(this, null, (byte) 21), 3);
   }

   /**
    * Email and password edits are never reported as loggable; every other event is.
    */
   @Override
   public final boolean shouldLog(Object o) {
      AuthorizationResult event = (AuthorizationResult)o;
      return !(event instanceof EmailChanged) && !(event instanceof PasswordChanged);
   }

   @Override
   public final void reduce(Object o) {
      AuthorizationResult event = (AuthorizationResult)o;
      if (event instanceof RegisterSourceResult) {
         RegisterSource source = ((RegisterSourceResult)event).callback;
         // The saved register source is written only when it differs from the incoming one. A null
         // source removes the key rather than storing null; otherwise the source id is saved.
         if (NotifyDispatch.getRegisterSource(this.savedState) != source) {
            if (source == null) {
               this.savedState.remove("auth:register_source");
            } else {
               this.savedState.set(source.id, "auth:register_source");
            }
         }
      } else if (event instanceof EmailChanged) {
         String email = ((EmailChanged)event).email;
         // Edits are dropped while a login is loading, so the values being submitted stay as they
         // were.
         if (!((KioskState)this.stateFlow.getValue()).loading) {
            // The email goes through TextTools.truncate with a limit of 50 and is saved before the
            // state update, so the saved value and the state hold the same text.
            email = TextTools.truncate(50, email);
            this.savedState.set(email, "login_email_input");
            MutableStateHolder stateFlow = this.stateFlow;

            Object current;
            KioskState updated;
            // Read, copy and compareAndSet repeat until no other writer got in between, so a
            // concurrent update is not lost.
            do {
               current = stateFlow.getValue();
               updated = KioskState.copy$default((KioskState)current, null, email, null, null, null, false, 37);
            } while (!stateFlow.compareAndSet(current, updated));
         }
      } else if (event instanceof PasswordChanged) {
         String password = ((PasswordChanged)event).password;
         if (!((KioskState)this.stateFlow.getValue()).loading) {
            // Passwords use a limit of 20 and follow the same truncate, save and compare-and-set
            // path as emails.
            password = TextTools.truncate(20, password);
            this.savedState.set(password, "login_password_input");
            MutableStateHolder stateFlow = this.stateFlow;

            Object current;
            KioskState updated;
            do {
               current = stateFlow.getValue();
               updated = KioskState.copy$default((KioskState)current, null, null, password, null, null, false, 43);
            } while (!stateFlow.compareAndSet(current, updated));
         }
      } else if (event.equals(BackClicked.INSTANCE)) {
         // Navigation requests are sent as one-off events through dispatchAsync, not stored in the
         // state.
         this.dispatchAsync(NavigateBack.INSTANCE);
      } else if (event.equals(ForgotPasswordClicked.INSTANCE)) {
         this.dispatchAsync(NavigateForgotPassword.INSTANCE);
      } else if (event.equals(RegisterClicked.INSTANCE)) {
         this.dispatchAsync(NavigateRegister.INSTANCE);
      } else if (event.equals(TermsClicked.INSTANCE)) {
         this.dispatchAsync(NavigateTerms.INSTANCE);
      } else if (event.equals(PrivacyClicked.INSTANCE)) {
         this.dispatchAsync(NavigatePrivacy.INSTANCE);
      } else if (event.equals(SubmitClicked.INSTANCE)) {
         KioskState state = (KioskState)this.stateFlow.getValue();
         // A submit that arrives while a login is loading is ignored.
         if (state.loading) {
            return;
         }

         String email = InputValidation.normalize(state.email);
         String password = InputValidation.normalize(state.password);
         Integer emailError = null;
         // Both fields are checked on every submit, so both errors can appear at once; a valid
         // field leaves its error null.
         if (!InputValidation.EMAIL.isValid(email)) {
            emailError = R.string.common_email_invalid_error;
         }

         Integer passwordError = null;
         if (!InputValidation.PASSWORD.isValid(password)) {
            passwordError = R.string.auth_password_requirements_hint;
         }

         MutableStateHolder stateFlow = this.stateFlow;

         Object current;
         KioskState updated;
         do {
            current = stateFlow.getValue();
            // The error fields are written even when both are null, before deciding whether to log
            // in.
            updated = KioskState.copy$default((KioskState)current, null, null, null, emailError, passwordError, false, 39);
         } while (!stateFlow.compareAndSet(current, updated));

         // Login starts only when neither field has an error.
         if (emailError == null && passwordError == null) {
            TokenManager session = (TokenManager)this.sessionRepo.sessionStore.state.getValue();
            Long expiresAt;
            // The expiry is passed on only for a session that exists, passes isValid and has
            // expiresAt above zero. For example, an expiresAt of 0 or a session failing isValid
            // both give null.
            if (session != null) {
               if (!session.isValid()) {
                  session = null;
               }

               if (session != null) {
                  long expiry = session.expiresAt;
                  expiresAt = expiry;
                  if (expiry <= 0L) {
                     expiresAt = null;
                  }
               } else {
                  expiresAt = null;
               }
            } else {
               expiresAt = null;
            }

            // Loading is set before the task is launched, so a submit or edit arriving in the
            // meantime hits the loading check and is dropped.
            this.setLoading(true);
            CoroutineLauncher.launchWithStartDefaults$default(
               ViewModelScopes.scopeOf(this), null, null, new EmailLoginTask(this, email, password, expiresAt, null), 3
            );
         }
      } else if (event.equals(SignInSuccess.INSTANCE)) {
         this.dispatchAsync(NavigateHome.INSTANCE);
      } else if (event.equals(SignInFailed.INSTANCE)) {
         this.dispatchAsync(ShowError.INSTANCE);
      } else if (event instanceof GoogleTokenReceived) {
         this.loginWithProvider(((GoogleTokenReceived)event).idToken, AuthProvider.Google);
      } else if (event instanceof AppleTokenReceived) {
         this.loginWithProvider(((AppleTokenReceived)event).idToken, AuthProvider.Apple);
      } else if (event instanceof ThirdPartyAuthorizationFailed) {
         ThirdPartyAuthorizationFailed failure = (ThirdPartyAuthorizationFailed)event;
         AuthProvider provider = failure.provider;
         Throwable error = failure.error;
         // The failure is reported under the Authorization category with login-screen context, and
         // the user sees only a generic network error toast.
         LoginProvider loginProvider = AppHelpersKt.toAuthProvider(provider);
         ErrorContext context = new ErrorContext(loginProvider, ScreenRoute.Login, AuthOrigin.Authorization);
         this.errorReporter.setRequestKeyValue(error, context, ErrorCategory.Authorization);
         this.dispatchAsync(new ToastResIdMessage(R.string.common_network_unknown_error_message));
      } else {
         // Any event type not matched above reaches Unreachable.fail.
         Unreachable.fail();
      }
   }

   /**
    * Starts a third-party login with the given id token and provider, unless a login is already
    * loading.
    */
   public final void loginWithProvider(String idToken, AuthProvider provider) {
      if (!((KioskState)this.stateFlow.getValue()).loading) {
         // A blank token is not sent on. It is logged, reported under the Contract category, and
         // shown as a generic error toast, and loading stays off.
         if (TextTools.isBlank(idToken)) {
            Logger.log(5, "feature.auth", "Third-party login blocked by empty token provider=" + provider.name());
            IllegalStateException error = new IllegalStateException(
               TextConcat.concat("Third-party login idToken is empty provider=", provider.name())
            );
            LoginProvider loginProvider = AppHelpersKt.toAuthProvider(provider);
            ErrorContext context = new ErrorContext(loginProvider, ScreenRoute.Login, AuthOrigin.Authorization);
            this.errorReporter.setRequestKeyValue(error, context, ErrorCategory.Contract);
            this.dispatchAsync(new ToastResIdMessage(R.string.common_network_unknown_error_message));
         } else {
            // A usable token sets loading first, then launches the provider login task with the
            // token and provider.
            this.setLoading(true);
            CoroutineLauncher.launchWithStartDefaults$default(
               ViewModelScopes.scopeOf(this), null, null, new SubscriptionPlanLambda(this, idToken, provider, null, (byte) 11), 3
            );
         }
      }
   }

   /**
    * Writes the given loading flag into a copy of the current state, retrying until the
    * compare-and-set succeeds. reduce and loginWithProvider set it to true before launching work.
    */
   public final void setLoading(boolean loading) {
      MutableStateHolder stateFlow = this.stateFlow;

      Object current;
      KioskState updated;
      do {
         current = stateFlow.getValue();
         updated = KioskState.copy$default((KioskState)current, null, null, null, null, null, loading, 31);
      } while (!stateFlow.compareAndSet(current, updated));
   }

   /**
    * Puts an email error string resource into a copy of the current state, retrying until the
    * compare-and-set succeeds.
    */
   public final void setEmailErrorRes(int errorRes) {
      MutableStateHolder stateFlow = this.stateFlow;

      Object current;
      KioskState updated;
      do {
         current = stateFlow.getValue();
         updated = KioskState.copy$default((KioskState)current, null, null, null, errorRes, null, false, 55);
      } while (!stateFlow.compareAndSet(current, updated));
   }

   /**
    * Works like setEmailErrorRes, but for the password error.
    */
   public final void setPasswordErrorRes(int errorRes) {
      MutableStateHolder stateFlow = this.stateFlow;

      Object current;
      KioskState updated;
      do {
         current = stateFlow.getValue();
         updated = KioskState.copy$default((KioskState)current, null, null, null, null, errorRes, false, 47);
      } while (!stateFlow.compareAndSet(current, updated));
   }
}
