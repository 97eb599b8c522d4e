/*
 * LoadResult that carries an Error. equals and hashCode go only through that error, so two
 * ErrorResults with equal errors are equal.
 */
package unnamed;

public final class ErrorResult implements LoadResult {

    public final Error error;

    public ErrorResult(Error error) {
        // Null is rejected here, which lets hashCode call error.hashCode() without a check.
        error.getClass();
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        ErrorResult other = (ErrorResult) obj;
        return Objects2.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
