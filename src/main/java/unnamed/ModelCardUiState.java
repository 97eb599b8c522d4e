/*
 * Immutable value describing one model card for display, with data-class behaviour. equals and
 * hashCode cover all fourteen fields, and toString lists them in declaration order. Besides the
 * full constructor, a mask-driven constructor fills defaults for the export, draft and draft-item
 * fields. copy rebuilds an instance, changing only title, previewTarget and isNew according to
 * mask bits.
 */
package unnamed;

public final class ModelCardUiState {
    public final String id;
    public final ModelCategory category;
    public final String title;
    public final int subtitleResId;
    public final String coverUrl;
    public final long createTime;
    public final int statusLabelResId;
    public final ModelStatus status;
    public final ProcessingType processingType;
    public final PreviewTarget previewTarget;
    public final boolean isNew;
    public final boolean isExporting;
    public final boolean isDraft;
    public final DraftItem draftItem;

    /**
     * Mask bits choose the defaults. Bit 2048 forces isExporting to false and bit 8192 forces
     * draftItem to null. isDraft has no parameter and is true unless bit 4096 is set. For example,
     * mask 2048 gives isExporting false, isDraft true and the passed draftItem, while mask 12288
     * gives isDraft false and draftItem null.
     */
    public ModelCardUiState(String id, ModelCategory category, String title, int subtitleResId, String coverUrl, long createTime, int statusLabelResId, ModelStatus status, ProcessingType processingType, PreviewTarget previewTarget, boolean isNew, boolean isExporting, DraftItem draftItem, int mask) {
        this(id, category, title, subtitleResId, coverUrl, createTime, statusLabelResId, status, processingType, previewTarget, isNew, (mask & 2048) != 0 ? false : isExporting, (mask & 4096) == 0, (mask & 8192) != 0 ? null : draftItem);
    }

    /**
     * A set bit keeps the existing value and a clear bit takes the argument: bit 4 for title, 512
     * for previewTarget and 1024 for isNew, which becomes false when its bit is clear. Every other
     * field is carried over. For example, mask 1028 (4 | 1024) keeps title and isNew and installs
     * newPreviewTarget.
     */
    public static ModelCardUiState copy(ModelCardUiState modelCardUiState, String title, PreviewTarget newPreviewTarget, int mask) {
        String id = modelCardUiState.id;
        ModelCategory category = modelCardUiState.category;
        String title2 = (mask & 4) != 0 ? modelCardUiState.title : title;
        int subtitleResId = modelCardUiState.subtitleResId;
        String coverUrl = modelCardUiState.coverUrl;
        long createTime = modelCardUiState.createTime;
        int statusLabelResId = modelCardUiState.statusLabelResId;
        ModelStatus status = modelCardUiState.status;
        ProcessingType processingType = modelCardUiState.processingType;
        PreviewTarget previewTarget = (mask & 512) != 0 ? modelCardUiState.previewTarget : newPreviewTarget;
        boolean isNew = (mask & 1024) != 0 ? modelCardUiState.isNew : false;
        boolean isExporting = modelCardUiState.isExporting;
        boolean isDraft = modelCardUiState.isDraft;
        DraftItem draftItem = modelCardUiState.draftItem;
        // These getClass() calls throw NullPointerException for a null id, category, title, status
        // or processingType before construction. title2 can only be null when bit 4 is clear and a
        // null title was passed.
        id.getClass();
        category.getClass();
        title2.getClass();
        status.getClass();
        processingType.getClass();
        return new ModelCardUiState(id, category, title2, subtitleResId, coverUrl, createTime, statusLabelResId, status, processingType, previewTarget, isNew, isExporting, isDraft, draftItem);
    }

