/*
 * Immutable snapshot of a model's screen: identity and metadata (id, category, url, title, cover,
 * source, type, score) plus visibility flags and nested states for the mesh edit, mesh measure,
 * ThreeDgs crop, transform and generate tools, and for the share, export, rate, rename and delete
 * dialogs. The short constructor builds a starting state from defaults, and copy$default derives a
 * changed copy by keeping the fields whose mask bits are set. getActiveToolMode and
 * isThreeDgsGenerateAllowed read only the flags, source, category and url. equals compares every
 * field, and hashCode and toString walk the fields in declaration order.
 */
package unnamed;

public final class ModelWebUiState {
    public final String modelId;
    /**
     * May be null: the short constructor always passes null here, and equals and hashCode accept
     * null.
     */
    public final Integer scanCalculateId;
    /**
     * May be null, as when the short constructor gets bit 4; hashCode counts null as 0, and equals
     * compares it with !=.
     */
    public final ModelCategory category;
    public final String url;
    public final String title;
    /**
     * The short constructor sets this to 0 when bit 0x20 is set.
     */
    public final long createTime;
    public final String coverUrl;
    public final ModelSource source;
    public final ScanType3 modelType;
    public final ScoreLevel score;
    public final boolean isLoadingProperties;
    public final boolean isPreparingShare;
    public final boolean isPreviewTopModelActionsVisible;
    public final boolean isTourModeActive;
    /**
     * The short constructor starts this at true, while it starts every other visibility flag at
     * false.
     */
    public final boolean isMeshMaterialVisible;
    public final boolean isMeshEditPanelVisible;
    public final MeshEditPanelState meshEditPanelState;
    /**
     * Nullable; the short constructor leaves it null, and hashCode counts null as 0.
     */
    public final MeshEditSaveBarState meshEditSaveBottomBarState;
    public final boolean isMeshMeasurePanelVisible;
    public final MeshMeasurePanelState meshMeasurePanelState;
    public final boolean isMeshRescaleScaleLimitDialogVisible;
    public final boolean isThreeDgsCropPanelVisible;
    public final ThreeDgsCropPanelState threeDgsCropPanelState;
    public final boolean isThreeDgsTransformPanelVisible;
    public final ThreeDgsTransformPanelState threeDgsTransformPanelState;
    public final boolean isThreeDgsGenerateMode;
    public final boolean isThreeDgsGenerateDialogVisible;
    public final boolean isThreeDgsGenerateSubmitting;
    /**
     * Nullable; equals compares it with != and hashCode counts null as 0.
     */
    public final EditTarget editDiscardTarget;
    public final boolean isScoreUpdating;
    /**
     * Nullable; the short constructor sets it to "Invalid arguments" unless bit 0x40000000 is set.
     */
    public final String errorMessage;
    public final String shareLink;
    public final ShareSheetUiState shareSheet;
    public final ExportDialogState exportDialog;
    public final ExportResultDialogState exportResultDialog;
    public final RateUsDialogUiState rateUsDialog;
    public final boolean isUnlikeTutorialDialogVisible;
    public final RenameEditorState renameEditor;
    public final DeleteDialogState deleteDialog;

