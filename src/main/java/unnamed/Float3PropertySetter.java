/*
 * Callback that applies one stored vector to a scene node and returns an EmptyResult tagged per
 * variant. Variant 0 sets position, variant 1 calls setScale, and any other variant assigns scale
 * directly; variant 0 and the default then call invalidate themselves.
 */
package unnamed;

import dev.lorberia.kotlin.math.Float3;

public final class Float3PropertySetter
        implements Function1 {
    public final byte variant;
    public final SceneNode target;
    public final Float3 vector;

    public Float3PropertySetter(SceneNode sceneNode, Float3 float3, byte b) {
        this.variant = b;
        this.target = sceneNode;
        this.vector = float3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                obj = (ResultFrame) obj;
                // getClass only rejects a null frame with a NullPointerException; the frame is
                // otherwise unused.
                obj.getClass();
                this.target.position = this.vector;
                this.target.invalidate();
                return new EmptyResult((byte) 8);
            case 1:
                obj = (ResultFrame) obj;
                obj.getClass();
                this.target.setScale(this.vector);
                return new EmptyResult((byte) 9);
            default:
                obj = (ResultFrame) obj;
                obj.getClass();
                this.target.scale = this.vector;
                this.target.invalidate();
                return new EmptyResult((byte) 10);
        }
    }
}
