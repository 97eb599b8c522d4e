/*
 * Message holding a list of ItemMessage entries and an item count. A single default instance is
 * created and registered through x7b when the class loads, and p and newBuilder hand it out or
 * build new instances and builders from it. addItem replaces an immutable item list with a larger
 * mutable copy before appending.
 */
package unnamed;

public final class ItemListMessage extends x7b {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private RandomAccessList items = ArrayBackedList.EMPTY;
    private int itemCount;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        x7b.k(ItemListMessage.class, instance);
    }

    // Dispatches on the requested message operation
    @Override
    public final Object p(int method) {
        // Switches on method minus one: 3 returns the layout, 4 a new empty message, 5 a builder
        // and 6 the shared default instance. Any other value returns null.
        switch (method - 1) {
            case 2:
                Object[] objects = new Object[]{"", "", ItemMessage.class};
                ItemListMessage instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ItemListBuilder newBuilder() {
        Object builder = DEFAULT_INSTANCE.q();
        return (ItemListBuilder) builder;
    }

    public static void addItem(ItemListMessage list, ItemMessage item) {
        RandomAccessList list0 = list.items;
        RandomAccessList mutable;
        boolean isMutable = ((GuardedList) list0).isMutable;
        if (!isMutable) {
            // The copy gets twice the current size as capacity, so a list of 3 is copied with
            // capacity 6.
            int size = ((ArrayBackedList) list0).size;
            size += size;
            mutable = ((ArrayBackedList) list0).copyWithCapacity(size);
        } else {
            mutable = list0;
        }

        // The mutable list is stored back so later calls append to it without copying again.
        list.items = (RandomAccessList) mutable;
        ((ArrayBackedList) mutable).add(item);
    }

    public static void setItemCount(ItemListMessage list, int count) {
        list.itemCount = count;
    }
}
