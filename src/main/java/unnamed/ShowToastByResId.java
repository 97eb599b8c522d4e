/*
 * UI effect value asking for a toast whose text is named by an integer resource id; two effects
 * are equal exactly when their ids match. toString passes the id, with its prefix and suffix, to
 * ErrorReporter.format.
 */
package unnamed;

public final class ShowToastByResId implements UiEffect {
    public final int resId;
    public ShowToastByResId(int resId) { this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowToastByResId)) {
            return false;
        } else {
            return this.resId == ((ShowToastByResId)other).resId;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return ErrorReporter.format(this.resId, "ShowToastByRes(resId=", ")");
    }
}
