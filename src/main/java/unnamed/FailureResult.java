/*
 * Immutable failure ResultState that carries only a showDialog flag, which alone drives equals and
 * hashCode and is rendered by toString as Failure(showDialog=...).
 */
package unnamed;

public final class FailureResult implements ResultState {
    public final boolean showDialog;

    public FailureResult(boolean z) {
        this.showDialog = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FailureResult) && this.showDialog == ((FailureResult) other).showDialog;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showDialog);
    }

    @Override
    public final String toString() {
        return ToStringHelper.buildToString("Failure(showDialog=", ")", this.showDialog);
    }
}
