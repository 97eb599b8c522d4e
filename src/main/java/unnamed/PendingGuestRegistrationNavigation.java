/*
 * Value object pairing a navigation route with its options, equal and hashed by both fields; the
 * constructor rejects null options with a NullPointerException.
 */
package unnamed;

public final class PendingGuestRegistrationNavigation {
   public final SettingsListScope route;
   public final ObserverTask options;

   public PendingGuestRegistrationNavigation(SettingsListScope route, ObserverTask options) {
      options.getClass();
      this.route = route;
      this.options = options;
   }

   @Override
   public final boolean equals(Object other) {
      // route is compared with its own equals and options through Check.areEqual, so both must
      // match for two navigations to be equal.
      if (this != other) {
         if (other instanceof PendingGuestRegistrationNavigation) {
            PendingGuestRegistrationNavigation navigation = (PendingGuestRegistrationNavigation) other;
            if (this.route.equals(navigation.route) && Check.areEqual(this.options, navigation.options)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes as 31 times route's hash plus options' hash, matching the fields
      // equals compares.
      int result = this.route.hashCode() * 31;
      return this.options.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "PendingGuestRegistrationNavigation(route=" + this.route + ", options=" + this.options + ")";
   }
}
