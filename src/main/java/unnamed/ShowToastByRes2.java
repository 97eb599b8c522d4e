/*
 * Toast request identified only by an int resource id: equals and hashCode compare the id alone,
 * and toString prints it as ShowToastByRes(resId=...).
 */
package unnamed;

public final class ShowToastByRes2 implements ToastRequest {

    public final int resId;

    public ShowToastByRes2(int i) {
        this.resId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastByRes2)) {
            return false;
        }
        return this.resId == ((ShowToastByRes2)obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return BuilderHelper.describe(this.resId, "ShowToastByRes(resId=", ")");
    }
}
