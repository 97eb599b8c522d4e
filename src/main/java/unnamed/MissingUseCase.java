/*
 * Value describing a UseCaseIssue through two fields, a string of required use cases and the
 * feature requiring them. Equality and hashing cover both fields.
 */
package unnamed;

public final class MissingUseCase implements UseCaseIssue {
    public final String requiredUseCases;
    public final StateSource2 featureRequiring;

    public MissingUseCase(String requiredUseCases, StateSource2 featureRequiring) {
        // Rejects a null feature at once with NullPointerException. requiredUseCases is not
        // checked here, but equals and hashCode dereference it, so a null there fails later.
        featureRequiring.getClass();
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MissingUseCase)) {
                return false;
            }
            MissingUseCase other = (MissingUseCase) obj;
            if (!this.requiredUseCases.equals(other.requiredUseCases) || !Objects2.equal(this.featureRequiring, other.featureRequiring)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal instances hash equally.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints the label UseCaseMissing rather than the class name.
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
