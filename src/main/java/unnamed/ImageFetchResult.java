/*
 * Immutable outcome of an image fetch holding the renderable image, a sampled flag and the source
 * it came from; all three take part in equals, hashCode and toString.
 */
package unnamed;

public final class ImageFetchResult implements FetchResult {
    public final DataSourceType dataSource;
    public final boolean isSampled;
    public final CanvasRenderable image;

    public ImageFetchResult(CanvasRenderable canvasRenderable, boolean isSampled, DataSourceType dataSourceType) {
        this.image = canvasRenderable;
        this.isSampled = isSampled;
        this.dataSource = dataSourceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
        // The data source must be the very same instance, not just an equal one.
        return this.image.equals(imageFetchResult.image) && this.isSampled == imageFetchResult.isSampled && this.dataSource == imageFetchResult.dataSource;
    }

    @Override
    public final int hashCode() {
        // The image hash times 31 is mixed with the sampled flag by hashCombine, then the data
        // source hash is added.
        return this.dataSource.hashCode() + ComposerErrors.hashCombine(this.image.hashCode() * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ")";
    }
}
