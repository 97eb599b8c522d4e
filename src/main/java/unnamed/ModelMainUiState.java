/*
 * Immutable snapshot of a model screen's UI state: notification flags, media state, categories
 * with a selected index, model pages and one slot for each dialog. copy creates variants by taking
 * each field either from a source instance or from a new argument. The choice is made per field by
 * a bit mask. equals, hashCode and toString walk the fields in declaration order.
 */
package unnamed;

import java.util.List;

public final class ModelMainUiState {
    public final boolean notificationPromptEligible;
    public final boolean notificationsEnabled;
    public final MediaState mediaState;
    /**
     * Raw, untyped list; it is null-checked at construction and compared with Objects2.areEqual.
     */
    public final List categories;
    public final int selectedCategoryIndex;
    public final List modelPages;
    public final ModelStatusDialogState modelStatusDialog;
    public final ModelInfoDialogState modelInfoDialog;
    public final DraftInfoDialogState draftInfoDialog;
    public final ModelItemInfo modelEditNameDialog;
    public final DeleteDialogState modelDeleteDialog;
    public final RateUsDialogUiState rateUsDialog;

    public ModelMainUiState(boolean isNotificationEligible,
                            boolean notificationsEnabled,
                            MediaState mediaState,
                            List categories,
                            int selectedCategoryIndex,
                            List modelPages,
                            ModelStatusDialogState modelStatusDialog,
                            ModelInfoDialogState modelInfoDialog,
                            DraftInfoDialogState modelSourceInfoDialog,
                            ModelItemInfo modelEditNameDialog,
                            DeleteDialogState modelDeleteDialog,
                            RateUsDialogUiState rateUsDialog
    ) {
        // Only categories and modelPages are null-checked here. mediaState is dereferenced in
        // equals and hashCode, so it must be non-null too. The dialog fields may be null.
        categories.getClass();
        modelPages.getClass();
        this.notificationPromptEligible = isNotificationEligible;
        this.notificationsEnabled = notificationsEnabled;
        this.mediaState = mediaState;
        this.categories = categories;
        this.selectedCategoryIndex = selectedCategoryIndex;
        this.modelPages = modelPages;
        this.modelStatusDialog = modelStatusDialog;
        this.modelInfoDialog = modelInfoDialog;
        // The parameter named modelSourceInfoDialog is stored in the field draftInfoDialog.
        this.draftInfoDialog = modelSourceInfoDialog;
        this.modelEditNameDialog = modelEditNameDialog;
        this.modelDeleteDialog = modelDeleteDialog;
        this.rateUsDialog = rateUsDialog;
    }

