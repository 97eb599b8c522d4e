/*
 * Abstract base that implements CameraModule and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCameraModule implements CameraModule {
}
