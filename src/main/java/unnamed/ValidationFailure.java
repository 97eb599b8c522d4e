/*
 * Value object for a failed validation, holding a reason string. Two failures are equal when their
 * reasons are equal, and the reason must be non-null because equals and hashCode call it directly.
 */
package unnamed;

public final class ValidationFailure {
    public final String reason;

    public ValidationFailure(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ValidationFailure) && this.reason.equals(((ValidationFailure) obj).reason);
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        // Printed as Invalid(reason=...), not with the class name.
        return MessageFormatter.concat("Invalid(reason=", this.reason, ")");
    }
}
