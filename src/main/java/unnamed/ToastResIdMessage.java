/*
 * UI event holding one integer resource id. equals and hashCode depend only on resId, so two
 * instances built with the same id are equal and hash alike.
 */
package unnamed;

public final class ToastResIdMessage implements UiEvent {
    public final int resId;
    public ToastResIdMessage(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToastResIdMessage)) return false;
        ToastResIdMessage otherMessage = (ToastResIdMessage) other;
        return resId == otherMessage.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public final String toString() {
        // Places resId between the given prefix and suffix through ErrorReporter.wrap.
        return ErrorReporter.wrap(resId, "ShowToastByRes(resId=", ")");
    }
}
