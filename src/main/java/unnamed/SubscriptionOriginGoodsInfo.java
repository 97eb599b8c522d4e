/*
 * Serializable value of five nullable fields, built through a presence mask so that each absent
 * field is stored as null. Equality compares all five fields with null-safe checks, and hashCode
 * combines them in declaration order with the usual multiply-by-31 scheme. Companion holds a
 * SerializerProvider2.
 */
package unnamed;

@Serializable
public final class SubscriptionOriginGoodsInfo {
   public static final SerializerProvider2 Companion = new SerializerProvider2();
   public final Long id;
   public final String offerId;
   public final Double price;
   public final String projectId;
   public final Long type;

   /**
    * Bit 1 keeps id, 2 offerId, 4 price, 8 projectId and 16 type; any clear bit stores null even
    * if an argument was passed. For example, mask 5 keeps id and price and nulls the other three.
    */
   public SubscriptionOriginGoodsInfo(int mask, Long id, String offerId, Double price, String projectId, Long type) {
      if ((mask & 1) == 0) {
         this.id = null;
      } else {
         this.id = id;
      }

      if ((mask & 2) == 0) {
         this.offerId = null;
      } else {
         this.offerId = offerId;
      }

      if ((mask & 4) == 0) {
         this.price = null;
      } else {
         this.price = price;
      }

      if ((mask & 8) == 0) {
         this.projectId = null;
      } else {
         this.projectId = projectId;
      }

      if ((mask & 16) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionOriginGoodsInfo)) {
         return false;
      } else {
         SubscriptionOriginGoodsInfo info = (SubscriptionOriginGoodsInfo) other;
         // Each comparison is null-safe, so two instances with the same fields missing compare
         // equal.
         if (!Objects2.areEqual(this.id, info.id)) {
            return false;
         } else if (!Objects2.areEqual(this.offerId, info.offerId)) {
            return false;
         } else if (!Objects2.areEqual(this.price, info.price)) {
            return false;
         } else if (!Objects2.areEqual(this.projectId, info.projectId)) {
            return false;
         } else {
            return Objects2.areEqual(this.type, info.type);
         }
      }
   }

   @Override
   public final int hashCode() {
      Long idValue = this.id;
      // Stays 0 when type is null, so a missing type adds nothing in the final step.
      int typeHash = 0;
      int hash;
      if (idValue == null) {
         hash = 0;
      } else {
         hash = idValue.hashCode();
      }

      // After four multiplications by 31, id alone contributes its hash times 31 to the fourth
      // power, wrapping on int overflow; all fields null gives 0.
      hash *= 31;
      String offer = this.offerId;
      int offerHash;
      if (offer == null) {
         offerHash = 0;
      } else {
         offerHash = offer.hashCode();
      }

      hash = offerHash + hash;
      hash *= 31;
      int priceHash;
      Double priceValue = this.price;
      if (priceValue == null) {
         priceHash = 0;
      } else {
         priceHash = priceValue.hashCode();
      }

      hash = priceHash + hash;
      hash *= 31;
      String project = this.projectId;
      int projectHash;
      if (project == null) {
         projectHash = 0;
      } else {
         projectHash = project.hashCode();
      }

      hash = projectHash + hash;
      hash *= 31;
      Long typeValue = this.type;
      if (typeValue != null) {
         typeHash = typeValue.hashCode();
      }

      return hash + typeHash;
   }

   @Override
   public final String toString() {
      // Null fields print as the text null.
      return "SubscriptionOriginGoodsInfo(id=" + this.id + ", offerId=" + this.offerId + ", price=" + this.price + ", projectId=" + this.projectId + ", type=" + this.type + ")";
   }
}
