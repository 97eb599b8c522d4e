/*
 * Collects LoadResult emissions for ChangePasswordViewModel and turns them into tracker entries,
 * UI state updates and one-off effects. Loading values are ignored and return unit. Both variants
 * handle ErrorResult the same way: log, clear the loading flag and send a MissingEmailEffect. On
 * success, variant 0 stores the new session token, resets the tracked step and inputs, and
 * replaces uiState with a fresh state before sending SUCCESS. The other variant either advances to
 * the new-password step or records an incorrect-password error. Any other result type reaches
 * Unreachable.fail.
 */
package unnamed;

import com.jalsalix.app.R;

// Variant 0 collects the password change result; any other variant collects the old password check.
public final class PasswordChangeHandler implements FlowCollector {
   public final byte variant;
   public final ChangePasswordViewModel viewModel;

   public PasswordChangeHandler(ChangePasswordViewModel viewModel, byte variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object onEvent(Object value, Continuation2 continuation) {
      byte variant = this.variant;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Loading loading = Loading.INSTANCE;
      ChangePasswordViewModel viewModel = this.viewModel;
      Object unit = KotlinUnit.INSTANCE;
      switch (variant) {
         case 0: {
            LoadResult result = (LoadResult) value;
            if (!Objects2.areEqual(result, loading)) {
               Object sent;
               if (result instanceof LoadSuccess) {
                  SessionInfo session = (SessionInfo) ((LoadSuccess) result).value;
                  // A success that carries no session is treated as impossible and goes to
                  // Unreachable.fail.
                  if (session != null) {
                     Logger2.log(4, "feature.auth", "Password change succeeded");
                     viewModel.tokenStore.updateToken(session.token);
                     // Resets the tracked step to VerifyOldPassword and blanks all three password
                     // inputs.
                     StateTracker tracker = viewModel.tracker;
                     tracker.track("VerifyOldPassword", "change_password_step");
                     tracker.track("", "change_password_old_password_input");
                     tracker.track("", "change_password_new_password_input");
                     tracker.track("", "change_password_confirm_password_input");
                     MutableStateFlow uiState = viewModel.uiState;
                     Object expected;
                     // Compare-and-set loop: it reads the current state and retries if another
                     // writer replaced it before compareAndSet. Here the replacement is a
                     // brand-new state that does not depend on the value read.
                     do {
                        Object current;
                        expected = current = uiState.getValue();
                        ((ChangePasswordState) current).getClass();
                     } while (!uiState.compareAndSet(expected, new ChangePasswordState(null, null, null, null, 255)));
                     sent = viewModel.sendEffect(continuation, ChangePasswordEvent.SUCCESS);
                     // When sendEffect suspends, COROUTINE_SUSPENDED is returned so the coroutine
                     // resumes this collector later; any finished result becomes unit.
                     if (sent != suspended) {
                        return unit;
                     }
                     return sent;
                  }
                  Unreachable.fail();
               } else {
                  if (result instanceof ErrorResult) {
                     Logger2.log(5, "feature.auth", "Password change request failed");
                     int stable = ChangePasswordViewModel.stable;
                     viewModel.setLoading(false);
                     sent = viewModel.sendEffect(continuation, new MissingEmailEffect());
                     if (sent != suspended) {
                        return unit;
                     }
                     return sent;
                  }
                  Unreachable.fail();
               }
               unit = null;
            }
            return unit;
         }
         default: {
            LoadResult result = (LoadResult) value;
            MutableStateFlow uiState = viewModel.uiState;
            StateTracker tracker = viewModel.tracker;
            if (!Objects2.areEqual(result, loading)) {
               if (result instanceof LoadSuccess) {
                  OldPasswordOutcome outcome = (OldPasswordOutcome) ((LoadSuccess) result).value;
                  Logger2.log(3, "feature.auth",
                        "Old password verification completed outcome=".concat(outcome.getClass().getSimpleName()));
                  // Verified: moves the tracked step to UpdateNewPassword, blanks the old-password
                  // entry and copies the state with an empty first field.
                  if (outcome.equals(OutcomeVerified.INSTANCE)) {
                     tracker.track("UpdateNewPassword", "change_password_step");
                     tracker.track("", "change_password_old_password_input");
                     Object expected;
                     ChangePasswordState state;
                     // Same retry loop as variant 0, but the new state is copied from the value
                     // just read, so concurrent changes to other fields survive.
                     do {
                        Object current;
                        expected = current = uiState.getValue();
                        state = (ChangePasswordState) current;
                        state.getClass();
                     } while (!uiState.compareAndSet(expected,
                           ChangePasswordState.copy(state, "", null, null, null, null, null, false, 108)));
                     return unit;
                  }
                  // Incorrect: stays on the current step and copies the state with the
                  // current-password-incorrect string resource as its error.
                  if (outcome.equals(OutcomeIncorrect.INSTANCE)) {
                     int stable = ChangePasswordViewModel.stable;
                     Object expected;
                     ChangePasswordState state;
                     do {
                        Object current;
                        expected = current = uiState.getValue();
                        state = (ChangePasswordState) current;
                        state.getClass();
                     } while (!uiState.compareAndSet(expected,
                           ChangePasswordState.copy(state, null, null, null, R.string.auth_current_password_incorrect_error,
                                 null, null, false, 111)));
                     return unit;
                  }
                  Unreachable.fail();
               } else {
                  if (result instanceof ErrorResult) {
                     Logger2.log(5, "feature.auth", "Old password verification request failed");
                     int stable = ChangePasswordViewModel.stable;
                     viewModel.setLoading(false);
                     Object sent = viewModel.sendEffect(continuation, new MissingEmailEffect());
                     // Only COROUTINE_SUSPENDED is passed up; otherwise the method returns unit.
                     if (sent == suspended) {
                        unit = sent;
                     }
                     return unit;
                  }
                  Unreachable.fail();
               }
               unit = null;
            }
            return unit;
         }
      }
   }
}