    /**
     * Stores every argument as given, without checks. Null checks for the non-null fields happen
     * only in copy$default, while hashCode calls hashCode directly on modelId, source, modelType,
     * score and the four panel states, so a null in any of those fails there.
     */
    public ModelWebUiState(
        String modelId,
        Integer scanCalculateId,
        ModelCategory category,
        String url,
        String title,
        long createTime,
        String coverUrl,
        ModelSource source,
        ScanType3 modelType,
        ScoreLevel score,
        boolean isLoadingProperties,
        boolean isPreparingShare,
        boolean isPreviewTopModelActionsVisible,
        boolean isTourModeActive,
        boolean isMeshMaterialVisible,
        boolean isMeshEditPanelVisible,
        MeshEditPanelState meshEditPanelState,
        MeshEditSaveBarState meshEditSaveBottomBarState,
        boolean isMeshMeasurePanelVisible,
        MeshMeasurePanelState meshMeasurePanelState,
        boolean isMeshRescaleScaleLimitDialogVisible,
        boolean isThreeDgsCropPanelVisible,
        ThreeDgsCropPanelState threeDgsCropPanelState,
        boolean isThreeDgsTransformPanelVisible,
        ThreeDgsTransformPanelState threeDgsTransformPanelState,
        boolean isThreeDgsGenerateMode,
        boolean isThreeDgsGenerateDialogVisible,
        boolean isThreeDgsGenerateSubmitting,
        EditTarget editDiscardTarget,
        boolean isScoreUpdating,
        String errorMessage,
        String shareLink,
        ShareSheetUiState shareSheet,
        ExportDialogState exportDialog,
        ExportResultDialogState exportResultDialog,
        RateUsDialogUiState rateUsDialog,
        boolean isUnlikeTutorialDialogVisible,
        RenameEditorState renameEditor,
        DeleteDialogState deleteDialog
    ) {
        this.modelId = modelId;
        this.scanCalculateId = scanCalculateId;
        this.category = category;
        this.url = url;
        this.title = title;
        this.createTime = createTime;
        this.coverUrl = coverUrl;
        this.source = source;
        this.modelType = modelType;
        this.score = score;
        this.isLoadingProperties = isLoadingProperties;
        this.isPreparingShare = isPreparingShare;
        this.isPreviewTopModelActionsVisible = isPreviewTopModelActionsVisible;
        this.isTourModeActive = isTourModeActive;
        this.isMeshMaterialVisible = isMeshMaterialVisible;
        this.isMeshEditPanelVisible = isMeshEditPanelVisible;
        this.meshEditPanelState = meshEditPanelState;
        this.meshEditSaveBottomBarState = meshEditSaveBottomBarState;
        this.isMeshMeasurePanelVisible = isMeshMeasurePanelVisible;
        this.meshMeasurePanelState = meshMeasurePanelState;
        this.isMeshRescaleScaleLimitDialogVisible = isMeshRescaleScaleLimitDialogVisible;
        this.isThreeDgsCropPanelVisible = isThreeDgsCropPanelVisible;
        this.threeDgsCropPanelState = threeDgsCropPanelState;
        this.isThreeDgsTransformPanelVisible = isThreeDgsTransformPanelVisible;
        this.threeDgsTransformPanelState = threeDgsTransformPanelState;
        this.isThreeDgsGenerateMode = isThreeDgsGenerateMode;
        this.isThreeDgsGenerateDialogVisible = isThreeDgsGenerateDialogVisible;
        this.isThreeDgsGenerateSubmitting = isThreeDgsGenerateSubmitting;
        this.editDiscardTarget = editDiscardTarget;
        this.isScoreUpdating = isScoreUpdating;
        this.errorMessage = errorMessage;
        this.shareLink = shareLink;
        this.shareSheet = shareSheet;
        this.exportDialog = exportDialog;
        this.exportResultDialog = exportResultDialog;
        this.rateUsDialog = rateUsDialog;
        this.isUnlikeTutorialDialogVisible = isUnlikeTutorialDialogVisible;
        this.renameEditor = renameEditor;
        this.deleteDialog = deleteDialog;
    }

