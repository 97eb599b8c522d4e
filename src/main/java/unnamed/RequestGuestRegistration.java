/*
 * Registration request carrying one link payload, with identity-based equality on that payload.
 */
package unnamed;

public final class RequestGuestRegistration implements RegistrationRequest {
    public final LinkPayload source;

    public RequestGuestRegistration(LinkPayload linkPayload) {
        this.source = linkPayload;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two requests are equal only when they share the very same source object; hashCode uses
        // that source's hash, so equal requests hash alike.
        if (!(obj instanceof RequestGuestRegistration) || this.source != ((RequestGuestRegistration) obj).source) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "RequestGuestRegistration(source=" + this.source + ")";
    }
}
