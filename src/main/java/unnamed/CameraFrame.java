/*
 * Value holder for one ARCore camera pose, with equality and hashing delegated to the Pose so
 * frames with equal poses match.
 */
package unnamed;

import com.google.ar.core.Pose;

public final class CameraFrame {
    public final Pose pose;

    public CameraFrame(Pose pose) {
        this.pose = pose;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CameraFrame) && this.pose.equals(((CameraFrame) obj).pose);
    }

    @Override
    public final int hashCode() {
        return this.pose.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label reads ARCoverCameraFrame, not the class name.
        return "ARCoverCameraFrame(cameraPose=" + this.pose + ")";
    }
}
