/*
 * Packs many unrelated one-argument callbacks into one class, and the kind byte picks which one
 * runs. They read a MediaStore cursor row into a photo or video TaskRecord, set flags on a
 * FlagSet, build transitions, copy state objects, toggle a selection, map Throwables to app
 * errors, and update export dialog state on a ModelWebUiState. invoke casts its argument to the
 * type its kind expects, so a mismatched argument throws ClassCastException. Kinds 29 and above,
 * and negative kinds, fall to the default export-dialog branch.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ModeFunction2 implements ValueCallback2 {
    /**
     * Fixed per instance; it picks the branch that invoke runs.
     */
    public final byte kind;

    public ModeFunction2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object in0) {
        byte b = this.kind;
        switch (b) {
            case 14: {
                SizeScope scope = (SizeScope) in0;
                // The scope argument is not read; the result always packs SizeScope.defaultSize.
                long packed = ModifierScope2.pack(SizeScope.defaultSize);
                return new PackedValue(packed);
            }
            case 10: {
                // Marks the flags consumed and active and clears blocked. Kind 4 does the same
                // without touching consumed, and kind 22 sets exclusive instead of clearing
                // blocked.
                FlagSet flags = (FlagSet) in0;
                flags.consumed = true;
                flags.active = true;
                flags.blocked = false;
                return UnitResult.INSTANCE;
            }
            case 9: {
                TransitionScope scope = (TransitionScope) in0;
                // The enter and exit transitions share one easing, and the size part uses a
                // SizeFunction of kind 6.
                EasingCurve easing = Dispatchers2.defaultEasing;
                AnimationData data = new AnimationData(
                        Transitions2.enterTransition(DateFormatter.tweenSpec(180, 0, easing, 2), 2),
                        Transitions2.exitTransition(DateFormatter.tweenSpec(120, 0, easing, 2), 2));
                SizeFunction sizeFunction = new SizeFunction((byte) 6);
                return scope.combine(data, new SizeTransformSpec(sizeFunction));
            }
            case 8: {
                TranslationState state = (TranslationState) in0;
                return CoreUtils.resetTranslation(state);
            }
            case 7: {
                MeasureState state = (MeasureState) in0;
                // Copies the state through MeasureState.copy, passing its points as a list built
                // by CollectionUtils2.toList.
                return MeasureState.copy(state, false, CollectionUtils2.toList(state.points), 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 509);
            }
            case 6: {
                PosePair pair = (PosePair) in0;
                PoseState start = pair.start;
                // Each non-null pose goes through PoseState.copyOf, and a null pose stays null in
                // the new pair.
                PoseState startCopy = start != null ? PoseState.copyOf(start) : null;
                PoseState end = pair.end;
                PoseState endCopy = end != null ? PoseState.copyOf(end) : null;
                return new PosePair(startCopy, endCopy);
            }
            case 5: {
                Vector3State state = (Vector3State) in0;
                return Vector3State.copy(state, 0.0D, 0.0D, 0.0D, 7);
            }
            case 4: {
                FlagSet flags = (FlagSet) in0;
                flags.active = true;
                flags.blocked = false;
                return UnitResult.INSTANCE;
            }
            case 3: {
                ResultPair pair = (ResultPair) in0;
                // Kind 3 returns the pair's second value and kind 2 returns its first.
                return pair.second;
            }
            case 2: {
                ResultPair pair = (ResultPair) in0;
                return pair.first;
            }
            case 1: {
                Cursor cursor = (Cursor) in0;
                // The row's _id becomes mediaId. The record id is mediaId combined with the Video
                // type by ComposeUtils2.encodeTypeFlag, and uri appends mediaId to the external
                // video content URI.
                long mediaId = ClassUtils.getLongColumn(cursor, "_id");
                ProcessingType type = ProcessingType.Video;
                long id = ComposeUtils2.encodeTypeFlag(mediaId, type);
                String uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId).toString();
                String displayName = ClassUtils.getStringColumn(cursor, "_display_name");
                // A blank display name is replaced by a name built from the video_ prefix and
                // mediaId.
                String name = StringUtils.isBlank(displayName) ? ProtocolUtils.appendLong(mediaId, "video_") : displayName;
                String mimeType = ClassUtils.getStringColumn(cursor, "mime_type");
                int width = ClassUtils.getIntColumn(cursor, "width");
                int height = ClassUtils.getIntColumn(cursor, "height");
                long duration = ClassUtils.getLongColumn(cursor, "duration");
                long size = ClassUtils.getLongColumn(cursor, "_size");
                long bucketId = ClassUtils.getBucketId(cursor);
                String bucketName = ClassUtils.getStringColumn(cursor, "bucket_display_name");
                long dateTaken = ClassUtils.getLongColumn(cursor, "datetaken");
                long modifiedSeconds = ClassUtils.getLongColumn(cursor, "date_modified");
                // MediaStore keeps date_modified in seconds and datetaken in milliseconds, so this
                // value is scaled: 1200 becomes 1200000. Zero or negative stays 0. This lets
                // ModeComparator kind 19 compare the two fields as one timeline.
                long dateModified = modifiedSeconds > 0L ? modifiedSeconds * 1000L : 0L;

                return new TaskRecord(id, mediaId, uri, name, mimeType, type, width, height, duration, size, bucketId, bucketName, dateTaken, dateModified);
            }
            case 0: {
                // The same mapping as kind 1, but for images: it uses the image_ prefix, the
                // images content URI and the Photo type, and sets duration to 0 because no
                // duration column is read.
                Cursor cursor = (Cursor) in0;
                long mediaId = ClassUtils.getLongColumn(cursor, "_id");
                ProcessingType type = ProcessingType.Photo;
                long id = ComposeUtils2.encodeTypeFlag(mediaId, type);
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId).toString();
                String displayName = ClassUtils.getStringColumn(cursor, "_display_name");
                String name = StringUtils.isBlank(displayName) ? ProtocolUtils.appendLong(mediaId, "image_") : displayName;
                String mimeType = ClassUtils.getStringColumn(cursor, "mime_type");
                int width = ClassUtils.getIntColumn(cursor, "width");
                int height = ClassUtils.getIntColumn(cursor, "height");
                long size = ClassUtils.getLongColumn(cursor, "_size");
                long bucketId = ClassUtils.getBucketId(cursor);
                String bucketName = ClassUtils.getStringColumn(cursor, "bucket_display_name");
                long dateTaken = ClassUtils.getLongColumn(cursor, "datetaken");
                long modifiedSeconds = ClassUtils.getLongColumn(cursor, "date_modified");
                long dateModified = modifiedSeconds > 0L ? modifiedSeconds * 1000L : 0L;

                return new TaskRecord(id, mediaId, uri, name, mimeType, type, width, height, 0L, size, bucketId, bucketName, dateTaken, dateModified);
            }
            case 13: {
                PropertyBag bag = (PropertyBag) in0;
                PropertyRef[] properties = ColumnHelper.properties;
                // Only ColumnKeys.marker is set, to UnitResult.INSTANCE.
                bag.set(ColumnKeys.marker, UnitResult.INSTANCE);
                return UnitResult.INSTANCE;
            }
            case 12:
                ColumnHelper.apply((PropertyBag) in0);
                return UnitResult.INSTANCE;
            case 11: {
                CandidateItem item = (CandidateItem) in0;
                // Accepts every item.
                return Boolean.TRUE;
            }
            case 21: {
                ExportOptions options = (ExportOptions) in0;
                return options.uri;
            }
            case 20: {
                SelectionState state = (SelectionState) in0;
                // The input state is ignored. The result is built fresh from
                // SelectionReducer.defaultItems, each item copied with mask 447, and a count of
                // 10.
                int defaultValue = ModelExploreViewModel.DEFAULT_VALUE;
                Iterable items = SelectionReducer.defaultItems;
                ArrayList list = new ArrayList<>(Collections2.sizeOrDefault(items, 10));
                for (ExploreOfficialPageUiState item : (Iterable<ExploreOfficialPageUiState>) items) {
                    list.add(ExploreOfficialPageUiState.copy(item, null, 0, 0, false, true, false, null, 447));
                }
                return new SelectionState(10, list);
            }
            case 19: {
                Throwable it = (Throwable) in0;
                // Kinds 19, 18 and 16 all map the Throwable through CoreUtils.toAppError.
                return CoreUtils.toAppError(it);
            }
            case 18: {
                Throwable it = (Throwable) in0;
                return CoreUtils.toAppError(it);
            }
            case 17: {
                Layout2 receiver = (Layout2) in0;
                // Does nothing with the receiver.
                return UnitResult.INSTANCE;
            }
            case 16: {
                Throwable it = (Throwable) in0;
                int defaultValue = FeatureModelViewModel.DEFAULT_VALUE;
                return CoreUtils.toAppError(it);
            }
            case 15: {
                DraftState state = (DraftState) in0;
                int defaultValue = FeatureModelViewModel.DEFAULT_VALUE;
                Iterable cards = state.items;
                // A LinkedHashSet drops duplicate card ids and keeps them in list order.
                Set ids = new LinkedHashSet();

                for (ModelCardUiState card : (Iterable<ModelCardUiState>) cards) {
                    ids.add(card.id);
                }

                // Toggle the listed ids in or out of the selection
                if (!ids.isEmpty()) {
                    // When allSelected reports true, the listed ids are removed; otherwise they
                    // are added. With selected {a} and cards a and b, not all are selected, so the
                    // result holds a and b. An empty card list returns the state unchanged.
                    boolean allSelected = state.allSelected();
                    Set selected = state.selectedIds;
                    if (allSelected) {
                        state = DraftState.copy(state, null, 0, 0, false, false, false, null, SetUtils.subtract(selected, ids), false, false, 15359);
                    } else {
                        state = DraftState.copy(state, null, 0, 0, false, false, false, null, SetUtils.union(selected, ids), false, false, 15359);
                    }
                }

                return state;
            }
            case 24: {
                ModelWebUiState it = (ModelWebUiState) in0;
                // Passes only default arguments besides the mask 125 to ModelWebUiState.copy.
                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -1, 125);
            }
            case 26: {
                ModelWebUiState it = (ModelWebUiState) in0;
                ExportDialogState dialog = it.exportDialog;
                // With an open export dialog, its copy gets ProcessingLimit.ModelProcessing; with
                // none, null is passed. The result dialog becomes AdvancedModelProcessing, and the
                // mask is 121 rather than 125.
                ExportDialogState updated = dialog != null
                        ? ExportDialogState.copy(dialog, null, null, false, false, null, null, false, false, ProcessingLimit.ModelProcessing, 7935)
                        : null;

                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, updated, ExportResultDialogState.AdvancedModelProcessing, null, false, null, null, -1, 121);
            }
            case 23: {
                ModelWebUiState it = (ModelWebUiState) in0;
                ExportDialogState dialog = it.exportDialog;
                // Copies any open export dialog with mask 16127 and no new limit; kind 28 does
                // exactly the same.
                ExportDialogState updated = dialog != null
                        ? ExportDialogState.copy(dialog, null, null, false, false, null, null, false, false, null, 16127)
                        : null;
                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, updated, null, null, false, null, null, -1, 125);
            }
            case 22: {
                FlagSet flags = (FlagSet) in0;
                flags.consumed = true;
                flags.active = true;
                flags.exclusive = true;
                return UnitResult.INSTANCE;
            }
            case 27: {
                ModelWebUiState it = (ModelWebUiState) in0;
                // The same as kind 26, but with ProcessingLimit.TaskLimit and AdvancedTaskLimit.
                ExportDialogState dialog = it.exportDialog;
                ExportDialogState updated = dialog != null
                        ? ExportDialogState.copy(dialog, null, null, false, false, null, null, false, false, ProcessingLimit.TaskLimit, 7935)
                        : null;

                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, updated, ExportResultDialogState.AdvancedTaskLimit, null, false, null, null, -1, 121);
            }
            case 25: {
                ModelWebUiState it = (ModelWebUiState) in0;
                // Sets the result dialog to EmailSent and passes null for the export dialog, with
                // mask 121.
                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, ExportResultDialogState.EmailSent, null, false, null, null, -1, 121);
            }
            case 28: {
                ModelWebUiState it = (ModelWebUiState) in0;
                ExportDialogState dialog = it.exportDialog;
                ExportDialogState updated = dialog != null
                        ? ExportDialogState.copy(dialog, null, null, false, false, null, null, false, false, null, 16127)
                        : null;

                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, updated, null, null, false, null, null, -1, 125);
            }
            default: {
                ModelWebUiState it = (ModelWebUiState) in0;
                ExportDialogState dialog = it.exportDialog;
                // The same as kind 23, except that the export dialog copy uses mask 12287.
                ExportDialogState updated = dialog != null
                        ? ExportDialogState.copy(dialog, null, null, false, false, null, null, false, false, null, 12287)
                        : null;

                return ModelWebUiState.copy(it, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, updated, null, null, false, null, null, -1, 125);
            }
        }
    }
}
