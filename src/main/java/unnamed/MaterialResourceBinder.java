/*
 * Serves as a one-argument release callback for a plane renderer's engine. Variant 0 releases a
 * material instance, and any other variant releases a texture. Both go through EngineResources
 * using the engine taken from the renderer.
 */
package unnamed;

import com.google.android.filament.MaterialInstance;
import com.google.android.filament.Texture;

public final class MaterialResourceBinder implements SuspendFunction1 {
    public final byte variant;
    public final PlaneRenderer $this_apply;

    public MaterialResourceBinder(PlaneRenderer planeRenderer, byte b) {
        this.variant = b;
        this.$this_apply = planeRenderer;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaneRenderer planeRenderer = this.$this_apply;
        switch (this.variant) {
            case 0: {
                MaterialInstance materialInstance = (MaterialInstance) obj;
                // A null argument throws NullPointerException before anything is released, and an
                // argument of the other type fails at the cast.
                materialInstance.getClass();
                EngineResources.releaseMaterialInstance(planeRenderer.engine, materialInstance);
                return KotlinUnit.INSTANCE;
            }
            default: {
                Texture texture = (Texture) obj;
                texture.getClass();
                EngineResources.releaseTexture(planeRenderer.engine, texture);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
