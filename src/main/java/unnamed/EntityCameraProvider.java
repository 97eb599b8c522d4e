/*
 * Default camera lookup for scene components: it asks the node's Filament engine for the camera
 * component of the node's entity, and fails with a message naming the entity when there is none.
 */
package unnamed;

import com.google.android.filament.Camera;
import com.google.android.filament.Engine;

public interface EntityCameraProvider extends EntityComponent {

    default Camera getCamera() {
        // Assumes every implementer is a SceneNode; any other implementer gets a
        // ClassCastException.
        SceneNode node = (SceneNode) this;
        Engine engine = node.engine;
        int instance = node.entity;
        Camera camera = engine.getCameraComponent(instance);
        if (camera == null) {
            ErrorMessages.fail(BuilderHelper.surround(instance, "Entity ", " does not have a Camera component. Only use CameraComponent on entities created with Engine.createCamera()."));
            return null;
        }
        return camera;
    }
}
