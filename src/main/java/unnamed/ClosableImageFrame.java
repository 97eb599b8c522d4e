/*
 * Pairs a camera Image with its metadata, options and a point-cloud snapshot so they travel as one
 * frame, and releases the Image through close at most once.
 */
package unnamed;

import android.media.Image;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableImageFrame implements AutoCloseable {
    public final Image image;
    public final ImageMetadata metadata;
    public final ImageOptions options;
    public final PointCloudSnapshot pointCloud;
    public final AtomicBoolean closed;

    public ClosableImageFrame(Image image, ImageMetadata imageMetadata, ImageOptions imageOptions, PointCloudSnapshot pointCloudSnapshot) {
        // Only the point cloud is checked here: a null snapshot throws NullPointerException before
        // any field is set, while the other three arguments are stored as given.
        pointCloudSnapshot.getClass();
        this.image = image;
        this.metadata = imageMetadata;
        this.options = imageOptions;
        this.pointCloud = pointCloudSnapshot;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // compareAndSet lets exactly one caller flip the flag, so repeated or concurrent close
        // calls close the Image only once.
        if (this.closed.compareAndSet(false, true)) {
            this.image.close();
        }
    }
}
