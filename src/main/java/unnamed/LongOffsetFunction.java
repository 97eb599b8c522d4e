/*
 * Computes a long offset from a scene scope, a long input and offset options.
 */
package unnamed;

public interface LongOffsetFunction {
    long computeOffset(SceneScope sceneScope, long j, OffsetOptions offsetOptions);
}
