/*
 * Mutable record of one subscription billing launch: the request and its listener, two progress
 * flags that start false, and client and flow parameters that start null and are filled in later.
 * equals compares all six fields, with the listener compared by identity and the rest by value.
 * hashCode folds the fields in the same order with a multiplier of 31, treating null client or
 * flow parameters as 0; request and result must be non-null for hashCode, and request is checked
 * for null in the constructor.
 */
package unnamed;

public final class PendingBillingLaunch {

   public final SubscriptionBillingLaunchRequest request;

   public final Listener result;

   public boolean billingFlowLaunched;

   public boolean launchAttempted;

   public BillingParams client;

   public FlowParams flowParams;

   public PendingBillingLaunch(SubscriptionBillingLaunchRequest request, Listener result) {
      // Throws NullPointerException for a null request before any field is set.
      request.getClass();
      this.request = request;
      this.result = result;
      this.billingFlowLaunched = false;
      this.launchAttempted = false;
      this.client = null;
      this.flowParams = null;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof PendingBillingLaunch))
         return false;
      PendingBillingLaunch pendingBillingLaunch = (PendingBillingLaunch) obj;
      return Objects2.areEqual(this.request, pendingBillingLaunch.request) && this.result == pendingBillingLaunch.result && this.billingFlowLaunched == pendingBillingLaunch.billingFlowLaunched && this.launchAttempted == pendingBillingLaunch.launchAttempted && Objects2.areEqual(this.client, pendingBillingLaunch.client) && Objects2.areEqual(this.flowParams, pendingBillingLaunch.flowParams);
   }

   @Override
   public final int hashCode() {
      int offset = 31;
      // Starts with request * 31 + result, then multiplies by 31 before the two flags are mixed
      // in.
      int hash = (this.request.hashCode() * 31 + this.result.hashCode()) * 31;
      hash = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(hash, offset, this.billingFlowLaunched), offset, this.launchAttempted);
      BillingParams client = this.client;
      hash = (hash + (client == null ? 0 : client.hashCode())) * offset;
      FlowParams params = this.flowParams;
      return hash + (params != null ? params.hashCode() : 0);
   }

   @Override
   public final String toString() {
      boolean billingFlowLaunched = this.billingFlowLaunched;
      boolean launchAttempted = this.launchAttempted;
      BillingParams client = this.client;
      FlowParams flowParams = this.flowParams;
      StringBuilder sb = new StringBuilder("PendingBillingLaunch(request=");
      sb.append(this.request);
      sb.append(", result=");
      sb.append(this.result);
      sb.append(", billingFlowLaunched=");
      // The helper is handed the two labels that follow the first flag, so the next append
      // continues with the client value.
      BuilderHelper.appendBooleans(", launchAttempted=", ", client=", sb, billingFlowLaunched, launchAttempted);
      sb.append(client);
      sb.append(", flowParams=");
      sb.append(flowParams);
      sb.append(")");
      return sb.toString();
   }
}
