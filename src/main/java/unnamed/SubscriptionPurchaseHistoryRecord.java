/*
 * Serializable record of one subscription purchase history entry: order id, creation time, type,
 * project, offer and remarks. The constructor takes a seen0 presence mask and fills defaults for
 * absent fields, while equals, hashCode and toString cover all six fields.
 */
package unnamed;

@Serializable
public final class SubscriptionPurchaseHistoryRecord {
    public static final SubscriptionPurchaseHistoryRecordCompanion Companion = new SubscriptionPurchaseHistoryRecordCompanion();
    public final String orderId;
    public final long createTime;
    public final int type;
    public final String projectId;
    public final String offerId;
    public final String remarks;

    /**
     * Each bit of seen0 marks one field as supplied: 1 orderId, 2 createTime, 4 type, 8 projectId,
     * 16 offerId, 32 remarks; for a clear bit the argument is ignored and "" is used for strings
     * or -1 for numbers. Example: seen0 = 3 keeps orderId and createTime and defaults the other
     * four.
     */
    public SubscriptionPurchaseHistoryRecord(int seen0, String orderId, long createTime, int type, String projectId, String offerId, String remarks) {
        if ((seen0 & 1) == 0) {
            this.orderId = "";
        } else {
            this.orderId = orderId;
        }
        if ((seen0 & 2) == 0) {
            this.createTime = -1L;
        } else {
            this.createTime = createTime;
        }
        if ((seen0 & 4) == 0) {
            this.type = -1;
        } else {
            this.type = type;
        }
        if ((seen0 & 8) == 0) {
            this.projectId = "";
        } else {
            this.projectId = projectId;
        }
        if ((seen0 & 16) == 0) {
            this.offerId = "";
        } else {
            this.offerId = offerId;
        }
        if ((seen0 & 32) == 0) {
            this.remarks = "";
        } else {
            this.remarks = remarks;
        }
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionPurchaseHistoryRecord)) return false;
        SubscriptionPurchaseHistoryRecord o = (SubscriptionPurchaseHistoryRecord) other;

        if (!Objects2.equal(this.orderId, o.orderId)) return false;
        if (this.createTime != o.createTime) return false;
        if (this.type != o.type) return false;
        if (!Objects2.equal(this.projectId, o.projectId)) return false;
        if (!Objects2.equal(this.offerId, o.offerId)) return false;
        if (!Objects2.equal(this.remarks, o.remarks)) return false;
        return true;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step; offerId
        // and remarks contribute 0 when null.
        int hash = this.orderId.hashCode();
        hash = ErrorLogBuilder.combineLong(hash * 31, 31, this.createTime);
        hash = StringHelpers.combine(this.type, hash, 31);
        hash = ComposerErrors.combineString(hash, 31, this.projectId);
        hash = (hash + (this.offerId == null ? 0 : this.offerId.hashCode())) * 31;
        hash = hash + (this.remarks != null ? this.remarks.hashCode() : 0);
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the label SubscriptionPurchaseHistoryRecordResponse followed by every field in
        // declaration order.
        sb.append("SubscriptionPurchaseHistoryRecordResponse(orderId=");
        sb.append(this.orderId);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", projectId=");
        sb.append(this.projectId);
        StringHelpers.appendAll(sb, ", offerId=", this.offerId, ", remarks=", this.remarks);
        sb.append(")");
        return sb.toString();
    }
}
