/*
 * Immutable UI state that pairs a title with a source name, with value equality and a matching
 * hash.
 */
package unnamed;

public final class RateUsDialogUiState {
    public final ContentAction title;
    public final String sourceName;

    public RateUsDialogUiState(ContentAction contentAction, String str) {
        this.title = contentAction;
        this.sourceName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof RateUsDialogUiState)) {
            RateUsDialogUiState rateUsDialogUiState = (RateUsDialogUiState) obj;
            // title is compared by reference and sourceName by content; a null sourceName on this
            // side throws NullPointerException.
            if (this.title == rateUsDialogUiState.title && this.sourceName.equals(rateUsDialogUiState.sourceName)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // For example, a title hash of 2 and a name hash of 5 give 5 + 62 = 67.
        return this.sourceName.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "ModelRateUsDialogUiState(title=" + this.title + ", sourceName=" + this.sourceName + ")";
    }
}
