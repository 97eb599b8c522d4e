/*
 * Holds an optional camera executor. Bit 8 in mask discards the given executor and stores null.
 * equals and hashCode depend only on that executor. toString also lists six other settings, always
 * printed as null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public final Executor defaultCameraExecutor;

    public ThreadConfig(CameraExecutor executor, int mask) {
        executor = (mask & 8) != 0 ? null : executor;
        this.defaultCameraExecutor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ThreadConfig)) {
                return false;
            }
            ThreadConfig threadConfig = (ThreadConfig) obj;
            if (!Objects2.areEqual(this.defaultCameraExecutor, threadConfig.defaultCameraExecutor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Executor executor = this.defaultCameraExecutor;
        // The multiplier 29791 is 31 cubed. A null executor gives a hash of 0.
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.defaultCameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
