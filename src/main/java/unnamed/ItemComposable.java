/*
 * Item lambda for a lazy list. It works out change flags for the item and index, and when the
 * composer's check allows, it renders the history entry at that index as a purchase transaction
 * row inside a replaceable group. The item argument is used only for change detection; the row
 * data comes from the held list.
 */
package unnamed;

import java.util.List;

public final class ItemComposable implements ComposeFunction {
    public final List items;

    public ItemComposable(List items) {
        this.items = items;
    }

    @Override public final Object invoke(Object item, Object index, Object composer, Object changed) {
        PhotoItem item2 = (PhotoItem) item;
        int i = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // If mask 6 is clear, the caller gave no state for the item, so the composer is asked: 4
        // when it changed, 2 when it did not. The index uses mask 0x30 with 32 or 16 in the same
        // way.
        if ((intValue & 6) == 0) {
            intValue |= composer2.changed(item2) ? 4 : 2;
        }
        if ((intValue & 0x30) == 0) {
            intValue |= composer2.changed(i) ? 32 : 16;
        }
        // Rendering happens when shouldSkip returns true for bit 0 and for whether the flags
        // masked by 147 differ from 146. Otherwise the group is skipped.
        if (composer2.shouldSkip(intValue & 1, (intValue & 147) != 146)) {
            SubscriptionHistoryItemUiState item3 = (SubscriptionHistoryItemUiState) items.get(i);
            composer2.startReplaceableGroup(396358819);
            ProCenterScreenKt.PurchaseTransactionItem(item3, composer2, 0);
            composer2.endReplaceableGroup(false);
        } else {
            composer2.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
