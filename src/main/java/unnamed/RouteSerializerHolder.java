/*
 * serializer() returns the shared RouteSerializer.INSTANCE.
 */
package unnamed;

public final class RouteSerializerHolder {
    public final nd4 serializer() {
        return RouteSerializer.INSTANCE;
    }
}
