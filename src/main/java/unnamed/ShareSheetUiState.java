/*
 * Immutable UI state holding one share link; equality, hashing and text depend on that link only.
 */
package unnamed;

public final class ShareSheetUiState {
    public final String link;

    public ShareSheetUiState(String link) {
        this.link = link;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareSheetUiState)) return false;
        ShareSheetUiState o = (ShareSheetUiState) other;

        // Objects2.equal compares the links, so two states with the same link string are equal.
        if (!Objects2.equal(this.link, o.link)) return false;
        return true;
    }

    public int hashCode() {
        return this.link.hashCode();
    }

    public String toString() {
        return ComposerErrors.concat("ModelShareSheetUiState(link=", this.link, ")");
    }
}
