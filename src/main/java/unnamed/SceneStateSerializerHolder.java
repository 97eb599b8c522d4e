/*
 * Returns the value of PlanFeature.serializer$delegate, cast to SerialCodec.
 */
package unnamed;

public final class SceneStateSerializerHolder {
    public final SerialCodec serializer() {
        return (SerialCodec) PlanFeature.serializer$delegate.getValue();
    }
}
