/*
 * Record of one subscription purchase: order and product ids, an optional offer and remarks, the
 * plan, and the creation time in milliseconds. equals, hashCode and toString cover all six fields
 * in one order: orderId, createTimeMillis, plan, productId, offerId, remarks. The constructor's
 * parameter order matches that order rather than the field declarations.
 */
package unnamed;

public final class SubscriptionPurchaseHistoryItem {

  public final String orderId;
  public final String productId;
  public final String offerId;
  public final String remarks;
  public final SubscriptionType plan;
  public final long createTimeMillis;

  public SubscriptionPurchaseHistoryItem(
     String orderId,
       long createTimeMillis,
       SubscriptionType plan,
       String productId,
       String offerId,
       String remarks
  ) {
    // getClass() throws NullPointerException on a null orderId or productId, so hashCode can call
    // hashCode on them directly. offerId and remarks are not checked and may be null.
    orderId.getClass();

    productId.getClass();

    this.orderId =
     orderId;
    this.createTimeMillis = createTimeMillis;
    this.plan =
    plan;
    this.productId =
    productId;
    this.offerId =
    offerId;
    this.remarks = remarks;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SubscriptionPurchaseHistoryItem)) return false;

    SubscriptionPurchaseHistoryItem that = (SubscriptionPurchaseHistoryItem) other;

    if (!Objects2.areEqual(orderId, that.orderId)
    ) return false;

    if (createTimeMillis != that.createTimeMillis)
    return false;

    // plan is compared with ==, so items match only when both hold the same SubscriptionType
    // reference.
    if (plan != that.plan)
    return false;

    if (!Objects2.areEqual(productId, that.productId)
    ) return false;
    if (!Objects2.areEqual(offerId, that.offerId)
    ) return false;
    return Objects2.areEqual(remarks, that.remarks);
  }

  @Override
  public final int hashCode() {
    int result = ErrorLogBuilder.mixLong(orderId.hashCode() * 31, 31, createTimeMillis);

    result = ComposerErrors.mixString((plan.hashCode() + result) * 31, 31, productId);
    String offer = offerId;
    // A null offerId or remarks adds 0. Two items that both lack an offer therefore get equal
    // contributions from that field, matching equals, which treats two nulls as equal.
    result = (result + ((offer == null) ? 0 : offer.hashCode())) * 31;
    String remark = remarks;

    // The last field is added without a trailing multiply by 31.
    return result + (remark != null ? remark.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("SubscriptionPurchaseHistoryItem(orderId=");
    builder.append(orderId);
    builder.append(", createTimeMillis=");
    builder.append(createTimeMillis);
    builder.append(", plan=");
    builder.append
    (plan);

    builder.append(", productId=");
    builder.append(productId);
    builder.append(", offerId=");
    builder.append(offerId);
    builder.append(", remarks=");
    builder.append(remarks);
    builder.append(")");

    return builder.toString();
  }
}
