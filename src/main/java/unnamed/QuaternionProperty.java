/*
 * Singleton property reference for a SceneNode's quaternion field. get casts the receiver to
 * SceneNode, so any other receiver throws ClassCastException.
 */
package unnamed;

public final class QuaternionProperty extends PropertyReferenceAdapter {

    public static final QuaternionProperty QUATERNION;

    static {
        QUATERNION = new QuaternionProperty(SceneNode.class, "quaternion", "getQuaternion()Ldev/lorberia/kotlin/math/Quaternion;", 0);
    }

    public Object get(Object receiver) {
        return ((SceneNode) receiver).quaternion;
    }

    public QuaternionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
