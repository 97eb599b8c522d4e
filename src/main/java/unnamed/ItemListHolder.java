/*
 * Holds a list ordered by a shared ordering that compares elements by a key from KeyExtractor
 * variant 3, in ascending order. The constructor passes the given list through sortedCopyOf with
 * that ordering.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder {
    public static final MappedOrdering SERIALIZER;
    public final FrozenList items;

    static {
        // Runs once when the class loads: it builds an empty holder and requests field keys 0 and
        // 1, discarding all three results.
        AscendingOrder ascendingOrder = AscendingOrder.INSTANCE;
        SERIALIZER = new MappedOrdering(new KeyExtractor((byte) 3), ascendingOrder);
        FrozenListCursor cursor = FrozenLists.EMPTY_CURSOR;
        new ItemListHolder(FrozenList.EMPTY);
        FieldKeys.keyFor(0);
        FieldKeys.keyFor(1);
    }

    public ItemListHolder(List list) {
        this.items = FrozenLists.sortedCopyOf(SERIALIZER, list);
    }
}
