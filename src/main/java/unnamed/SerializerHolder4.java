/*
 * Returns the shared CreateSubscriptionOrderRequestSerializer instance on each call.
 */
package unnamed;

public final class SerializerHolder4 {
	public final Serializer serializer() {
		return CreateSubscriptionOrderRequestSerializer.instance;
	}
}