    // Each set bit of i replaces the matching argument with its default value.
    public ModelWebUiState(
        String modelId, ModelCategory category, String url, String title,
        long createTime, String coverUrl,
        ModelSource source, ScanType3 modelType,
        boolean isLoadingProperties, int i
    ) {
        // Example: i = 0x18 keeps the given modelId, category and other values but sets url and
        // title to "". Bits 2 and 0x200 have no effect, because scanCalculateId is always null and
        // score is always ScoreLevel.None. errorMessage works the other way round from the listed
        // bits: it is "Invalid arguments" when bit 0x40000000 is clear and null when it is set.
        // Every nested panel state is a new object on each call, so two default states never share
        // those instances.
        this(
            (i & 1) != 0 ? "" : modelId,
            null,
            (i & 4) != 0 ? null : category,
            (i & 8) != 0 ? "" : url,
            (i & 0x10) != 0 ? "" : title,
            (i & 0x20) != 0 ? 0L : createTime,
            (i & 0x40) != 0 ? "" : coverUrl,
            (i & 0x80) != 0 ? ModelSource.User : source,
            (i & 0x100) != 0 ? ScanType3.Unknown : modelType,
            ScoreLevel.None,
            (i & 0x400) != 0 ? false : isLoadingProperties,
            false,
            false,
            false,
            true,
            false,
            new MeshEditPanelState(null, MeshEditAxis.X, new MeshEditSelection(), new MeshEditHistory(),
                null, new MeshEditOptions(false, 0, 0xFF, 0, 0, 0, 0, 0, 0, 0),
                false, false, false, false,
                false, new MeasureViewModel(null, 0x1F)),
            null,
            false,
            new MeshMeasurePanelState(3),
            false,
            false,
            new ThreeDgsCropPanelState(null, null, null,
                null, null, null,
                false, false, false, 0x3FF),
            false,
            new ThreeDgsTransformPanelState(null, TransformAxis.X, TransformAxis.X, new TransformVector(), new TransformVector(),
                1.0, 0, false, false),
            false,
            false,
            false,
            null,
            false,
            (i & 0x40000000) == 0 ? "Invalid arguments" : null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null
        );
    }
    /**
     * Builds a changed copy. The field at position k, counting from 0 in declaration order, uses
     * bit k of i for positions up to shareLink (31) and bit k - 32 of i2 for the seven fields
     * after it. A set bit keeps the existing value and a clear bit takes the matching argument.
     * Example: i with every bit set except 512, and i2 = 0x7F, gives a copy whose only change is
     * score = scoreLevel.
     */
    public static ModelWebUiState copy$default(ModelWebUiState modelWebUiState, Integer num, String str, long j, String str2, ScanType3 scanType3, ScoreLevel scoreLevel, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, MeshEditPanelState meshEditPanelState, MeshEditSaveBarState meshEditSaveBarState, boolean z6, MeshMeasurePanelState meshMeasurePanelState, boolean z7, boolean z8, ThreeDgsCropPanelState threeDgsCropPanelState, boolean z9, ThreeDgsTransformPanelState threeDgsTransformPanelState, boolean z10, boolean z11, boolean z12, EditTarget editTarget, boolean z13, String str3, String str4, ShareSheetUiState shareSheetUiState, ExportDialogState exportDialogState, ExportResultDialogState exportResultDialogState, RateUsDialogUiState rateUsDialogUiState, boolean z14, RenameEditorState renameEditorState, DeleteDialogState deleteDialogState, int i, int i2) {
        // modelId, category, url and source are always copied from the old state, whatever bits 1,
        // 4, 8 and 0x80 say, so this method cannot change a model's identity.
        String modelId = modelWebUiState.modelId;
        Integer num2 = (i & 2) != 0 ? modelWebUiState.scanCalculateId : num;
        ModelCategory category = modelWebUiState.category;
        String url = modelWebUiState.url;
        String title = (i & 16) != 0 ? modelWebUiState.title : str;
        long j2 = (i & 32) != 0 ? modelWebUiState.createTime : j;
        String coverUrl = (i & 64) != 0 ? modelWebUiState.coverUrl : str2;
        ModelSource source = modelWebUiState.source;
        ScanType3 scanType4 = (i & 256) != 0 ? modelWebUiState.modelType : scanType3;
        ScoreLevel scoreLevel2 = (i & 512) != 0 ? modelWebUiState.score : scoreLevel;
        boolean z15 = (i & 1024) != 0 ? modelWebUiState.isLoadingProperties : z;
        boolean z16 = (i & 2048) != 0 ? modelWebUiState.isPreparingShare : z2;
        // No argument exists for this flag, so a clear bit 4096 forces it to true instead of
        // keeping the old value.
        boolean z17 = (i & 4096) != 0 ? modelWebUiState.isPreviewTopModelActionsVisible : true;
        boolean z18 = (i & 8192) != 0 ? modelWebUiState.isTourModeActive : z3;
        boolean z19 = (i & 16384) != 0 ? modelWebUiState.isMeshMaterialVisible : z4;
        boolean meshEditPanelVisible = (32768 & i) != 0 ? modelWebUiState.isMeshEditPanelVisible : z5;
        // A kept nested state is the same object as in the old state; it is shared by reference.
        MeshEditPanelState meshEditPanelState2 = (65536 & i) != 0 ? modelWebUiState.meshEditPanelState : meshEditPanelState;
        MeshEditSaveBarState meshEditSaveBarState2 = (131072 & i) != 0 ? modelWebUiState.meshEditSaveBottomBarState : meshEditSaveBarState;
        boolean z20 = (262144 & i) != 0 ? modelWebUiState.isMeshMeasurePanelVisible : z6;
        MeshMeasurePanelState meshMeasurePanelState2 = (524288 & i) != 0 ? modelWebUiState.meshMeasurePanelState : meshMeasurePanelState;
        boolean z21 = (1048576 & i) != 0 ? modelWebUiState.isMeshRescaleScaleLimitDialogVisible : z7;
        boolean cropPanelVisible = (2097152 & i) != 0 ? modelWebUiState.isThreeDgsCropPanelVisible : z8;
        ThreeDgsCropPanelState cropState = (i & 4194304) != 0 ? modelWebUiState.threeDgsCropPanelState : threeDgsCropPanelState;
        boolean z22 = (8388608 & i) != 0 ? modelWebUiState.isThreeDgsTransformPanelVisible : z9;
        ThreeDgsTransformPanelState transformState = (16777216 & i) != 0 ? modelWebUiState.threeDgsTransformPanelState : threeDgsTransformPanelState;
        boolean z23 = (33554432 & i) != 0 ? modelWebUiState.isThreeDgsGenerateMode : z10;
        boolean z24 = (67108864 & i) != 0 ? modelWebUiState.isThreeDgsGenerateDialogVisible : z11;
        boolean renWarnPopup = (134217728 & i) != 0 ? modelWebUiState.isThreeDgsGenerateSubmitting : z12;
        EditTarget editTarget2 = (268435456 & i) != 0 ? modelWebUiState.editDiscardTarget : editTarget;
        boolean z25 = (536870912 & i) != 0 ? modelWebUiState.isScoreUpdating : z13;
        // A clear bit 0x40000000 takes str3, so passing null there with that bit clear removes the
        // error message.
        String str5 = (1073741824 & i) != 0 ? modelWebUiState.errorMessage : str3;
        // Integer.MIN_VALUE is bit 31, the last bit of i; the remaining fields continue in i2,
        // starting from bit 0.
        String originalShareHandle = (i & Integer.MIN_VALUE) != 0 ? modelWebUiState.shareLink : str4;
        ShareSheetUiState highlightedTitle = (i2 & 1) != 0 ? modelWebUiState.shareSheet : shareSheetUiState;
        ExportDialogState exportErrorCode = (i2 & 2) != 0 ? modelWebUiState.exportDialog : exportDialogState;
        ExportResultDialogState exportYOffset = (i2 & 4) != 0 ? modelWebUiState.exportResultDialog : exportResultDialogState;
        RateUsDialogUiState rateUsDialogUiState2 = (i2 & 8) != 0 ? modelWebUiState.rateUsDialog : rateUsDialogUiState;
        boolean z26 = (i2 & 16) != 0 ? modelWebUiState.isUnlikeTutorialDialogVisible : z14;
        RenameEditorState renameEditorState2 = (i2 & 32) != 0 ? modelWebUiState.renameEditor : renameEditorState;
        DeleteDialogState deleteDialogState2 = (i2 & 64) != 0 ? modelWebUiState.deleteDialog : deleteDialogState;
        // Each getClass call throws NullPointerException on null, so the source state and every
        // non-null field are checked before the new state is built; the nullable fields are passed
        // through unchecked.
        modelWebUiState.getClass();
        modelId.getClass();
        url.getClass();
        title.getClass();
        coverUrl.getClass();
        source.getClass();
        scanType4.getClass();
        scoreLevel2.getClass();
        meshEditPanelState2.getClass();
        meshMeasurePanelState2.getClass();
        cropState.getClass();
        transformState.getClass();
        return new ModelWebUiState(modelId, num2, category, url, title, j2, coverUrl, source, scanType4, scoreLevel2, z15, z16, z17, z18, z19, meshEditPanelVisible, meshEditPanelState2, meshEditSaveBarState2, z20, meshMeasurePanelState2, z21, cropPanelVisible, cropState, z22, transformState, z23, z24, renWarnPopup, editTarget2, z25, str5, originalShareHandle, highlightedTitle, exportErrorCode, exportYOffset, rateUsDialogUiState2, z26, renameEditorState2, deleteDialogState2);
    }
    /**
     * Gives the same result as isNotBannerModel: true for every source except Banner.
     */
    public final boolean isNotBannerSource() {
        // Reads the source registry so that it is initialised before the check.
        SourceRegistry registry = ModelSourceKt.registry;
        return source != ModelSource.Banner;
    }