    // Copies source; a set bit in flags keeps the source's value for that field.
    public static ModelMainUiState copy(ModelMainUiState source, boolean isNotificationEligible, boolean notificationsEnabled, MediaState mediaState, int selectedCategoryIndex, List modelPages, ModelStatusDialogState modelStatusDialog, ModelInfoDialogState modelInfoDialog, DraftInfoDialogState modelSourceInfoDialog, ModelItemInfo modelEditNameDialog, DeleteDialogState modelDeleteDialog, RateUsDialogUiState rateUsDialog, int flags) {
        // Bit 1 selects notificationPromptEligible, 2 notificationsEnabled and 4 mediaState. Bit 8
        // is not read, because categories has no parameter and always comes from source.
        boolean d = (flags & 1) != 0 ? source.notificationPromptEligible : isNotificationEligible;
        boolean notificationsEnabled1 = (flags & 2) != 0 ? source.notificationsEnabled : notificationsEnabled;
        MediaState mediaState1 = (flags & 4) != 0 ? source.mediaState : mediaState;
        List categories = source.categories;
        // Bits 16 through 2048 cover selectedCategoryIndex through rateUsDialog in field order.
        // For example, flags = 4079 is all twelve bits minus 16, so it keeps every field except
        // selectedCategoryIndex, which takes the new argument.
        int selectedCategoryIndex1 = (flags & 16) != 0 ? source.selectedCategoryIndex : selectedCategoryIndex;
        List modelPages1 = (flags & 32) != 0 ? source.modelPages : modelPages;
        ModelStatusDialogState modelStatusDialog1 = (flags & 64) != 0 ? source.modelStatusDialog : modelStatusDialog;
        ModelInfoDialogState modelInfoDialog1 = (flags & 128) != 0 ? source.modelInfoDialog : modelInfoDialog;
        DraftInfoDialogState modelSourceInfoDialog1 = (flags & 256) != 0 ? source.draftInfoDialog : modelSourceInfoDialog;
        ModelItemInfo modelEditNameDialog1 = (flags & 512) != 0 ? source.modelEditNameDialog : modelEditNameDialog;
        DeleteDialogState modelDeleteDialog1 = (flags & 1024) != 0 ? source.modelDeleteDialog : modelDeleteDialog;
        RateUsDialogUiState rateUsDialog1 = (flags & 2048) != 0 ? source.rateUsDialog : rateUsDialog;

        return new ModelMainUiState(d, notificationsEnabled1, mediaState1, categories, selectedCategoryIndex1, modelPages1, modelStatusDialog1, modelInfoDialog1, modelSourceInfoDialog1, modelEditNameDialog1, modelDeleteDialog1, rateUsDialog1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelMainUiState)) return false;
        ModelMainUiState that = (ModelMainUiState) other;
        // The booleans and the index compare with ==, mediaState with its own equals, and every
        // other field with the null-tolerant Objects2.areEqual.
        return this.notificationPromptEligible == that.notificationPromptEligible &&
                this.notificationsEnabled == that.notificationsEnabled &&
                this.mediaState.equals(that.mediaState) &&
                Objects2.areEqual(this.categories, that.categories) &&
                this.selectedCategoryIndex == that.selectedCategoryIndex &&
                Objects2.areEqual(this.modelPages, that.modelPages) &&
                Objects2.areEqual(this.modelStatusDialog, that.modelStatusDialog) &&
                Objects2.areEqual(this.modelInfoDialog, that.modelInfoDialog) &&
                Objects2.areEqual(this.draftInfoDialog, that.draftInfoDialog) &&
                Objects2.areEqual(this.modelEditNameDialog, that.modelEditNameDialog) &&
                Objects2.areEqual(this.modelDeleteDialog, that.modelDeleteDialog) &&
                Objects2.areEqual(this.rateUsDialog, that.rateUsDialog);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, using the HashHelpers, DistanceUtils and
        // IntHashHelpers helpers. Each null dialog adds 0, and the last field, rateUsDialog, is
        // added without a trailing multiply by 31.
        int hashCode = Boolean.hashCode(notificationPromptEligible);
        int result = HashHelpers.combineBoolean(hashCode * 31, 31, notificationsEnabled);
        result = mediaState.hashCode() + result;
        result = result * 31;
        result = DistanceUtils.combineHash(result, 31, categories);
        result = IntHashHelpers.combineInt(selectedCategoryIndex, result, 31);
        result = DistanceUtils.combineHash(result, 31, modelPages);
        result = (result + (modelStatusDialog == null ? 0 : modelStatusDialog.hashCode())) * 31;
        result = (result + (modelInfoDialog == null ? 0 : modelInfoDialog.hashCode())) * 31;
        result = (result + (draftInfoDialog == null ? 0 : draftInfoDialog.hashCode())) * 31;
        result = (result + (modelEditNameDialog == null ? 0 : modelEditNameDialog.hashCode())) * 31;
        result = (result + (modelDeleteDialog == null ? 0 : modelDeleteDialog.hashCode())) * 31;
        result = result + (rateUsDialog == null ? 0 : rateUsDialog.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ModelMainUiState(notificationPromptEligible=" + this.notificationPromptEligible +
                ", notificationsEnabled=" + this.notificationsEnabled +
                ", mediaState=" + this.mediaState +
                ", categories=" + this.categories +
                ", selectedCategoryIndex=" + this.selectedCategoryIndex +
                ", modelPages=" + this.modelPages +
                ", modelStatusDialog=" + this.modelStatusDialog +
                ", modelInfoDialog=" + this.modelInfoDialog +
                ", draftInfoDialog=" + this.draftInfoDialog +
                ", modelEditNameDialog=" + this.modelEditNameDialog +
                ", modelDeleteDialog=" + this.modelDeleteDialog +
                ", rateUsDialog=" + this.rateUsDialog +
                ")";
    }
}
