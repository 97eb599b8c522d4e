/*
 * Value wrapper that marks a MembershipRequest as an unhandled queue membership request; its
 * equality, hash and string form all come from the wrapped request.
 */
package unnamed;

public final class UnhandledQueueMembershipRequest implements QueueMembershipRequest {
    public final MembershipRequest request;

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            // Two wrappers are equal when their requests are equal, which matches hashCode
            // returning the request's hash unchanged.
            return other instanceof UnhandledQueueMembershipRequest && this.request.equals(((UnhandledQueueMembershipRequest) other).request);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "QueueMembershipRequestUnhandled(request=" + this.request + ")";
    }

    public UnhandledQueueMembershipRequest(MembershipRequest request) {
        super();
        this.request = request;
    }
}
