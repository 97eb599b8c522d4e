/*
 * Holder that pairs any payload with its index and passes the row layout resource to the base
 * holder.
 */
package unnamed;

public final class IndexedHolder extends BaseHolder {
    public final Object payload;
    public final int index;
    public IndexedHolder(Object payload, int index, int rowLayoutRes) {
        super(rowLayoutRes);
        this.payload = payload;
        this.index = index;
    }
}
