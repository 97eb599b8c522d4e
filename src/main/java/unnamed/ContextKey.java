/*
 * An immutable value key built from a context, a density store, a long id and a window config,
 * with equals and hashCode covering all four fields.
 */
package unnamed;

import android.content.Context;

public final class ContextKey {
    public final Context context;
    public final DensityValue store;
    public final long id;
    public final WindowConfig config;

    public ContextKey(Context context, DensityValue store, long id, WindowConfig config) {
        super();
        this.context = context;
        this.store = store;
        this.id = id;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || obj.getClass() != ContextKey.class) {
            return false;
        } else {
            ContextKey other = (ContextKey) obj;
            return Objects2.areEqual(this.context, other.context)
                && Objects2.areEqual(this.store, other.store)
                && ColorCompare.areEqual(this.id, other.id)
                && this.config.equals(other.config);
        }
    }

    @Override
    public final int hashCode() {
        // Accumulates the hash with a multiplier of 31 over context and store, then folds in the
        // id through HashHelper.combine and adds the config hash; context, store and config must
        // be non-null here.
        int result = this.context.hashCode() * 31;
        result = (this.store.hashCode() + result) * 31;
        return this.config.hashCode() + HashHelper.combine(result, 31, this.id);
    }
}
