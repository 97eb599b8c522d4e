/*
 * Event value carrying one non-null message. Construction rejects null through getClass, and
 * equality, hash and text form all derive only from that message, so "Saved" prints as
 * ShowToast(message=Saved).
 */
package unnamed;

public final class ShowToast implements UiEvent {

    public final String message;

    public ShowToast(String message) {
        message.getClass();
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToast)) {
            return false;
        }
        ShowToast toast = (ShowToast) other;
        if (!Intrinsics.areEqual(this.message, toast.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return ComposerErrors.concat("ShowToast(message=", this.message, ")");
    }
}