    public ModelCardUiState(String id, ModelCategory modelCategory, String title, int subtitleResId, String coverUrl, long createTime, int statusLabelResId, ModelStatus status, ProcessingType processingType, PreviewTarget previewTarget, boolean isNew, boolean isExporting, boolean isDraft, DraftItem draftItem) {
        // The full constructor rejects only a null id or title; category, status, processingType
        // and the other references are stored as given.
        id.getClass();
        title.getClass();
        this.id = id;
        this.category = modelCategory;
        this.title = title;
        this.subtitleResId = subtitleResId;
        this.coverUrl = coverUrl;
        this.createTime = createTime;
        this.statusLabelResId = statusLabelResId;
        this.status = status;
        this.processingType = processingType;
        this.previewTarget = previewTarget;
        this.isNew = isNew;
        this.isExporting = isExporting;
        this.isDraft = isDraft;
        this.draftItem = draftItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelCardUiState)) {
            return false;
        }
        ModelCardUiState modelCardUiState = (ModelCardUiState) obj;
        if (!Objects2.areEqual(this.id, modelCardUiState.id)) {
            return false;
        }
        // Enum fields are compared by identity; id, title, coverUrl, previewTarget and draftItem
        // go through Objects2.areEqual.
        if (this.category != modelCardUiState.category) {
            return false;
        }
        if (!Objects2.areEqual(this.title, modelCardUiState.title)) {
            return false;
        }
        if (this.subtitleResId != modelCardUiState.subtitleResId) {
            return false;
        }
        if (!Objects2.areEqual(this.coverUrl, modelCardUiState.coverUrl)) {
            return false;
        }
        if (this.createTime != modelCardUiState.createTime) {
            return false;
        }
        if (this.statusLabelResId != modelCardUiState.statusLabelResId) {
            return false;
        }
        if (this.status != modelCardUiState.status) {
            return false;
        }
        if (this.processingType != modelCardUiState.processingType) {
            return false;
        }
        if (!Objects2.areEqual(this.previewTarget, modelCardUiState.previewTarget)) {
            return false;
        }
        if (this.isNew != modelCardUiState.isNew) {
            return false;
        }
        if (this.isExporting != modelCardUiState.isExporting) {
            return false;
        }
        if (this.isDraft != modelCardUiState.isDraft) {
            return false;
        }
        if (!Objects2.areEqual(this.draftItem, modelCardUiState.draftItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order with a multiplier of 31, starting from id. The
        // nullable coverUrl, previewTarget and draftItem add 0 when null, while category, status
        // and processingType are hashed directly.
        int hashCode = this.id.hashCode() * 31;
        ModelCategory category = this.category;
        int g = HashCodes.hashInt(this.subtitleResId, ComposerErrors.hashString((category.hashCode() + hashCode) * 31, 31, this.title), 31);
        String str = this.coverUrl;
        int hashCode2 = (this.status.hashCode() + HashCodes.hashInt(this.statusLabelResId, LongHashes.hashLong((g + (str == null ? 0 : str.hashCode())) * 31, 31, this.createTime), 31)) * 31;
        ProcessingType processingType = this.processingType;
        int hashCode3 = (processingType.hashCode() + hashCode2) * 31;
        PreviewTarget previewTarget = this.previewTarget;
        int h = ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashBoolean((hashCode3 + (previewTarget == null ? 0 : previewTarget.hashCode())) * 31, 31, this.isNew), 31, this.isExporting), 31, this.isDraft);
        DraftItem draftItem = this.draftItem;
        return h + (draftItem != null ? draftItem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("ModelCardUiState(id=").append(this.id).append(", category=").append(this.category).append(", title=").append(this.title).append(", subtitleResId=").append(this.subtitleResId).append(", coverUrl=").append(this.coverUrl).append(", createTime=").append(this.createTime).append(", statusLabelResId=").append(this.statusLabelResId).append(", status=").append(this.status).append(", processingType=").append(this.processingType).append(", previewTarget=").append(this.previewTarget);
        // The isNew and isExporting labels and values are appended through
        // ProtocolUtils.appendBooleans, in field order.
        ProtocolUtils.appendBooleans(", isNew=", ", isExporting=", append, this.isNew, this.isExporting);
        return append.append(", isDraft=").append(this.isDraft).append(", draftItem=").append(this.draftItem).append(")").toString();
    }
}