    /**
     * Uses only modelId, category, url and source, so states that differ only in flags, panels or
     * dialogs produce keys built from the same values.
     */
    public final ModelKey toModelKey() {
        return new ModelKey(modelId, category, url, source);
    }

    /**
     * Same check as isNotBannerSource.
     */
    public final boolean isNotBannerModel() {
        // Reads the source registry so that it is initialised before the check.
        SourceRegistry registry = ModelSourceKt.registry;
        return source != ModelSource.Banner;
    }

    /**
     * Checks in a fixed priority order and returns the first match, so with both the mesh edit and
     * crop panels visible the result is Mesh. With only the measure panel visible, every check
     * fails, because isThreeDgsGenerateAllowed rejects that case too, and the result is null.
     */
    public final EditTarget getActiveToolMode() {
        if (isMeshEditPanelVisible) return EditTarget.Mesh;
        if (isThreeDgsCropPanelVisible) return EditTarget.ThreeDgsCrop;
        if (isThreeDgsTransformPanelVisible) return EditTarget.ThreeDgsTransform;
        if (isThreeDgsGenerateAllowed()) return EditTarget.ThreeDgsGenerate;
        return null;
    }

    /**
     * All conditions must hold: generate mode on, a User source, the ThreeDgs category, a url for
     * which uy8.K is false, and none of the mesh edit, mesh measure, crop or transform panels
     * visible. Opening any of those panels therefore turns generate off without clearing
     * isThreeDgsGenerateMode.
     */
    public final boolean isThreeDgsGenerateAllowed() {
        return isThreeDgsGenerateMode
            && isUserSource()
            && category == ModelCategory.ThreeDgs
            && !uy8.K(url)
            && !isMeshEditPanelVisible
            && !isMeshMeasurePanelVisible
            && !isThreeDgsCropPanelVisible
            && !isThreeDgsTransformPanelVisible;
    }

