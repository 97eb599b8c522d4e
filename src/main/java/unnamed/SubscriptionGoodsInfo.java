/*
 * Holds one subscription goods entry with seven nullable fields and a trial flag. The constructor
 * fills each field only when its bit in seen is set. equals, hashCode and toString all cover the
 * eight fields in declaration order.
 */
package unnamed;

@sd8
public final class SubscriptionGoodsInfo {
   public static final SubscriptionGoodsInfoCompanion Companion = new SubscriptionGoodsInfoCompanion();
   public final Long id;
   public final String projectId;
   public final Double price;
   public final String remark;
   public final String planId;
   public final String offerId;
   public final Long type;
   public final boolean trialAvailable;

   /**
    * Bit layout of seen: 1 id, 2 projectId, 4 price, 8 remark, 16 planId, 32 offerId, 64 type, 128
    * trialAvailable. For example, seen = 133 (1 + 4 + 128) keeps id, price and trialAvailable, and
    * the other five fields become null.
    */
   public SubscriptionGoodsInfo(int seen, Long id, String projectId, Double price, String remark, String planId, String offerId, Long type, boolean trialAvailable) {
      if ((seen & 1) == 0) {
         this.id = null;
      } else {
         this.id = id;
      }

      if ((seen & 2) == 0) {
         this.projectId = null;
      } else {
         this.projectId = projectId;
      }

      if ((seen & 4) == 0) {
         this.price = null;
      } else {
         this.price = price;
      }

      if ((seen & 8) == 0) {
         this.remark = null;
      } else {
         this.remark = remark;
      }

      if ((seen & 16) == 0) {
         this.planId = null;
      } else {
         this.planId = planId;
      }

      if ((seen & 32) == 0) {
         this.offerId = null;
      } else {
         this.offerId = offerId;
      }

      if ((seen & 64) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }

      if ((seen & 128) == 0) {
         this.trialAvailable = false;
      } else {
         this.trialAvailable = trialAvailable;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionGoodsInfo)) {
         return false;
      } else {
         SubscriptionGoodsInfo that = (SubscriptionGoodsInfo) other;
         // Fields are compared one by one in declaration order with ci1.q, and the first mismatch
         // returns false. trialAvailable is compared last with ==.
         if (!ci1.q(this.id, that.id)) {
            return false;
         } else if (!ci1.q(this.projectId, that.projectId)) {
            return false;
         } else if (!ci1.q(this.price, that.price)) {
            return false;
         } else if (!ci1.q(this.remark, that.remark)) {
            return false;
         } else if (!ci1.q(this.planId, that.planId)) {
            return false;
         } else if (!ci1.q(this.offerId, that.offerId)) {
            return false;
         } else if (!ci1.q(this.type, that.type)) {
            return false;
         } else {
            return this.trialAvailable == that.trialAvailable;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each null field contributes 0 to the hash.
      int typeHash = 0;
      int fieldHash;
      if (this.id == null) {
         fieldHash = 0;
      } else {
         fieldHash = this.id.hashCode();
      }

      // The running value is multiplied by 31 after each field, and trialAvailable is added last
      // without a multiplier. For example, with every field null the sum stays 0, so the hash is
      // Boolean.hashCode(false) = 1237, or 1231 when trialAvailable is true.
      int result = fieldHash * 31;
      int hash;
      if (this.projectId == null) {
         hash = 0;
      } else {
         hash = this.projectId.hashCode();
      }

      fieldHash = hash;
      result = (result + fieldHash) * 31;
      if (this.price == null) {
         hash = 0;
      } else {
         hash = this.price.hashCode();
      }

      fieldHash = hash;
      result = (result + fieldHash) * 31;
      if (this.remark == null) {
         hash = 0;
      } else {
         hash = this.remark.hashCode();
      }

      fieldHash = hash;
      result = (result + fieldHash) * 31;
      if (this.planId == null) {
         hash = 0;
      } else {
         hash = this.planId.hashCode();
      }

      fieldHash = hash;
      result = (result + fieldHash) * 31;
      if (this.offerId == null) {
         hash = 0;
      } else {
         hash = this.offerId.hashCode();
      }

      fieldHash = hash;
      result = (result + fieldHash) * 31;
      // type is hashed into its own variable but combined the same way as the other fields.
      if (this.type != null) {
         typeHash = this.type.hashCode();
      }

      return Boolean.hashCode(this.trialAvailable) + (typeHash + result) * 31;
   }

   @Override
   public final String toString() {
      // Produces text such as SubscriptionGoodsInfo(id=null, projectId=null, ...,
      // trialAvailable=false), with each field printed by append.
      StringBuilder builder = new StringBuilder("SubscriptionGoodsInfo(id=");
      builder.append(this.id);
      builder.append(", projectId=");
      builder.append(this.projectId);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", remark=");
      builder.append(this.remark);
      builder.append(", planId=");
      builder.append(this.planId);
      builder.append(", offerId=");
      builder.append(this.offerId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", trialAvailable=");
      builder.append(this.trialAvailable);
      builder.append(')');
      return builder.toString();
   }
}
