/*
 * Immutable value pairing an optional owner account with a VIP flag. equals, hashCode and toString
 * all use both fields, so two instances with equal owners and the same flag behave as the same key
 * in hashed collections.
 */
package unnamed;

public final class PromotionEligibility {
   public final Account owner;
   public final boolean isVip;

   public PromotionEligibility(Account owner, boolean isVip) {
      this.owner = owner;
      this.isVip = isVip;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(this == other) {
         return true;
      } else if(!(other instanceof PromotionEligibility)) {
         return false;
      } else {
         PromotionEligibility eligibility = (PromotionEligibility)other;
         if(!Objects2.areEqual(this.owner, eligibility.owner)) {
            return false;
         } else if(this.isVip == eligibility.isVip) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      Account account = this.owner;
      int ownerHash;
      if(account == null) {
         ownerHash = 0;
      } else {
         ownerHash = account.hashCode();
      }

      // A null owner hashes as 0, so a null owner with isVip true gives Boolean.hashCode(true) =
      // 1231.
      return Boolean.hashCode(this.isVip) + ownerHash * 31;
   }

   @Override
   public final String toString() {
      return "PromotionEligibility(owner=" + this.owner + ", isVip=" + this.isVip + ")";
   }
}
