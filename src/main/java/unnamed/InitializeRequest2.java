/*
 * Carries an email, uuid and code as a UI intent with value equality: two requests are equal when
 * ci1.q holds for all three fields, checked in that order.
 */
package unnamed;

public final class InitializeRequest2 implements UiIntent {
    public final String email;
    public final String uuid;
    public final String code;
    public InitializeRequest2(String email, String uuid, String code) {
        this.email = email;
        this.uuid = uuid;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializeRequest2)) {
            return false;
        }
        InitializeRequest2 other = (InitializeRequest2) obj;
        if (!ci1.q(this.email, other.email)) {
            return false;
        }
        if (!ci1.q(this.uuid, other.uuid)) {
            return false;
        }
        return ci1.q(this.code, other.code);
    }

    @Override
    public final int hashCode() {
        // email and code are dereferenced, so both must be non-null to hash; uuid is passed to
        // ComposerErrors.g.
        return this.code.hashCode() + ComposerErrors.g(this.email.hashCode() * 31, 31, this.uuid);
    }

    @Override
    public final String toString() {
        // Prints as Initialize(email=a, uuid=b, code=c).
        return DistanceUtils.p(DistanceUtils.r("Initialize(email=", this.email, ", uuid=", this.uuid, ", code="), this.code, ")");
    }
}
