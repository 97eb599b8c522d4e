/*
 * Resolves product ids to stream ids through a product map that is built by a LazyInitializer, and
 * exposes a second LazyInitializer value as the current PurchaseState. The two holders are created
 * in the constructor and read only through getValue.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class PurchaseProductResolver {
    public final DataProvider localSource;
    public final PurchaseRepository repository;
    public final ProductMapper mapper;
    public final DataProvider remoteSource;
    public final LazyHolder lazyState;
    public final LazyHolder lazyProductMap;

    public PurchaseProductResolver(
            DataProvider localSource,
            PurchaseRepository repository,
            ProductMapper mapper,
            DataProvider remoteSource
    ) {
        this.localSource = localSource;
        this.repository = repository;
        this.mapper = mapper;
        this.remoteSource = remoteSource;
        // Both holders get a LazyInitializer over this resolver, told apart by the selector byte
        // passed in.
        this.lazyState = new LazyHolder(new LazyInitializer(this, (byte) 0));
        this.lazyProductMap = new LazyHolder(new LazyInitializer(this, (byte) 1));
    }

    public final PurchaseState currentState() {
        Object state = this.lazyState.getValue();
        return (PurchaseState) state;
    }

    /**
     * Maps each id through the product map and skips ids with no entry; the LinkedHashSet drops
     * duplicate stream ids and keeps first-seen order. Example: ids [a, b, a] with a mapped to s1
     * and b unmapped give {s1}.
     */
    public final LinkedHashSet resolveProducts(List productIds) {
        LinkedHashSet output = new LinkedHashSet();
        for (ProductId productId : (List<ProductId>) productIds) {
            StreamId streamId = (StreamId) ((Map) this.lazyProductMap.getValue()).get(productId);
            if (streamId != null) {
                output.add(streamId);
            }
        }
        return output;
    }
}
