/*
 * Supplies lazily composed items by index. The count is the size of results.intervals(), keys come
 * from keyIndexMap.o with results.keyFor as the fallback, and e maps a key back through
 * keyIndexMap.n. d composes one item inside ModelCropUtils.pinnableItem with scroller.pinnedItems.
 */
package unnamed;

public final class KeyedLazyItem implements wk4 {

    public final Scroller scroller;

    public final ResultHandler results;

    public final xl keyIndexMap;

    public KeyedLazyItem(Scroller scroller, EntryHolder results, xl keyIndexMap) {
        this.scroller = scroller;
        this.results = results;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final int a() {
        return this.results.intervals().size;
    }

    @Override
    public final Object b(int index) {
        Object key = this.keyIndexMap.o(index);
        // When keyIndexMap.o gives null for the index, the key comes from results.keyFor(index)
        // instead, so b returns null only if both do.
        return key == null ? this.results.keyFor(index) : key;
    }

    @Override
    public final void d(int index, Object key, jn3 composer, int changed) {
        composer.f0(-1201380429);
        // Each argument adds one of two bits from its composer check: 4 or 2 for index, 32 or 16
        // for key, 256 or 128 for this, ORed onto the caller's changed bits.
        int flags = changed | (composer.d(index)?4:2) | (composer.h(key)?32:16) | (composer.f(this)?256:128);
        // When composer.U returns false, the content call is skipped and composer.X runs instead.
        if(composer.U(flags & 1, (flags & 147) != 146)) {
            // The last argument shifts the key bits down three places (32 becomes 4) and the index
            // bits up three (4 becomes 32), matching pinnableItem's key-then-index order, plus a
            // fixed 3072.
            ModelCropUtils.pinnableItem(key, index, this.scroller.pinnedItems,
                    ModelDialogKt.composableLambda(1142237095, new ItemContentLambda((byte) 5, index, this), composer), composer,
                    flags >> 3 & 14 | 3072 | flags << 3 & 112);
        } else {
            composer.X();
        }

        // A non-null scope from composer.u gets a RestartLambda holding this, index, key and the
        // original changed value.
        ScopeUpdate scope = composer.u();
        if(scope != null) {
            scope.block = new RestartLambda(this, index, key, changed, (byte) 14);
        }

    }

    @Override
    public final int e(Object key) {
        return this.keyIndexMap.n(key);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof KeyedLazyItem)) {
            return false;
        } else {
            KeyedLazyItem item = (KeyedLazyItem) other;
            // Only results is compared, so items with different scrollers or key maps are still
            // equal; hashCode also uses results alone, which keeps the two consistent.
            return Objects2.areEqual(this.results, item.results);
        }
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }
}
