/*
 * Single-argument function whose mode byte picks one of nine transitions. Per mode, arg is cast to
 * the object being worked on, obj is the input, and flag is the boolean applied. Modes 1, 3, 4 and
 * the default return an updated copy of a UI state. Modes 0 and 6 change arg in place, mode 5
 * writes into arg and mode 7 writes into obj. Any mode other than 0 to 7 goes to the default
 * branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchingFunction2 implements SuspendFunction1 {
    public final byte mode;
    public final Object arg;
    public final boolean flag;

    public DispatchingFunction2(Object obj, boolean z, byte b) {
        this.mode = b;
        this.arg = obj;
        this.flag = z;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public DispatchingFunction2(boolean z, Object obj, byte b) {
        this.mode = b;
        this.flag = z;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        switch (this.mode) {
            case 0:
                ResultState resultState = (ResultState) this.arg;
                EventResult eventResult = (EventResult) obj;
                // Mutates the shared ResultState before pairing it with the event, so every holder
                // of that state sees the new enabled and visible values.
                resultState.primary.setEnabled(this.flag);
                resultState.secondary.setVisible(this.flag);
                return new EventResultPair(eventResult, resultState);
            case 1:
                PhotoCaptureCoordinator photoCaptureCoordinator = (PhotoCaptureCoordinator) this.arg;
                CaptureState captureState = (CaptureState) obj;
                captureState.getClass();
                // The config copy's fourth boolean becomes true when the coordinator is already
                // AR-capturing or the flag is set, so a false flag cannot clear it.
                return CaptureState.copy(captureState, null, null, null, null, null, false, false, null, false, null, null, null, null, PageConfig.copy(captureState.config, false, false, false, photoCaptureCoordinator.arCapturing || this.flag, null, null, null, 119), null, null, false, false, 0, 516095);
            case 2:
                FrameRequest frameRequest = (FrameRequest) this.arg;
                FrameEvent frameEvent = (FrameEvent) obj;
                frameEvent.getClass();
                FrameCallback frameCallback = new FrameCallback(frameEvent, frameRequest);
                frameEvent.image.getFrameNumber();
                // The callback joins the event and the request, and it wraps the request's source
                // in a FrameFlow before asResult receives it with the flag.
                return ResultHelper.asResult(new FrameFlow(frameRequest.source, frameCallback), this.flag);
            case 3:
                FeatureScanViewModel featureScanViewModel = (FeatureScanViewModel) this.arg;
                LocalMediaPickerUiState localMediaPickerUiState = (LocalMediaPickerUiState) obj;
                int i = FeatureScanViewModel.INITIAL_INDEX;
                localMediaPickerUiState.getClass();
                List list2 = (List) featureScanViewModel.loader.items;
                list2.getClass();
                CreateType create_type = localMediaPickerUiState.createType;
                boolean z = this.flag;
                // selectCount depends on the create type and the flag. It is stored in the copied
                // state and also limits the selection below.
                int selectCount = CreateTypeUtils.selectCount(create_type, z);
                List list3 = localMediaPickerUiState.selectedIds;
                MediaKind mediaKind = localMediaPickerUiState.selectedMediaKind;
                list3.getClass();
                mediaKind.getClass();
                // Ordinal 0 empties the selection, 1 passes selectCount to take, and 2 passes 1;
                // any other ordinal reports no match and returns null. For example, with
                // selectCount 3 and ordinal 1 the call is take(selectedIds, 3).
                int ordinal = mediaKind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenBranches.noMatch();
                            return null;
                        }
                        list = CollectionUtils2.take(list3, 1);
                    } else {
                        list = CollectionUtils2.take(list3, selectCount);
                    }
                } else {
                    list = CollectionsUtil.EMPTY;
                }
                return BuiltinSerializers.buildState(LocalMediaPickerUiState.copy(localMediaPickerUiState, null, 0, null, null, null, null, null, z, selectCount, false, false, false, false, 0.0f, null, 65151), list2, list, localMediaPickerUiState.dialogState);
            case 4:
                List list4 = (List) this.arg;
                SelectionState selectionState = (SelectionState) obj;
                int i2 = ModelExploreViewModel.DEFAULT_VALUE;
                selectionState.getClass();
                Iterable<ModelExploreMediaItem> iterable = (Iterable) list4;
                ArrayList arrayList = new ArrayList(Lists.collectionSizeOrDefault(iterable, 10));
                for (ModelExploreMediaItem modelExploreMediaItem : iterable) {
                    List list5 = SelectionReducer.EMPTY_LIST;
                    // Copies the eight media fields one to one, in the order the Item constructor
                    // takes them.
                    arrayList.add(new Item(modelExploreMediaItem.id, modelExploreMediaItem.title, modelExploreMediaItem.creator, modelExploreMediaItem.tag, modelExploreMediaItem.mediaUrl, modelExploreMediaItem.mediaType, modelExploreMediaItem.jumpPath, modelExploreMediaItem.localMediaPath));
                }
                return SelectionState.copy(selectionState, null, this.flag, arrayList, null, 19);
            // Stores flag AND the input: with flag false it writes false without reading obj, and
            // with flag true a null obj fails at unboxing.
            case 5:
                ((MutableState2) this.arg).setValue(this.flag ? ((Boolean) obj).booleanValue() : false);
                return KotlinUnit.INSTANCE;
            case 6:
                SceneNode sceneNode = (SceneNode) this.arg;
                ((ResultFrame) obj).getClass();
                boolean z2 = sceneNode.visible;
                boolean z3 = this.flag;
                // The node is invalidated only when its visibility changes, so repeated calls with
                // the same flag add no extra invalidation.
                if (z2 != z3) {
                    sceneNode.visible = z3;
                    sceneNode.invalidate();
                }
                return new EmptyResult((byte) 11);
            case 7:
                ProgressState progressState = (ProgressState) this.arg;
                ContentValuesWriter contentValuesWriter = (ContentValuesWriter) obj;
                boolean z4 = this.flag;
                // With flag false the writer is cleared before the value goes in; with flag true,
                // earlier entries stay.
                if (!z4) {
                    ColumnHelper.clear(contentValuesWriter);
                }
                StringBuilder sb = new StringBuilder();
                // Keeps two decimals: 0.12345 scales to 12.345, roundToInt gives 12, and dividing
                // by 100 prints 0.12.
                sb.append(((float) IconKt.roundToInt(progressState.source.getValue() * 100.0f)) / 100.0f);
                String sb2 = sb.toString();
                KProperty[] kPropertyArr = ColumnHelper.PROPERTIES;
                Column column = ColumnKeys.VALUE;
                KProperty kProperty = ColumnHelper.PROPERTIES[0];
                column.getClass();
                contentValuesWriter.put(column, sb2);
                ColumnHelper.apply(contentValuesWriter, new ProgressUpdate(progressState, (byte) 1));
                return KotlinUnit.INSTANCE;
            default:
                CameraViewModel cameraViewModel = (CameraViewModel) this.arg;
                ExploreState exploreState = (ExploreState) obj;
                boolean z5 = exploreState.isLoading;
                List list6 = exploreState.items;
                SubscriptionNotice subscriptionNotice = exploreState.notice;
                boolean z6 = exploreState.isRetrying;
                ErrorAction2 errorAction2 = ErrorAction2.Dismiss;
                boolean z7 = cameraViewModel.networkFlag;
                boolean z8 = this.flag;
                // Besides the flag, the copy carries a network error worked out from the loading
                // and retrying states, the items, the notice, a Dismiss action and the view
                // model's network flag.
                return ExploreState.copy(exploreState, null, null, null, false, false, false, false, false, false, z8, false, false, null, 0, null, UiHelpers2.resolveNetworkError(z5, z8, list6, subscriptionNotice, errorAction2, z7, z6), false, 97791);
        }
    }
}
