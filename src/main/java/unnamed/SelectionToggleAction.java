/*
 * Reduces a CaptureState when a named item is tapped, with kind picking the behaviour. Kind 0
 * works only on an unlocked Selection-mode filter with no pending action. It records the change in
 * the save debouncer's holder and returns narrowSelection's result. Any other kind resets the
 * debouncer and, for an unlocked filter containing the name, switches on the filter mode: opening
 * detail at the item's index, toggling the name in the selected set, or keeping the filter. It
 * then returns a copy of the state carrying the filter.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SelectionToggleAction implements UnaryFunction {
    public final byte kind;
    public final DraftSyncManager owner;
    public final String name;

    public SelectionToggleAction(DraftSyncManager draftSyncManager, String str, byte b) {
        this.kind = b;
        this.owner = draftSyncManager;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Filter filter;
        byte b = this.kind;
        DraftSyncManager draftSyncManager = this.owner;
        String str = this.name;
        switch (b) {
            case 0: {
                CaptureState captureState = (CaptureState) obj;
                captureState.getClass();
                CrashlyticsHolder crashlyticsHolder = draftSyncManager.saveDebouncer.holder;
                // The holder is cleared first, so when no change is recorded below no stale change
                // is left behind.
                crashlyticsHolder.delegate = null;
                Filter pendingFilter2 = captureState.filter;
                if (pendingFilter2 != null && pendingFilter2.mode == FilterMode.Selection && !pendingFilter2.locked && captureState.pendingAction == null) {
                    filter = pendingFilter2;
                } else {
                    filter = null;
                }
                if (filter != null) {
                    Set<String> set = filter.selected;
                    List<String> list = filter.items;
                    if (list.contains(str)) {
                        // Example: items [a, b], selected {b, c}, name b gives a change with
                        // selection {b} and type Remove, since b is already selected.
                        crashlyticsHolder.delegate = new SelectionChange(str, CollectionUtils2.copyOf(list), CollectionUtils2.intersect((Iterable) set, (Iterable) CollectionUtils2.toSet(list)), set.contains(str) ? ChangeType.Remove : ChangeType.Add);
                        return crashlyticsHolder.narrowSelection(captureState, str);
                    }
                }
                // A name that is not in the items, or a filter that fails the check above, returns
                // the state unchanged and leaves the holder empty.
                return captureState;
            }
            default: {
                CaptureState captureState2 = (CaptureState) obj;
                captureState2.getClass();
                draftSyncManager.saveDebouncer.reset();
                Filter pendingFilter3 = captureState2.filter;
                // No filter or a pending action returns the same state object without copying.
                if (pendingFilter3 == null || captureState2.pendingAction != null) {
                    return captureState2;
                }
                Set<String> set2 = pendingFilter3.selected;
                List<String> list2 = pendingFilter3.items;
                if (!pendingFilter3.locked && list2.contains(str)) {
                    int ordinal = pendingFilter3.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Only ordinals 0 to 2 are expected; any other mode fails.
                                Unreachable.fail();
                                return null;
                            }
                        } else {
                            // Toggle example: selected {a} with name b becomes {a, b}; with name a
                            // it becomes empty.
                            pendingFilter3 = Filter.copy(pendingFilter3, null, 0, null, set2.contains(str) ? SetOps.minus(set2, str) : SetOps.plus(set2, str), false, 23);
                        }
                    } else {
                        // Opens detail on the item's position in the list, e.g. index 1 for b in
                        // [a, b].
                        pendingFilter3 = Filter.copy(pendingFilter3, null, list2.indexOf(str), FilterMode.Detail, null, false, 25);
                    }
                }
                // The state is copied even when the filter was kept, such as when locked or when
                // the name is missing, so a new object is returned.
                return CaptureState.copy(captureState2, null, null, null, null, null, false, false, null, false, null, null, null, null, null, null, pendingFilter3, false, false, 0L, 491519);
            }
        }
    }
}
