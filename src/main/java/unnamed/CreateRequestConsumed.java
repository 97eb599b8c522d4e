/*
 * Immutable event carrying one request id, compared, hashed and printed by that id alone.
 */
package unnamed;

public final class CreateRequestConsumed implements SubscriptionEvent {
    public final String requestId;

    public CreateRequestConsumed(String str) {
        this.requestId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateRequestConsumed)) {
            return false;
        }
        return Objects2.areEqual(this.requestId, ((CreateRequestConsumed) obj).requestId);
    }

    @Override
    public int hashCode() {
        // Dereferences requestId, so an instance built with a null id throws NullPointerException
        // when hashed.
        return this.requestId.hashCode();
    }

    @Override
    public String toString() {
        return ComposerErrors.concat("CreateRequestConsumed(requestId=", this.requestId, ")");
    }
}
