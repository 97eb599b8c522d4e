/*
 * Authorization result for a failed third-party authorization, holding the provider and the
 * throwable that caused the failure.
 */
package unnamed;

public final class ThirdPartyAuthorizationFailed implements AuthorizationResult {

   public final AuthProvider provider;

   public final Throwable throwable;

   public ThirdPartyAuthorizationFailed(AuthProvider provider, Throwable throwable) {
      // Provider is checked for null here, but throwable is not; equals and hashCode call methods
      // on throwable, so they throw when it is null.
      provider.getClass();
      this.provider = provider;
      this.throwable = throwable;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof ThirdPartyAuthorizationFailed))
         return false;
      ThirdPartyAuthorizationFailed thirdPartyAuthorizationFailed = (ThirdPartyAuthorizationFailed) obj;
      // Providers are compared by identity and throwables with equals.
      return this.provider == thirdPartyAuthorizationFailed.provider && this.throwable.equals(thirdPartyAuthorizationFailed.throwable);
   }

   @Override
   public final int hashCode() {
      return this.provider.hashCode() * 31 + this.throwable.hashCode();
   }

   @Override
   public final String toString() {
      return "ThirdPartyAuthorizationFailed(provider=" + provider + ", throwable=" + this.throwable + ')';
   }
}
