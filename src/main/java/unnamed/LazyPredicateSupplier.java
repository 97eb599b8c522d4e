/*
 * Supplier that runs one of two queries against the holder's draft store with the same filter.
 * Type 0 returns a Boolean, and any other type returns an Iterable. The store is read from the
 * holder on each get, not at construction.
 */
package unnamed;

public final class LazyPredicateSupplier implements PredicateSupplier {
    public final byte type;
    public final Holder holder;
    public final FilterSpec filter;

    public LazyPredicateSupplier(Holder holder, FilterSpec filter, byte type) {
        this.type = type;
        this.holder = holder;
        this.filter = filter;
    }

    @Override public final Object get() {
        byte b = this.type;
        FilterSpec filter = this.filter;
        Holder holder = this.holder;
        switch (b) {
            case 0: {
                DraftStore store = (DraftStore) holder.store;
                // The store is null-checked before the query is built.
                store.getClass();
                Boolean result = (Boolean) store.execute(new StoreQuery(store, filter, (byte) 0));
                // Unboxing here throws if the store returned null instead of a Boolean.
                result.booleanValue();
                return result;
            }
            default: {
                DraftStore store = (DraftStore) holder.store;
                store.getClass();
                return (Iterable) store.execute(new StoreQuery(store, filter, (byte) 1));
            }
        }
    }
}
