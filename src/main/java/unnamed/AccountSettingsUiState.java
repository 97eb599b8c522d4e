/*
 * Immutable state for an account settings screen: the user info, whether a logout is in progress,
 * and whether the logout dialog is shown. The copy, equality, hashing and text form all use these
 * three values.
 */
package unnamed;

public final class AccountSettingsUiState {
   public final ActionOwner userInfo;
   public final boolean isLoggingOut;
   public final boolean showLogoutDialog;

   public AccountSettingsUiState(ActionOwner userInfo, boolean isLoggingOut, boolean showLogoutDialog) {
      this.userInfo = userInfo;
      this.isLoggingOut = isLoggingOut;
      this.showLogoutDialog = showLogoutDialog;
   }

   // Each set bit of mask takes that value from state instead of the argument.
   public static AccountSettingsUiState copy(AccountSettingsUiState state, ActionOwner userInfo, boolean isLoggingOut, boolean showLogoutDialog, int mask) {
      // Example: mask 5 sets bits 1 and 4, so userInfo and showLogoutDialog come from state and
      // isLoggingOut comes from the argument.
      if ((mask & 1) != 0) {
         userInfo = state.userInfo;
      }

      if ((mask & 2) != 0) {
         isLoggingOut = state.isLoggingOut;
      }

      if ((mask & 4) != 0) {
         showLogoutDialog = state.showLogoutDialog;
      }

      // This throws NullPointerException for a null state even when mask is zero and no field was
      // read from it.
      state.getClass();
      return new AccountSettingsUiState(userInfo, isLoggingOut, showLogoutDialog);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. userInfo is compared through Objects2.isEqual, which allows
      // null, and the two flags are compared directly.
      if (this != other) {
         if (!(other instanceof AccountSettingsUiState)) {
            return false;
         }

         AccountSettingsUiState state = (AccountSettingsUiState)other;
         if (!Objects2.isEqual(this.userInfo, state.userInfo)) {
            return false;
         }

         if (this.isLoggingOut != state.isLoggingOut) {
            return false;
         }

         if (this.showLogoutDialog != state.showLogoutDialog) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int userInfoHash;
      if (this.userInfo == null) {
         userInfoHash = 0;
      } else {
         userInfoHash = this.userInfo.hashCode();
      }

      // A null userInfo counts as 0. Its hash times 31 is folded with isLoggingOut by combineHash,
      // and the showLogoutDialog hash is added last.
      return Boolean.hashCode(this.showLogoutDialog) + ComposerErrors.combineHash(userInfoHash * 31, 31, this.isLoggingOut);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AccountSettingsUiState(userInfo=");
      builder.append(this.userInfo);
      builder.append(", isLoggingOut=");
      builder.append(this.isLoggingOut);
      builder.append(", showLogoutDialog=");
      // The last flag and the closing parenthesis go to buildMessage, which returns the finished
      // text.
      return ErrorLogBuilder.buildMessage(builder, this.showLogoutDialog, ")");
   }
}
