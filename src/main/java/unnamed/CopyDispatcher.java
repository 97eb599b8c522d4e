/*
 * Implements a one-argument function whose behaviour is fixed by a byte code chosen at
 * construction: invoke switches on that code, casts its argument to the type that branch expects,
 * and returns that branch's result. The branches copy stream objects, turn throwables into app
 * errors, read elapsed nanoseconds from a shared counter, configure a shadow in place, build
 * copies of list and web UI state through copy$default masks, build size-bound maps and set panel
 * flags. Codes 0 to 28 have their own branches, and any other code falls to the default, which
 * reads the counter.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CopyDispatcher implements UnaryFunction {
    /**
     * Read on every invoke and never changed, so one instance always runs the same branch.
     */
    public final byte type;

    public CopyDispatcher(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke(Object t) {
        // The argument is cast per branch, so an object of the wrong class throws
        // ClassCastException; branches 13 to 16 and the default ignore it.
        switch(this.type) {
            case 0:
                // Cases 0 and 1 differ only in the boolean passed to StreamCopy.copy.
                return StreamCopy.copy((StreamCopy) t, false);
            case 1:
                return StreamCopy.copy((StreamCopy) t, true);
            case 2:
                // Cases 2 through 11 are identical: each casts to Throwable and returns
                // CoreUtils.toAppError of it.
                Throwable t2 = (Throwable) t;
                return CoreUtils.toAppError(t2);
            case 3:
                Throwable t3 = (Throwable) t;
                return CoreUtils.toAppError(t3);
            case 4:
                Throwable t4 = (Throwable) t;
                return CoreUtils.toAppError(t4);
            case 5:
                Throwable t5 = (Throwable) t;
                return CoreUtils.toAppError(t5);
            case 6:
                Throwable t6 = (Throwable) t;
                return CoreUtils.toAppError(t6);
            case 7:
                Throwable t7 = (Throwable) t;
                return CoreUtils.toAppError(t7);
            case 8:
                Throwable t8 = (Throwable) t;
                return CoreUtils.toAppError(t8);
            case 9:
                Throwable t9 = (Throwable) t;
                return CoreUtils.toAppError(t9);
            case 10:
                Throwable t10 = (Throwable) t;
                return CoreUtils.toAppError(t10);
            case 11:
                Throwable t11 = (Throwable) t;
                return CoreUtils.toAppError(t11);
            case 12:
                ItemList2 itemList2 = (ItemList2) t;
                // Fields 3 and 4 get the list's emptiness and its negation, so exactly one is
                // true: an empty list gives true then false, and a non-empty one gives false then
                // true. Fields 5 and 6 become false.
                List list = itemList2.items;
                // In Kotlin copy$default, a set mask bit keeps that field from the original. Mask
                // 135 is 0b10000111, so fields 0 to 2 and field 7 are kept, and fields 3 to 6 take
                // the values passed here.
                return ItemList2.copy$default(itemList2, null, 0, 0, list.isEmpty(), !list.isEmpty(), false, false, null, 135);
            case 13:
                // Cases 13 to 16 and the default return a new LongValue of the elapsed nanoseconds
                // for the shared CounterHolder.count, whatever the argument.
                return new LongValue(ToolbarKt.elapsedNanos(CounterHolder.count));
            case 14:
                return new LongValue(ToolbarKt.elapsedNanos(CounterHolder.count));
            case 15:
                return new LongValue(ToolbarKt.elapsedNanos(CounterHolder.count));
            case 16:
                return new LongValue(ToolbarKt.elapsedNanos(CounterHolder.count));
            case 17:
                // Mutates the given ShadowConfig in place and returns UnitValue. Each check that
                // fails calls Failures.fail with a message, and the return null after it is
                // reached only if that call returns.
                ShadowConfig shadowConfig = (ShadowConfig) t;
                long backgroundColor = Color2.baseColor;
                // 16 marks an unspecified color
                if (backgroundColor != 16L) {
                    shadowConfig.backgroundColor = backgroundColor;
                    // The shadow color is shadowBase at 0.1 alpha, checked against the same
                    // unspecified marker.
                    long color = Color2.withAlpha(Color2.shadowBase, 0.1F);
                    if (color != 16L) {
                        shadowConfig.colors = ListConversions.toList(SingletonLists.listOf(new ColorValue(color)));
                        float blurRadius = 28.0F;
                        if (!Float.isNaN(blurRadius)) {
                            // A radius that compares below 0 is replaced by 0, so the 28 set above
                            // passes through unchanged.
                            shadowConfig.blurRadius = MeasuredWidth.compare(blurRadius, 0.0F) < 0 ? 0.0F : blurRadius;
                            float noiseFactor = 0.0F;
                            if (!Float.isNaN(noiseFactor)) {
                                // Stored after passing through CoreUtils.coerceFloatBetween with
                                // bounds 0 and 1.
                                shadowConfig.noiseFactor = CoreUtils.coerceFloatBetween(noiseFactor, 0.0f, 1.0f);
                                return UnitValue.INSTANCE;
                            }
                            Failures.fail("noiseFactor must not be NaN");
                            return null;
                        }
                        Failures.fail("blurRadius must be specified");
                        return null;
                    }
                    Failures.fail("color must be specified");
                    return null;
                }
                Failures.fail("backgroundColor must be specified");
                return null;
            case 18:
                ModelWebUiState modelWebUiState = (ModelWebUiState) t;
                // By the mask rule noted in case 12, -786433 has every bit set except bits 18 and
                // 19, so only those two fields take the passed arguments and the rest are copied
                // from the original. Case 23 makes the same call.
                return ModelWebUiState.copy$default(modelWebUiState, null, null, 0, null, null, null, false, false, false, false, false, null, null, true, new MeshMeasurePanelState(3), false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -786433, 127);
            case 19:
                ModelWebUiState modelWebUiState2 = (ModelWebUiState) t;
                // Same shape as case 18, but -524289 clears only bit 19 and the boolean argument
                // is false.
                return ModelWebUiState.copy$default(modelWebUiState2, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, new MeshMeasurePanelState(3), false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -524289, 127);
            case 20:
                ModelWebUiState modelWebUiState3 = (ModelWebUiState) t;
                // -131073 clears only bit 17. Cases 21, 22 and 25 pass the same default arguments
                // with masks clearing bit 20, bit 13, and bits 15 and 17 respectively.
                return ModelWebUiState.copy$default(modelWebUiState3, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -131073, 127);
            case 21:
                ModelWebUiState modelWebUiState4 = (ModelWebUiState) t;
                return ModelWebUiState.copy$default(modelWebUiState4, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -1048577, 127);
            case 22:
                ModelWebUiState modelWebUiState5 = (ModelWebUiState) t;
                return ModelWebUiState.copy$default(modelWebUiState5, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -8193, 127);
            case 23:
                ModelWebUiState modelWebUiState6 = (ModelWebUiState) t;
                return ModelWebUiState.copy$default(modelWebUiState6, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, new MeshMeasurePanelState(3), false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -786433, 127);
            case 24:
                ModelWebUiState modelWebUiState7 = (ModelWebUiState) t;
                // The nested save bar state is copied only when present, so a null one stays null.
                // Cases 24 and 26 differ only in the last boolean given to that inner copy, and
                // both clear bit 17 of the outer mask.
                MeshEditSaveBarState meshEditSaveBarState = modelWebUiState7.meshEditSaveBottomBarState;
                return ModelWebUiState.copy$default(modelWebUiState7, null, null, 0, null, null, null, false, false, false, false, false, null, meshEditSaveBarState != null ? MeshEditSaveBarState.copy$default(meshEditSaveBarState, false, false, false, true, 15) : null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -131073, 127);
            case 25:
                ModelWebUiState modelWebUiState8 = (ModelWebUiState) t;
                return ModelWebUiState.copy$default(modelWebUiState8, null, null, 0, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -163841, 127);
            case 26:
                ModelWebUiState modelWebUiState9 = (ModelWebUiState) t;
                MeshEditSaveBarState meshEditSaveBarState2 = modelWebUiState9.meshEditSaveBottomBarState;
                return ModelWebUiState.copy$default(modelWebUiState9, null, null, 0, null, null, null, false, false, false, false, false, null, meshEditSaveBarState2 != null ? MeshEditSaveBarState.copy$default(meshEditSaveBarState2, false, false, false, false, 15) : null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -131073, 127);
            case 27:
                EmptyStateScope emptyStateScope = (EmptyStateScope) t;
                Map map;
                // An Overlay panel gets a new map with one entry, the 300 by 400 bounds under
                // SizeKey.OVERLAY's string. Any other panel type gets the shared EmptyMaps.EMPTY.
                if (emptyStateScope.panelType == PanelType.Overlay) {
                    SizeBounds sizeBounds = new SizeBounds(300, 400);
                    map = new LinkedHashMap<>();
                    map.put(SizeKey.OVERLAY.toString(), sizeBounds);
                } else {
                    map = EmptyMaps.EMPTY;
                }
                return map;
            case 28:
                PanelSettings panelSettings = (PanelSettings) t;
                // Case 28 sets three flags on the given PanelSettings to true in place and returns
                // UnitValue.
                panelSettings.visible = true;
                panelSettings.collapsed = true;
                panelSettings.locked = true;
                return UnitValue.INSTANCE;
            default:
                return new LongValue(ToolbarKt.elapsedNanos(CounterHolder.count));
        }
    }
}
