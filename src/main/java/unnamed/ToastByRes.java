/*
 * Holds one resource id as a UI effect with value semantics: two instances are equal and hash
 * alike exactly when their ids match.
 */
package unnamed;

public final class ToastByRes implements UiEffect {
    public final int resId;

    public ToastByRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this instanceof is an exact type check.
        if (!(o instanceof ToastByRes)) return false;

        ToastByRes other = (ToastByRes) o;
        return this.resId == other.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return BuilderHelper.format(this.resId, "ShowToastByRes(resId=", ")");
    }
}
