/*
 * Property-reference singleton for a scene node's scale. get reads the scale field of the object
 * directly and throws ClassCastException for anything that is not a SceneNode.
 */
package unnamed;

public final class ScalePropertyReference extends PropertyReferenceAdapter {
    public static final ScalePropertyReference scaleProperty = new ScalePropertyReference(SceneNode.class, "scale", "getScale()Ldev/lorberia/kotlin/math/Float3;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SceneNode) obj).scale;
    }

    public ScalePropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
