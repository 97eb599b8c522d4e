/*
 * Returns the single SubscriptionPriceSerializer.INSTANCE as its serializer.
 */
package unnamed;

public final class SubscriptionPriceCompanion {
    public final Serializer serializer() {
        return SubscriptionPriceSerializer.INSTANCE;
    }
}
