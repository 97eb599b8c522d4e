/*
 * Groups one PrimaryStore and one SecondaryStore, each created along with the holder.
 */
package unnamed;

public final class StoreHolder {
    public final PrimaryStore primaryStore = new PrimaryStore();
    public final SecondaryStore secondaryStore = new SecondaryStore();
}
