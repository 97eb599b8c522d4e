/*
 * Failure carrying a reason string supplied at construction.
 */
package unnamed;

public final class ReasonedFailure extends FailureBase {
    public final String reason;

    public ReasonedFailure(String str) {
        this.reason = str;
    }
}
