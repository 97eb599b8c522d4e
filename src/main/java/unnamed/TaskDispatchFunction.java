/*
 * Implements one SuspendFunction1 whose behaviour is chosen by the kind byte fixed at
 * construction. first and second are captured values, and item is the per-call argument; each
 * branch casts all three to the types it expects. Depending on the branch, invoke fills a lazy
 * list or grid, returns an updated copy of an immutable UI state, loads data into an editor and
 * returns rebuilt state, registers a listener, or draws into a BufferWriter. Kinds 0 to 28 have
 * their own cases. Every other kind falls through to the border-drawing code after the switch.
 */
package unnamed;

import android.content.Context;

import com.jalsalix.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TaskDispatchFunction implements SuspendFunction1 {
    /**
     * Branch selector read on every invoke. The value must match the types stored in first and
     * second, or the casts in invoke throw ClassCastException.
     */
    public final byte kind;
    /**
     * Captured value whose type depends on kind, for example a CameraParams for kind 0 or a
     * ModelEditPresenter for kinds 13 to 15.
     */
    public final Object first;
    /**
     * Second captured value, also interpreted per kind. In kind 20 it is only compared against the
     * argument and is never cast.
     */
    public final Object second;

    /**
     * Stores both values exactly as given. Argument order is first, second, then kind, and the
     * constructor does no type check.
     */
    public TaskDispatchFunction(Object onPageSelected, Object selectedCategories, byte kind) {
        this.kind = kind;
        this.first = onPageSelected;
        this.second = selectedCategories;
    }

    @Override
    public final Object invoke(Object item) {
        Object event = item;
        byte id = this.kind;
        // Scratch locals shared across cases. In kinds 7, 16 and 18, unit becomes non-null only
        // when a lookup succeeds, so it doubles as a found flag.
        Long validCreateTime = null;
        String resolvedKey = null;
        Integer resolvedPivot = null;
        Object unit = null;
        int index = 0;
        // Most side-effect-only branches return this singleton as their result.
        KotlinUnit completion = KotlinUnit.INSTANCE;
        Object currentKey = this.second;
        Object onItemSelect = this.first;
        switch (id) {
            case 0: {
                CameraParams cameraParams = (CameraParams) onItemSelect;
                MeshBounds meshBounds = (MeshBounds) currentKey;
                Meter meter = (Meter) item;
                // Current animated content scale, read fresh on every invocation.
                float contentScale = ((AnimatedFloat) cameraParams.state.floatState).value();
                long packedSize = meter.bits;
                // The low 32 bits of meter.bits are reinterpreted as a float and used as the
                // viewport size.
                float viewportSize = Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL));
                // Skips the pivot and scale update when either value is NaN or the viewport is
                // zero, which would otherwise divide by zero below.
                if (!Float.isNaN(contentScale) && !Float.isNaN(viewportSize) && viewportSize != 0.0f) {
                    Object state = meshBounds.getValue();
                    float f = ((Number) state).floatValue();
                    // Pivot X and Y are both derived from the same meter and the same floatValue
                    // of meshBounds, so they stay in step.
                    float xOffset = MeterMath.computeX(meter, f);
                    meter.setPivotX(xOffset);
                    float yOffset = MeterMath.computeY(meter, f);
                    meter.setPivotY(yOffset);
                    // The raw ratio is (contentScale + viewportSize) / viewportSize; for content
                    // 50 and viewport 100 that is 1.5, which clampedScale then receives together
                    // with 0.5.
                    meter.setScaleFactor(ScaleMath.clampedScale(0.5f, (contentScale + viewportSize) / viewportSize));
                }
                return completion;
            }
            case 1: {
                GalleryState galleryState = (GalleryState) onItemSelect;
                SuspendFunction1 onItemSelect2 = (SuspendFunction1) currentKey;
                LazyListBuilder listBuilder = (LazyListBuilder) item;
                listBuilder.getClass();
                List models = galleryState.items;
                ScoreUpdateAction keyProvider = new ScoreUpdateAction(galleryState, (byte) 15);
                // The count is read once from models, the same list the key and content providers
                // wrap, so the item count and the per-index lookups refer to one list.
                int size = models.size();
                ItemsProvider contentProvider = new ItemsProvider(keyProvider, models, (byte) 14);
                ItemKeyProvider itemProvider = new ItemKeyProvider(models, (byte) 4);
                ItemContentProvider itemContent = new ItemContentProvider(models, galleryState, onItemSelect2);
                ContentSlot content = new ContentSlot(-1117249557, true, itemContent);
                listBuilder.items(size, contentProvider, itemProvider, content);
                // The load-more row is added only when more pages exist and at least one item is
                // already shown, so an empty gallery never shows a lone spinner.
                if (galleryState.hasMore && (!galleryState.items.isEmpty())) {
                    ProgressItem loadMoreItem = new ProgressItem((byte) 14);
                    // Keyed by the gallery key with a "_load_more" suffix, so the row's key is
                    // distinct per gallery.
                    LazyListBuilder.item(listBuilder, BuilderHelper.withSuffix(galleryState.key, "_load_more"), loadMoreItem, PageReducer.NO_OP);
                }
                return completion;
            }
            case 2: {
                Set selected = (Set) onItemSelect;
                Set excluded = (Set) currentKey;
                GalleryState current = (GalleryState) item;
                Iterable selectedIds = selected;
                // A LinkedHashSet keeps the current items' ids in list order and drops duplicate
                // ids.
                Collection itemIds = new LinkedHashSet();
                for (Object element : (Iterable) current.items) {
                    ModelCardUiState card = (ModelCardUiState) element;
                    itemIds.add(card.id);
                }
                // The ids of selected and current items are passed together to
                // CollectionOps.combine, and the result goes into a copy of the state. The copy is
                // then handed to withoutExcludedItems with the excluded set.
                return ComposeHelpersKt.withoutExcludedItems(GalleryState.copy(current, null, 0, 0, false, false, false, null, CollectionOps.combine(selectedIds, itemIds), false, false, 9215), excluded);
            }
            case 3: {
                TypeListItem typeListItem = (TypeListItem) onItemSelect;
                SuspendFunction1 onSelect = (SuspendFunction1) currentKey;
                LazyGridBuilder gridBuilder = (LazyGridBuilder) item;
                gridBuilder.getClass();
                // The header slot is emitted only when at least one type is selected.
                if (!typeListItem.selected.isEmpty()) {
                    ComposeContentLambda2 header = new ComposeContentLambda2(typeListItem, onSelect, (byte) 7);
                    LazyGridBuilder.item(gridBuilder, null, new ContentSlot(1297932117, true, header), 3);
                }
                for (Object element : typeListItem.items) {
                    int next = index + 1;
                    // The counter only detects int overflow after more than Integer.MAX_VALUE
                    // pages. throwIndexOverflow runs then, and the following throw null raises
                    // NullPointerException if it returns.
                    if (index < 0) {
                        ListIndexes.throwIndexOverflow();
                        throw null;
                    }
                    ExploreOfficialPageUiState page = (ExploreOfficialPageUiState) element;
                    // Each page's grid item is keyed by its category name, so two pages with the
                    // same category would share a key.
                    String key = page.category.name();
                    ComposeContentLambda2 pageContent = new ComposeContentLambda2(page, onSelect, (byte) 8);
                    LazyGridBuilder.item(gridBuilder, key, new ContentSlot(-917681946, true, pageContent), 2);
                    index = next;
                }
                return completion;
            }
            case 4: {
                ExploreOfficialPageUiState page = (ExploreOfficialPageUiState) onItemSelect;
                SuspendFunction1 onSelect = (SuspendFunction1) currentKey;
                LazyGridBuilder gridBuilder = (LazyGridBuilder) item;
                gridBuilder.getClass();
                List items = page.items;
                HeaderContent keyProvider2 = new HeaderContent((byte) 9);
                int size2 = items.size();
                ItemsProvider contentProvider2 = new ItemsProvider(keyProvider2, items, (byte) 15);
                ItemKeyProvider itemProvider2 = new ItemKeyProvider(items, (byte) 5);
                ItemContentWrapper content2 = new ItemContentWrapper(items, onSelect, (byte) 0);
                gridBuilder.items(size2, contentProvider2, itemProvider2, new ContentSlot(2039820996, true, content2));
                // Unlike the list cases, the loading cell is added whenever isLoadingMore is set,
                // even when items is empty. Its key is the category name plus ":loading".
                if (page.isLoadingMore) {
                    LazyGridBuilder.item(gridBuilder, BuilderHelper.withSuffix(page.category.name(), ":loading"), SharedHelpers.CTR_HMAC_TEMPLATE_4, 2);
                }
                return completion;
            }
            case 5: {
                VideoPlayer player = (VideoPlayer) onItemSelect;
                PlayerState playerState = (PlayerState) currentKey;
                ((EffectScope) item).getClass();
                VideoSessionKey videoSessionKey = new VideoSessionKey(player, playerState);
                // Registers a new VideoSessionKey on the player's listeners on every call. The
                // returned OperationRunnable is built from the same player and key instance.
                player.listeners.add(videoSessionKey);
                return new OperationRunnable(player, videoSessionKey, (byte) 19);
            }
            case 6: {
                ExportFormatItem form = (ExportFormatItem) onItemSelect;
                String input = (String) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // Returns a copy of the state whose form is a copy of form carrying the
                // invalid-email string resource and the given input text.
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null, null,
                        false, null, false, false, null, false, null, false, false, false, null, false, null, null, null,
                        ExportFormatItem.copy(form, null, null, false, false, R.string.common_email_invalid_error, input, false, false,
                                null, 14847), null, null, false, null, null, -1, 125);
            }
            case 7: {
                ArrayList list = (ArrayList) onItemSelect;
                MoreMenuController menuController = (MoreMenuController) currentKey;
                ModelMainUiState mainState = (ModelMainUiState) item;
                mainState.getClass();
                CategoryState categoryState = mainState.categoryState;
                // modelIds is built from every item of the current category, passed through
                // DEFAULT_PREDICATE and DEFAULT_MAPPER.
                List items2 = categoryState.items;
                LinkedHashSet hiddenItems = menuController.hiddenItems;
                items2.getClass();
                ItemFlow itemFlow = new ItemFlow(items2, (byte) 1);
                ItemPredicate transform = ItemPredicate.DEFAULT_PREDICATE;
                FilteredIterable modelMappingIterable = new FilteredIterable(itemFlow, true, transform);
                ItemMapper transform2 = ItemMapper.DEFAULT_MAPPER;
                Set modelIds = SequenceCollectors.toSet(new ItemMapping(modelMappingIterable, transform2, (byte) 1));
                // visibleItems starts from the captured list, filtered through an ItemCollector
                // over the controller's hiddenItems. Each surviving entry is then mapped with an
                // ItemTransform over modelIds, and the result is collected eagerly into a list.
                ItemFlow itemFlow2 = new ItemFlow(list, (byte) 1);
                ItemCollector itemCollector = new ItemCollector(hiddenItems, (byte) 1);
                FilteredIterable filteredIterable = new FilteredIterable(itemFlow2, false, itemCollector);
                ItemTransform itemTransform = new ItemTransform(modelIds, (byte) 1);
                List visibleItems = SequenceCollectors.toList(new ItemMapping(filteredIterable, itemTransform, (byte) 1));
                ModelItemRef selectedModel = categoryState.selectedItem();
                String selectedId;
                if (selectedModel != null) {
                    selectedId = selectedModel.id;
                } else {
                    selectedId = null;
                }
                // index stays 0 when nothing is visible or no item is selected. Otherwise the
                // selected id is looked up by position in visibleItems.
                if (!visibleItems.isEmpty() && selectedId != null) {
                    Iterator iterator = visibleItems.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reaching the end without a match sets index to -1, which the check
                            // below treats as not found.
                            index = -1;
                            break;
                        }
                        ModelItemRef modelItemRef = (ModelItemRef) iterator.next();
                        if (Objects2.equal(modelItemRef.id, selectedId)) {
                            break;
                        }
                        index++;
                    }
                    Integer foundIndex = index;
                    // unit is set only for a match, so unit != null means the selected id is still
                    // visible.
                    if (index >= 0) {
                        resolvedPivot = foundIndex;
                        unit = resolvedPivot;
                    }
                    if (unit != null) {
                        index = resolvedPivot;
                    } else {
                        // Without a match, the previous selectedIndex is lowered to the last valid
                        // position. With 3 visible items and a previous index of 5, index becomes
                        // 2; a previous index of 1 stays 1.
                        int previousIndex = categoryState.selectedIndex;
                        int maxAllowedIndex = visibleItems.size() - 1;
                        index = previousIndex > maxAllowedIndex ? maxAllowedIndex : previousIndex;
                    }
                }
                // An empty result marks the category Unavailable and is passed as the empty flag
                // to CategoryState.create; otherwise it is Ready.
                ModelLoadState loadState = visibleItems.isEmpty() ? ModelLoadState.Unavailable : ModelLoadState.Ready;
                CategoryState newCategoryState = CategoryState.create(visibleItems, index, visibleItems.isEmpty(), loadState);
                return ModelMainUiState.copy(mainState, false, false, newCategoryState, 0, null, null, null, null, null, null, null, 4091);
            }
            case 8: {
                ModelItemInfo itemInfo = (ModelItemInfo) onItemSelect;
                MutableState3 tab = (MutableState3) currentKey;
                String text = (String) item;
                // Throws NullPointerException for a null text before the read-only check.
                text.getClass();
                // Read-only items ignore edits, so the tab state keeps its value.
                if (!itemInfo.readOnly) {
                    tab.setValue(text);
                }
                return completion;
            }
            case 9: {
                ModelCardUiState modelInfo = (ModelCardUiState) onItemSelect;
                CardFactory onSignIn = (CardFactory) currentKey;
                ShareSheetState sheetState = (ShareSheetState) item;
                sheetState.getClass();
                // The card metadata comes from the card's id and title plus the captured
                // CardFactory, with the flag false.
                CardMeta cardMeta = new CardMeta(modelInfo.id, modelInfo.title, onSignIn, false);
                return ShareSheetState.copy(sheetState, null, null, cardMeta, null, null, 27);
            }
            case 10: {
                NativeAdViewModel viewModel = (NativeAdViewModel) onItemSelect;
                Context context = (Context) currentKey;
                ((DefaultConstraints) item).getClass();
                // Notification permission is queried from the system each time this runs, so the
                // dispatched UpdateAdConfig reflects the setting at that moment. A new EmptyResult
                // is returned on every call.
                viewModel.dispatch(new UpdateAdConfig(new NotificationManagerWrapper(context).manager.areNotificationsEnabled()));
                return new EmptyResult();
            }
            case 11: {
                ExportRequest exportRequest = (ExportRequest) onItemSelect;
                ModelEditPresenter presenter = (ModelEditPresenter) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // The copy's measurement text is formatted from the export request's measurement
                // and the presenter's model.
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null, null,
                        false, AppUtil.formatMeasurement(exportRequest.measurement, presenter.model), false, false, null, false, null,
                        false, false, false, null, false, null, null, null, null, null, null, false, null, null, -524289, 127);
            }
            case 12: {
                MeshEditRequest request = (MeshEditRequest) onItemSelect;
                ModelEditPresenter presenter = (ModelEditPresenter) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // Builds the save-bar state for the request's mesh id, with the presenter's
                // current mode.
                MeshEditSaveBarState meshEditSave = new MeshEditSaveBarState(request.meshId, true, false, presenter.services.getMode(), false);
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null,
                        meshEditSave, false, null, false, false, null, false, null, false, false, false, null, false, null, null,
                        null, null, null, null, false, null, null, -131073, 127);
            }
            case 13: {
                ModelEditPresenter presenter = (ModelEditPresenter) onItemSelect;
                Measurement split = (Measurement) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // The cast to PreviewSource throws ClassCastException if the web bridge holds
                // another source type.
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null, null,
                        false, AppUtil.formatMeasurement(((PreviewSource) presenter.webBridge.source).measurement, split), false, false,
                        null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null,
                        -524289, 127);
            }
            case 14: {
                ModelEditPresenter controller = (ModelEditPresenter) onItemSelect;
                ModelEditResult result = (ModelEditResult) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // Mutates the shared EditorController in place, then returns state built from it.
                // Other users of the same editor therefore see the loaded data too.
                EditorController editor = controller.editor;
                ModelData data = result.data;
                Measurement measurement = controller.model;
                editor.getClass();
                measurement.getClass();
                editor.recorder = data;
                editor.transformer = data.textureParams;
                PointsData pointsData = data.pointsData;
                // A missing points payload resets points to a new empty PointsData. A missing
                // color range keeps the editor's current scaler.
                editor.points = pointsData == null ? new PointsData() : pointsData;
                ColorRange colorRange = data.colorRange;
                editor.scaler = colorRange == null ? editor.scaler : colorRange;
                // mRect is assigned first, and anchorX is derived from that same measurement
                // value.
                editor.anchorX = PhotoItemComposable.toAnchor(editor.mRect = data.measurement);
                // Runs after the loaded fields are set, with the presenter's model measurement.
                editor.applyMeasurement(measurement);
                TextureRange textureRange = PhotoItemComposable.resolveRange(data.textureConfig);
                // The texture range is replaced only when the texture config resolves; otherwise
                // cTask keeps its previous value.
                if (textureRange != null) {
                    editor.cTask = textureRange;
                }
                // migrate runs after every field is loaded and before buildState, so the returned
                // state reflects the migrated editor.
                editor.migrate();
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false,
                        editor.buildState(), null, false, null, false, false, null, false, null, false, false, false, null, false,
                        null, null, null, null, null, null, false, null, null, -65537, 127);
            }
            case 15: {
                ModelEditPresenter controller = (ModelEditPresenter) onItemSelect;
                ScaleThresholdState scaleThreshold = (ScaleThresholdState) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                EditorController editor = controller.editor;
                ScaleSnapshot snapshot = scaleThreshold.snapshot;
                editor.getClass();
                TextureParams textureParams = snapshot.textureParams;
                // Null fields in the snapshot leave the editor's transformer and points unchanged.
                editor.transformer = textureParams == null ? editor.transformer : textureParams;
                PointsData pointsData = snapshot.pointsData;
                editor.points = pointsData == null ? editor.points : pointsData;
                ColorRange incoming = snapshot.colorRange;
                // When the snapshot has no color range, the editor's scaler is kept as is.
                if (incoming != null) {
                    ChangeTracker tracker = editor.changeTracker;
                    ColorRange local = editor.scaler;
                    local.getClass();
                    List localStops = local.stops;
                    // The tracker's set is mutated directly through iterator.remove, so fields
                    // that come back in sync stop being tracked for later snapshots.
                    Set changedFields = (LinkedHashSet) tracker.changedFields;
                    if (!changedFields.isEmpty()) {
                        // Fields changed locally keep their local value unless the incoming value already matches
                        Iterator iterator = changedFields.iterator();
                        // merged starts from the incoming range and takes back the local value of
                        // each field that differs. Local gain 1.2 against incoming 1.0 keeps 1.2
                        // and gain stays tracked; incoming 1.2 drops gain from the tracker.
                        ColorRange merged = incoming;
                        while (iterator.hasNext()) {
                            switch (((ColorRangeField) iterator.next()).ordinal()) {
                                case 0: {
                                    boolean incomingEnabled = incoming.enabled;
                                    boolean localEnabled = local.enabled;
                                    if (incomingEnabled == localEnabled) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, localEnabled, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 510);
                                    continue;
                                }
                                case 1:
                                    if (CoreUtils.sameList(incoming.stops, localStops)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    // The local stops are copied through CollectionOps.copyOf
                                    // before being placed in the merged range.
                                    merged = ColorRange.copy(merged, false, CollectionOps.copyOf(localStops), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 509);
                                    continue;
                                case 2:
                                    if (CoreUtils.sameValue(incoming.low, local.low)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, local.low, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 507);
                                    continue;
                                case 3:
                                    if (CoreUtils.sameValue(incoming.high, local.high)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, local.high, 0.0, 0.0, 0.0, 0.0, 0.0, 503);
                                    continue;
                                case 4:
                                    if (CoreUtils.sameValue(incoming.midpoint, local.midpoint)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, 0.0, local.midpoint, 0.0, 0.0, 0.0, 0.0, 495);
                                    continue;
                                case 5:
                                    if (CoreUtils.sameValue(incoming.gamma, local.gamma)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, 0.0, 0.0, local.gamma, 0.0, 0.0, 0.0, 479);
                                    continue;
                                case 6:
                                    if (CoreUtils.sameValue(incoming.offset, local.offset)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, 0.0, 0.0, 0.0, 0.0, local.offset, 0.0, 383);
                                    continue;
                                case 7:
                                    if (CoreUtils.sameValue(incoming.gain, local.gain)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, 0.0, 0.0, 0.0, local.gain, 0.0, 0.0, 447);
                                    continue;
                                case 8:
                                    if (CoreUtils.sameValue(incoming.contrast, local.contrast)) {
                                        iterator.remove();
                                        continue;
                                    }
                                    merged = ColorRange.copy(merged, false, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, local.contrast, 255);
                                    continue;
                                default:
                                    // An unknown field ordinal goes to noWhenBranchMatched, and
                                    // the branch then returns the still-null unit.
                                    KotlinErrors.noWhenBranchMatched();
                                    return unit;
                            }
                        }
                        // Reached only when fields were tracked. With an empty tracker, the
                        // incoming range replaces the scaler unchanged.
                        incoming = merged;
                    }
                } else {
                    incoming = editor.scaler;
                }
                editor.scaler = incoming;
                editor.autoFit = snapshot.autoFit;
                editor.locked = snapshot.locked;
                // One-shot flag: it is cleared before the observer is notified with the current
                // transformer, so only the first snapshot after it is set triggers the
                // notification.
                if (editor.adjustCameraZoom) {
                    editor.adjustCameraZoom = false;
                    editor.transformObserver.onChanged(editor.transformer);
                }
                unit = ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false,
                        editor.buildState(), null, false, null, false, false, null, false, null, false, false, false, null, false,
                        null, null, null, null, null, null, false, null, null, -65537, 127);
                return unit;
            }
            case 16: {
                ModelEditPresenter presenter = (ModelEditPresenter) onItemSelect;
                GifExportDialogState dialogState = (GifExportDialogState) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                EditorController editor = presenter.editor;
                LocalizedText text = dialogState.text;
                editor.getClass();
                // Only a TextSource text can change the texture range. A null text or any other
                // LocalizedText leaves cTask as is, and the state is still rebuilt.
                if (text != null) {
                    TextSource textSource;
                    if (text instanceof TextSource) {
                        textSource = (TextSource) text;
                    } else {
                        textSource = null;
                    }
                    if (textSource != null) {
                        resolvedKey = ParamValues.extract(textSource);
                        unit = resolvedKey;
                    }
                    if (unit != null) {
                        // An extracted key that does not resolve to a range also leaves cTask
                        // unchanged.
                        TextureRange textureRange = PhotoItemComposable.resolveRange(resolvedKey);
                        if (textureRange != null) {
                            editor.cTask = textureRange;
                        }
                    }
                }
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false,
                        editor.buildState(), null, false, null, false, false, null, false, null, false, false, false, null, false,
                        null, null, null, null, null, null, false, null, null, -65537, 127);
            }
            case 17: {
                OfficialModelsUiState officialModelsUiState = (OfficialModelsUiState) onItemSelect;
                SuspendFunction1 curModels = (SuspendFunction1) currentKey;
                LazyListBuilder listBuilder = (LazyListBuilder) item;
                listBuilder.getClass();
                List items3 = officialModelsUiState.items;
                ErrorAction keyProvider3 = new ErrorAction(officialModelsUiState, (byte) 21);
                int size3 = items3.size();
                ItemsProvider contentProvider3 = new ItemsProvider(keyProvider3, items3, (byte) 17);
                ItemKeyProvider itemProvider3 = new ItemKeyProvider(items3, (byte) 7);
                ItemContentWrapper content3 = new ItemContentWrapper(items3, curModels, (byte) 1);
                listBuilder.items(size3, contentProvider3, itemProvider3, new ContentSlot(-1942245546, true, content3));
                // Like the gallery list, the load-more row needs both the loading flag and at
                // least one item. It is keyed by categoryKey plus "_load_more".
                if (officialModelsUiState.isLoadingMore && (!officialModelsUiState.items.isEmpty())) {
                    LazyListBuilder.item(listBuilder, BuilderHelper.withSuffix(officialModelsUiState.categoryKey, "_load_more"), new LoadMoreContent((byte) 29), CoreUtils.seededHasher);
                }
                return completion;
            }
            case 18: {
                ModelPropertiesDetail detail = (ModelPropertiesDetail) onItemSelect;
                ScanType3 scanType = (ScanType3) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                Integer typeCode = detail.typeCode;
                // Unknown is treated as no scan type, so the current state's scan type is kept.
                if (scanType == ScanType3.Unknown) {
                    scanType = null;
                }
                ScanType3 targetScanType = scanType == null ? current.scanType : scanType;
                String detailName = detail.name;
                // A blank name falls back to the current name. typeCode and creatorName are taken
                // from the detail as they are, even when null.
                String name = StringChecks.isBlank(detailName) ? current.name : detailName;
                long createTime = detail.createTime;
                Long boxedCreateTime = createTime;
                // Only a positive createTime replaces the current one; 0 or a negative value keeps
                // current.createTime.
                if (createTime > 0L) {
                    validCreateTime = boxedCreateTime;
                    unit = validCreateTime;
                }
                long createTimeMillis = unit != null ? validCreateTime.longValue() : current.createTime;
                String coverUrl = detail.coverUrl;
                // A blank cover URL also keeps the current one.
                return ModelWebUiState.copy(current, typeCode, name, createTimeMillis, StringChecks.isBlank(coverUrl) ? current.coverUrl : coverUrl,
                        targetScanType, detail.creatorName, false, false, false, false, false, null, null, false, null, false, false,
                        null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null,
                        -1073743731, 127);
            }
            case 19: {
                RenameEditorState renameEditorState = (RenameEditorState) onItemSelect;
                SuspendFunction1 onRenameClick = (SuspendFunction1) currentKey;
                String text = (String) item;
                text.getClass();
                if (!renameEditorState.readOnly) {
                    onRenameClick.invoke(text);
                }
                return completion;
            }
            case 20: {
                SuspendFunction1 collector = (SuspendFunction1) onItemSelect;
                item.getClass();
                // Forwards null when the argument equals the captured second value, and the
                // argument itself otherwise. A null argument throws NullPointerException just
                // before this.
                collector.invoke(Objects2.equal(currentKey, item) ? null : event);
                return completion;
            }
            case 21: {
                RateUsDialogUiState rateUsDialog = (RateUsDialogUiState) onItemSelect;
                String s = (String) currentKey;
                // No null check here: a null state reaches copy directly. The dialog request is
                // built from the captured dialog state and string.
                return ModelWebUiState.copy((ModelWebUiState) item, null, null, 0L, null, null, null, false, false, false, false, false,
                        null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null,
                        null, null, new RateUsDialogRequest(rateUsDialog, s), false, null, null, -1, 119);
            }
            case 22: {
                ModelFlags featureFlag = (ModelFlags) onItemSelect;
                ModelFlagsHolder modelFlags = (ModelFlagsHolder) currentKey;
                ModelWebUiState current = (ModelWebUiState) item;
                current.getClass();
                // Copies the hot-region optimization flag and the mesh-edit flag into the state.
                return ModelWebUiState.copy(current, null, null, 0L, null, null, null, false, false, false, false, false, null, null,
                        false, null, false, false, featureFlag.hotRegionOptimization, false, modelFlags.meshEdit, false, false, false,
                        null, false, null, null, null, null, null, null, false, null, null, -20971521, 127);
            }
            case 23: {
                ModelSourceInfo modelInfo = (ModelSourceInfo) onItemSelect;
                ModelCategory defaultModelCategory = (ModelCategory) currentKey;
                ModelWebUiState previous = (ModelWebUiState) item;
                int flag = ModelPreviewViewModel.DEFAULT_FLAG;
                // The previous state is checked only for null. The result is a fresh
                // ModelWebUiState built entirely from the model info and default category.
                previous.getClass();
                String modelId = modelInfo.id;
                String path = modelInfo.path;
                String fileName = modelInfo.name;
                // The display name falls back from name to id to path, each step taken only when
                // the previous value is blank; a blank name with id "abc" gives "abc".
                if (StringChecks.isBlank(fileName)) {
                    fileName = modelInfo.id;
                    if (StringChecks.isBlank(fileName)) {
                        fileName = modelInfo.path;
                    }
                }
                long createTime = modelInfo.createTime;
                String coverUrl = modelInfo.coverUrl;
                ModelSource source = modelInfo.source;
                ScanType3 scanType = modelInfo.scanType;
                // isUser is true only for ModelSource.User.
                boolean isUser = source == ModelSource.User;
                return new ModelWebUiState(modelId, defaultModelCategory, path, fileName, createTime, coverUrl, source, scanType, isUser, -1534);
            }
            case 24: {
                SubscriptionStore store = (SubscriptionStore) onItemSelect;
                MagicEraseBackHandler behavior = (MagicEraseBackHandler) currentKey;
                // Every call appends a new SubscriberEntry pairing the handler with the argument.
                // Nothing here checks for an existing entry.
                store.subscribers.add(new SubscriberEntry(behavior, item));
                return completion;
            }
            case 25: {
                File file = (File) onItemSelect;
                PendingContinuation continuation = (PendingContinuation) currentKey;
                // Resumes the continuation only when the argument string equals the file's name;
                // any other name leaves it pending.
                if (Objects2.equal((String) item, file.getName())) {
                    PageReducer.resume(continuation, completion);
                }
                return completion;
            }
            case 26: {
                SessionLock lock = (SessionLock) onItemSelect;
                SampleChatSessionBuildResult result = (SampleChatSessionBuildResult) currentKey;
                Throwable cause = (Throwable) item;
                // Releases the lock for the result's owner whatever the passed Throwable is,
                // including null.
                lock.release(result.owner);
                return completion;
            }
            case 27: {
                RectClipParams params = (RectClipParams) onItemSelect;
                LayoutBox box = (LayoutBox) currentKey;
                BufferWriter holder = (BufferWriter) item;
                boolean hasOutline = params.hasOutline;
                float strokeWidth = params.strokeWidth;
                // With an outline, the stroke width and detail are converted to pixels and drawn
                // as an outline. Otherwise the same converted values go to drawFill with a final
                // 0.
                if (hasOutline) {
                    float pixelStrokeWidth = holder.toPixels(strokeWidth);
                    float roundedDetail = holder.toPixels(params.detail);
                    BufferWriter.drawOutline(holder, box, pixelStrokeWidth, roundedDetail);
                } else {
                    float border = holder.toPixels(strokeWidth);
                    holder.drawFill(box, border, holder.toPixels(params.detail), 0.0f);
                }
                return completion;
            }
            case 28: {
                MeshCopy params3 = (MeshCopy) onItemSelect;
                LayoutBox box3 = (LayoutBox) currentKey;
                BufferWriter writer = (BufferWriter) item;
                // content is invoked with the writer to compute the frame data before anything is
                // drawn.
                FrameData frameData = (FrameData) params3.content.invoke(writer);
                long packed = frameData.packed;
                if (params3.isMeasured) {
                    // The packed long holds two ints: the high 32 bits give the first and the low
                    // 32 bits the second. 0x0000000A00000014 yields 10 and 20.
                    BufferWriter.drawAt(writer, box3, (int) (packed >> 32), (int) (packed & 0xFFFFFFFFL));
                } else {
                    BufferWriter.drawAtWithDefaults(writer, box3, (int) (packed >> 32), (int) (packed & 0xFFFFFFFFL), null, 12);
                }
                return completion;
            }
        }
        // Reached for kind 29 and any other value not handled above. It mirrors kind 27, but takes
        // its settings from PlacementParams.
        PlacementParams border2 = (PlacementParams) onItemSelect;
        LayoutBox box2 = (LayoutBox) currentKey;
        BufferWriter holder2 = (BufferWriter) item;
        boolean hasBorder = border2.hasBorder;
        float cornerRadius = border2.cornerRadius;
        if (hasBorder) {
            float pixelCornerRadius = holder2.toPixels(cornerRadius);
            float roundedDetail2 = holder2.toPixels(border2.detail);
            BufferWriter.drawOutline(holder2, box2, pixelCornerRadius, roundedDetail2);
        } else {
            holder2.drawFill(box2, holder2.toPixels(cornerRadius), holder2.toPixels(border2.detail), 0.0f);
        }
        return completion;
    }
}
