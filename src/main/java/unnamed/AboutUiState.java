/*
 * Immutable state for an About screen: the version name, whether an update check is running,
 * whether an update badge shows, and an optional update-dialog state. copy builds a changed
 * instance from an existing one. equals, hashCode and toString each cover all four fields.
 */
package unnamed;

public final class AboutUiState {
    public final String versionName;
    public final boolean isCheckingUpdate;
    public final boolean showUpdateBadge;
    public final VersionUpdateDialogState versionUpdateDialog;

    public AboutUiState(String versionName, boolean isCheckingUpdate, boolean showUpdateBadge, VersionUpdateDialogState versionUpdateDialog) {
        this.versionName = versionName;
        this.isCheckingUpdate = isCheckingUpdate;
        this.showUpdateBadge = showUpdateBadge;
        this.versionUpdateDialog = versionUpdateDialog;
    }

    // A set bit in the mask keeps the current value of that property.
    public static AboutUiState copy(AboutUiState state, boolean isCheckingUpdate, boolean showUpdateBadge, VersionUpdateDialogState versionUpdateDialog, int mask) {
        // versionName has no parameter and no mask bit, so a copy always carries the source's
        // version name.
        String versionName = state.versionName;
        // Bit 2 keeps the old isCheckingUpdate, bit 4 the old badge and bit 8 the old dialog. For
        // example, mask 6 keeps both booleans and takes only the passed dialog. Bit 1 is never
        // tested, so a mask of 1 replaces all three.
        boolean checking = (mask & 2) != 0 ? state.isCheckingUpdate : isCheckingUpdate;
        boolean badge = (mask & 4) != 0 ? state.showUpdateBadge : showUpdateBadge;
        VersionUpdateDialogState dialog = (mask & 8) != 0 ? state.versionUpdateDialog : versionUpdateDialog;
        // A null state would already have thrown at the first field read above.
        state.getClass();
        return new AboutUiState(versionName, checking, badge, dialog);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AboutUiState)) {
            return false;
        }

        AboutUiState that = (AboutUiState) other;
        // versionName is dereferenced directly, so this comparison requires a non-null versionName
        // on this object.
        if (!this.versionName.equals(that.versionName)) {
            return false;
        }
        if (this.isCheckingUpdate != that.isCheckingUpdate) {
            return false;
        }
        if (this.showUpdateBadge != that.showUpdateBadge) {
            return false;
        }
        if (ci1.q(this.versionUpdateDialog, that.versionUpdateDialog) != true) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.versionName.hashCode();
        // The running hash is multiplied by 31 before each boolean is folded in by
        // ComposerErrors.hashBoolean.
        hashCode = ComposerErrors.hashBoolean(hashCode * 31, 31, this.isCheckingUpdate);
        hashCode = ComposerErrors.hashBoolean(hashCode, 31, this.showUpdateBadge);
        VersionUpdateDialogState dialog = this.versionUpdateDialog;
        // A null dialog adds 0 to the hash.
        return hashCode + (dialog == null ? 0 : dialog.hashCode());
    }

    @Override
    public final String toString() {
        return "AboutUiState(versionName=" + this.versionName + ", isCheckingUpdate=" + this.isCheckingUpdate + ", showUpdateBadge=" + this.showUpdateBadge + ", versionUpdateDialog=" + this.versionUpdateDialog + ")";
    }
}
