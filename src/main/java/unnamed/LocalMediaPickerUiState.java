/*
 * A snapshot of the local media picker screen held in final fields: albums, filter, items and
 * selection, limits, loading and upload flags, progress and an optional dialog. copy$default
 * builds a changed copy from a bit mask. equals, hashCode and toString cover all fifteen fields,
 * and hashCode and toString also include a constant minimum photo count of 20 that has no field.
 */
package unnamed;

import java.util.List;

public final class LocalMediaPickerUiState {

    public final boolean canSubmit;
    public final CreateType createType;

    public final long currentAlbumId;
    public final PickerDialogState dialogState;
    public final MediaFilter filter;
    public final boolean isLoadingMedia;
    public final boolean isPermissionRequired;
    public final boolean isPreparingUpload;
    public final boolean isVip;
    public final List items;
    public final int maxSelectableCount;
    public final float prepareProgress;
    public final List selectedIds;
    public final MediaKind selectedMediaKind;
    public final List albums;

    /**
     * Stores every argument as given, list references included, with no checks.
     */
    public LocalMediaPickerUiState(List albums, long currentAlbumId, MediaFilter filter, List items, List selectedIds, MediaKind selectedMediaKind, CreateType createType, boolean isVip, int maxSelectableCount, boolean canSubmit, boolean isLoadingMedia, boolean isPermissionRequired, boolean isPreparingUpload, float prepareProgress, PickerDialogState dialogState) {

        this.albums = albums;
        this.currentAlbumId = currentAlbumId;
        this.filter = filter;
        this.items = items;
        this.selectedIds = selectedIds;
        this.selectedMediaKind = selectedMediaKind;
        this.createType = createType;
        this.isVip = isVip;
        this.maxSelectableCount = maxSelectableCount;
        this.canSubmit = canSubmit;
        this.isLoadingMedia = isLoadingMedia;
        this.isPermissionRequired = isPermissionRequired;
        this.isPreparingUpload = isPreparingUpload;
        this.prepareProgress = prepareProgress;
        this.dialogState = dialogState;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the given one.
    public static LocalMediaPickerUiState copy$default(LocalMediaPickerUiState state, List albums, long currentAlbumId, MediaFilter filter, List items, List selectedIds, MediaKind selectedMediaKind, CreateType createType, boolean isVip, int maxSelectableCount, boolean canSubmit, boolean isLoadingMedia, boolean isPermissionRequired, boolean isPreparingUpload, float prepareProgress, PickerDialogState dialogState, int mask) {
        // Bits follow constructor order: 1 albums, 2 currentAlbumId, up to 256 maxSelectableCount;
        // 512 is skipped, then 1024 canSubmit through 32768 dialogState. E.g. mask 3 keeps albums
        // and currentAlbumId and takes the other thirteen values from the arguments.
        return new LocalMediaPickerUiState((mask & 1) != 0 ? state.albums : albums, (mask & 2) != 0 ? state.currentAlbumId : currentAlbumId, (mask & 4) != 0 ? state.filter : filter, (mask & 8) != 0 ? state.items : items, (mask & 16) != 0 ? state.selectedIds : selectedIds, (mask & 32) != 0 ? state.selectedMediaKind : selectedMediaKind, (mask & 64) != 0 ? state.createType : createType, (mask & 128) != 0 ? state.isVip : isVip, (mask & 256) != 0 ? state.maxSelectableCount : maxSelectableCount, (mask & 1024) != 0 ? state.canSubmit : canSubmit, (mask & 2048) != 0 ? state.isLoadingMedia : isLoadingMedia, (mask & 4096) != 0 ? state.isPermissionRequired : isPermissionRequired, (mask & 8192) != 0 ? state.isPreparingUpload : isPreparingUpload, (mask & 16384) != 0 ? state.prepareProgress : prepareProgress, (mask & 32768) != 0 ? state.dialogState : dialogState);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference gives true at once; any other type or a single differing field gives
        // false.
        if (this != other) {
            if (other instanceof LocalMediaPickerUiState) {
                LocalMediaPickerUiState that = (LocalMediaPickerUiState) other;
                // filter, selectedMediaKind and createType are compared by reference;
                // prepareProgress uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ;
                // the lists and dialogState go through ci1.q.
                if (ci1.q(this.albums, that.albums) && this.currentAlbumId == that.currentAlbumId && this.filter == that.filter && ci1.q(this.items, that.items) && ci1.q(this.selectedIds, that.selectedIds) && this.selectedMediaKind == that.selectedMediaKind && this.createType == that.createType && this.isVip == that.isVip && this.maxSelectableCount == that.maxSelectableCount && this.canSubmit == that.canSubmit && this.isLoadingMedia == that.isLoadingMedia && this.isPermissionRequired == that.isPermissionRequired && this.isPreparingUpload == that.isPreparingUpload && Float.compare(this.prepareProgress, that.prepareProgress) == 0 && ci1.q(this.dialogState, that.dialogState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31 through helper calls; albums is
        // dereferenced, as are filter, selectedMediaKind and createType below, so these must be
        // non-null.
        int result = ErrorLogBuilder.f(this.albums.hashCode() * 31, 31, this.currentAlbumId);
        // items and selectedIds are combined through DistanceUtils.f rather than dereferenced
        // here.
        result = DistanceUtils.f(DistanceUtils.f((this.filter.hashCode() + result) * 31, 31, this.items), 31, this.selectedIds);
        result = (this.selectedMediaKind.hashCode() + result) * 31;
        // Boolean fields go through ComposerErrors.h and prepareProgress through ComposerErrors.e.
        result = ComposerErrors.h((this.createType.hashCode() + result) * 31, 31, this.isVip);
        // The literal 20 is folded in between maxSelectableCount and canSubmit, the slot toString
        // labels minPhotoCount.
        result = ComposerErrors.e(ComposerErrors.h(ComposerErrors.h(ComposerErrors.h(ComposerErrors.h(o62.g(20, o62.g(this.maxSelectableCount, result, 31), 31), 31, this.canSubmit), 31, this.isLoadingMedia), 31, this.isPermissionRequired), 31, this.isPreparingUpload), 31, this.prepareProgress);
        PickerDialogState dialogState = this.dialogState;
        // dialogState is the only field checked for null here and adds 0 when absent.
        return result + (dialogState == null ? 0 : dialogState.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocalMediaPickerUiState(albums=");
        builder.append(this.albums);
        builder.append(", currentAlbumId=");
        builder.append(this.currentAlbumId);
        builder.append(", filter=");
        builder.append(this.filter);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", selectedIds=");
        builder.append(this.selectedIds);
        builder.append(", selectedMediaKind=");
        builder.append(this.selectedMediaKind);
        builder.append(", createType=");
        builder.append(this.createType);
        builder.append(", isVip=");
        builder.append(this.isVip);
        builder.append(", maxSelectableCount=");
        builder.append(this.maxSelectableCount);
        // minPhotoCount has no field and always prints 20.
        builder.append(", minPhotoCount=20");
        builder.append(", canSubmit=");
        builder.append(this.canSubmit);
        builder.append(", isLoadingMedia=");
        builder.append(this.isLoadingMedia);
        builder.append(", isPermissionRequired=");
        builder.append(this.isPermissionRequired);
        builder.append(", isPreparingUpload=");
        builder.append(this.isPreparingUpload);
        builder.append(", prepareProgress=");
        builder.append(this.prepareProgress);
        builder.append(", dialogState=");
        builder.append(this.dialogState);
        builder.append(')');
        return builder.toString();
    }
}