    /**
     * Stricter than the two Banner checks: only User gives true, and any other source, Banner
     * included, gives false.
     */
    public final boolean isUserSource() {
        // Reads the source registry so that it is initialised before the check.
        SourceRegistry registry = ModelSourceKt.registry;
        return source == ModelSource.User;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference.
     * Booleans, createTime and some reference fields are compared with !=, and the rest go through
     * ci1.q.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelWebUiState)) {
            return false;
        }
        ModelWebUiState modelWebUiState = (ModelWebUiState) obj;
        if (!ci1.q(this.modelId, modelWebUiState.modelId)) {
            return false;
        }
        if (!ci1.q(this.scanCalculateId, modelWebUiState.scanCalculateId)) {
            return false;
        }
        if (this.category != modelWebUiState.category) {
            return false;
        }
        if (!ci1.q(this.url, modelWebUiState.url)) {
            return false;
        }
        if (!ci1.q(this.title, modelWebUiState.title)) {
            return false;
        }
        if (this.createTime != modelWebUiState.createTime) {
            return false;
        }
        if (!ci1.q(this.coverUrl, modelWebUiState.coverUrl)) {
            return false;
        }
        if (this.source != modelWebUiState.source) {
            return false;
        }
        if (this.modelType != modelWebUiState.modelType) {
            return false;
        }
        if (this.score != modelWebUiState.score) {
            return false;
        }
        if (this.isLoadingProperties != modelWebUiState.isLoadingProperties) {
            return false;
        }
        if (this.isPreparingShare != modelWebUiState.isPreparingShare) {
            return false;
        }
        if (this.isPreviewTopModelActionsVisible != modelWebUiState.isPreviewTopModelActionsVisible) {
            return false;
        }
        if (this.isTourModeActive != modelWebUiState.isTourModeActive) {
            return false;
        }
        if (this.isMeshMaterialVisible != modelWebUiState.isMeshMaterialVisible) {
            return false;
        }
        if (this.isMeshEditPanelVisible != modelWebUiState.isMeshEditPanelVisible) {
            return false;
        }
        if (!ci1.q(this.meshEditPanelState, modelWebUiState.meshEditPanelState)) {
            return false;
        }
        if (!ci1.q(this.meshEditSaveBottomBarState, modelWebUiState.meshEditSaveBottomBarState)) {
            return false;
        }
        if (this.isMeshMeasurePanelVisible != modelWebUiState.isMeshMeasurePanelVisible) {
            return false;
        }
        if (!ci1.q(this.meshMeasurePanelState, modelWebUiState.meshMeasurePanelState)) {
            return false;
        }
        if (this.isMeshRescaleScaleLimitDialogVisible != modelWebUiState.isMeshRescaleScaleLimitDialogVisible) {
            return false;
        }
        if (this.isThreeDgsCropPanelVisible != modelWebUiState.isThreeDgsCropPanelVisible) {
            return false;
        }
        if (!ci1.q(this.threeDgsCropPanelState, modelWebUiState.threeDgsCropPanelState)) {
            return false;
        }
        if (this.isThreeDgsTransformPanelVisible != modelWebUiState.isThreeDgsTransformPanelVisible) {
            return false;
        }
        if (!ci1.q(this.threeDgsTransformPanelState, modelWebUiState.threeDgsTransformPanelState)) {
            return false;
        }
        if (this.isThreeDgsGenerateMode != modelWebUiState.isThreeDgsGenerateMode) {
            return false;
        }
        if (this.isThreeDgsGenerateDialogVisible != modelWebUiState.isThreeDgsGenerateDialogVisible) {
            return false;
        }
        if (this.isThreeDgsGenerateSubmitting != modelWebUiState.isThreeDgsGenerateSubmitting) {
            return false;
        }
        if (this.editDiscardTarget != modelWebUiState.editDiscardTarget) {
            return false;
        }
        if (this.isScoreUpdating != modelWebUiState.isScoreUpdating) {
            return false;
        }
        if (!ci1.q(this.errorMessage, modelWebUiState.errorMessage)) {
            return false;
        }
        if (!ci1.q(this.shareLink, modelWebUiState.shareLink)) {
            return false;
        }
        if (!ci1.q(this.shareSheet, modelWebUiState.shareSheet)) {
            return false;
        }
        if (!ci1.q(this.exportDialog, modelWebUiState.exportDialog)) {
            return false;
        }
        if (this.exportResultDialog != modelWebUiState.exportResultDialog) {
            return false;
        }
        if (!ci1.q(this.rateUsDialog, modelWebUiState.rateUsDialog)) {
            return false;
        }
        if (this.isUnlikeTutorialDialogVisible != modelWebUiState.isUnlikeTutorialDialogVisible) {
            return false;
        }
        if (!ci1.q(this.renameEditor, modelWebUiState.renameEditor)) {
            return false;
        }
        if (!ci1.q(this.deleteDialog, modelWebUiState.deleteDialog)) {
            return false;
        }
        return true;
    }

    /**
     * Runs a 31-multiplier chain in declaration order: each step adds the next field's hash to the
     * running value and multiplies by 31. Nullable fields add 0 when null. Strings, createTime and
     * booleans are folded through the ComposerErrors and HashMixer helpers, each of which receives
     * the running value and 31.
     */
    @Override
    public final int hashCode() {
        int hash = modelId.hashCode() * 31;
        Integer num = scanCalculateId;
        int h = (hash + (num == null ? 0 : num.hashCode())) * 31;
        ModelCategory modelCategory = category;
        int hashCode = ComposerErrors.mixString(HashMixer.mixLong(ComposerErrors.mixString(ComposerErrors.mixString((h + (modelCategory == null ? 0 : modelCategory.hashCode())) * 31, 31, url), 31, title), 31, createTime), 31,
            coverUrl);
        int sourceHash = (source.hashCode() + hashCode) * 31;
        int typeHash = (modelType.hashCode() + sourceHash) * 31;
        int flagsHash = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean((score.hashCode() + typeHash) * 31, 31, isLoadingProperties), 31, isPreparingShare), 31, isPreviewTopModelActionsVisible), 31, isTourModeActive), 31, isMeshMaterialVisible),
            31, isMeshEditPanelVisible);
        int meshEditHash = (meshEditPanelState.hashCode() + flagsHash) * 31;
        MeshEditSaveBarState saveBar = meshEditSaveBottomBarState;
        int measureVisibleHash = ComposerErrors.mixBoolean((meshEditHash + (saveBar == null ? 0 : saveBar.hashCode())) * 31, 31, isMeshMeasurePanelVisible);
        int cropVisibleHash = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean((meshMeasurePanelState.hashCode() + measureVisibleHash) * 31, 31, isMeshRescaleScaleLimitDialogVisible), 31, isThreeDgsCropPanelVisible);
        int transformVisibleHash = ComposerErrors.mixBoolean((threeDgsCropPanelState.hashCode() + cropVisibleHash) * 31, 31, isThreeDgsTransformPanelVisible);
        int generateHash = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean(ComposerErrors.mixBoolean((threeDgsTransformPanelState.hashCode() + transformVisibleHash) * 31, 31, isThreeDgsGenerateMode), 31, isThreeDgsGenerateDialogVisible), 31, isThreeDgsGenerateSubmitting);
        EditTarget target = editDiscardTarget;
        int scoreUpdatingHash = ComposerErrors.mixBoolean((generateHash + (target == null ? 0 : target.hashCode())) * 31, 31, isScoreUpdating);
        String error = errorMessage;
        int errorHash = (scoreUpdatingHash + (error == null ? 0 : error.hashCode())) * 31;
        String link = shareLink;
        int linkHash = (errorHash + (link == null ? 0 : link.hashCode())) * 31;
        ShareSheetUiState sheet = shareSheet;
        // Only shareSheet.content feeds the hash, although equals compares the whole sheet through
        // ci1.q.
        int sheetHash = (linkHash + (sheet == null ? 0 : sheet.content.hashCode())) * 31;
        ExportDialogState exportState = exportDialog;
        int exportHash = (sheetHash + (exportState == null ? 0 : exportState.hashCode())) * 31;
        ExportResultDialogState exportResult = exportResultDialog;
        int exportResultHash = (exportHash + (exportResult == null ? 0 : exportResult.hashCode())) * 31;
        RateUsDialogUiState rateUs = rateUsDialog;
        int tutorialHash = ComposerErrors.mixBoolean((exportResultHash + (rateUs == null ? 0 : rateUs.hashCode())) * 31, 31, isUnlikeTutorialDialogVisible);
        RenameEditorState rename = renameEditor;
        int renameHash = (tutorialHash + (rename == null ? 0 : rename.hashCode())) * 31;
        DeleteDialogState delete = deleteDialog;
        // The last field is added without a final multiply by 31.
        return renameHash + (delete != null ? delete.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces ModelWebUiState(modelId=..., scanCalculateId=..., ...) with every field in
        // declaration order; each ProtocolUtils and ToStringSupport call receives two labels and
        // the two matching values.
        var sb = new StringBuilder("ModelWebUiState(modelId=");
        sb.append(modelId);
        sb.append(", scanCalculateId=");
        sb.append(scanCalculateId);
        sb.append(", category=");
        sb.append(category);
        sb.append(", url=");
        sb.append(url);
        sb.append(", title=");
        sb.append(title);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", coverUrl=");
        sb.append(coverUrl);
        sb.append(", source=");
        sb.append(source);
        sb.append(", modelType=");
        sb.append(modelType);
        sb.append(", score=");
        sb.append(score);
        ProtocolUtils.appendBooleans(", isLoadingProperties=", ", isPreparingShare=", sb, isLoadingProperties, isPreparingShare);
        ProtocolUtils.appendBooleans(", isPreviewTopModelActionsVisible=", ", isTourModeActive=", sb, isPreviewTopModelActionsVisible, isTourModeActive);
        ProtocolUtils.appendBooleans(", isMeshMaterialVisible=", ", isMeshEditPanelVisible=", sb, isMeshMaterialVisible, isMeshEditPanelVisible);
        sb.append(", meshEditPanelState=");
        sb.append(meshEditPanelState);
        sb.append(", meshEditSaveBottomBarState=");
        sb.append(meshEditSaveBottomBarState);
        sb.append(", isMeshMeasurePanelVisible=");
        sb.append(isMeshMeasurePanelVisible);
        sb.append(", meshMeasurePanelState=");
        sb.append(meshMeasurePanelState);
        ProtocolUtils.appendBooleans(", isMeshRescaleScaleLimitDialogVisible=", ", isThreeDgsCropPanelVisible=", sb, isMeshRescaleScaleLimitDialogVisible, isThreeDgsCropPanelVisible);
        sb.append(", threeDgsCropPanelState=");
        sb.append(threeDgsCropPanelState);
        sb.append(", isThreeDgsTransformPanelVisible=");
        sb.append(isThreeDgsTransformPanelVisible);
        sb.append(", threeDgsTransformPanelState=");
        sb.append(threeDgsTransformPanelState);
        sb.append(", isThreeDgsGenerateMode=");
        sb.append(isThreeDgsGenerateMode);
        ProtocolUtils.appendBooleans(", isThreeDgsGenerateDialogVisible=", ", isThreeDgsGenerateSubmitting=", sb, isThreeDgsGenerateDialogVisible, isThreeDgsGenerateSubmitting);
        sb.append(", editDiscardTarget=");
        sb.append(editDiscardTarget);
        sb.append(", isScoreUpdating=");
        sb.append(isScoreUpdating);
        ToStringSupport.appendStrings(sb, ", errorMessage=", errorMessage, ", shareLink=", shareLink);
        sb.append(", shareSheet=");
        sb.append(shareSheet);
        sb.append(", exportDialog=");
        sb.append(exportDialog);
        sb.append(", exportResultDialog=");
        sb.append(exportResultDialog);
        sb.append(", rateUsDialog=");
        sb.append(rateUsDialog);
        sb.append(", isUnlikeTutorialDialogVisible=");
        sb.append(isUnlikeTutorialDialogVisible);
        sb.append(", renameEditor=");
        sb.append(renameEditor);
        sb.append(", deleteDialog=");
        sb.append(deleteDialog);
        sb.append(")");
        return sb.toString();
    }
}
