/*
 * Auth event carrying an email, a password and a guest-binding flag. It has value equality over
 * all three fields, a hash built from the same fields, and a toString that prints every field.
 */
package unnamed;

public final class NavigateToVerifyEmail implements AuthEvent {
   public final String email;
   public final String password;
   public final boolean isBindingGuestUser;

   public NavigateToVerifyEmail(String email, String password, boolean isBindingGuestUser) {
      this.email = email;
      this.password = password;
      this.isBindingGuestUser = isBindingGuestUser;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity gives true at once; otherwise only another NavigateToVerifyEmail with equal email
      // and password and the same flag counts as equal.
      if (this != other) {
         if (other instanceof NavigateToVerifyEmail) {
            NavigateToVerifyEmail event = (NavigateToVerifyEmail)other;
            if (this.email.equals(event.email) && this.password.equals(event.password) && this.isBindingGuestUser == event.isBindingGuestUser) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the email hash, times 31, with the password through hashString, then adds the flag's
      // hash, so equal events hash equally.
      return Boolean.hashCode(this.isBindingGuestUser)
         + ComposerErrors.hashString(this.email.hashCode() * 31, 31, this.password);
   }

   @Override
   public final String toString() {
      return EndHelpers.appendAndClose(
         DistanceUtils.startBuilder("NavigateToVerifyEmail(email=", this.email, ", password=", this.password, ", isBindingGuestUser="),
         this.isBindingGuestUser,
         ")"
      );
   }
}
