/*
 * Builds an image fetcher for one kind of source, chosen by kind. Bitmap, byte array, ByteBuffer
 * and Drawable data always get a fetcher. URI data gets a UriFetcher variant only when its scheme,
 * and for assets its first path segment, matches; otherwise create returns null. Each kind casts
 * data to its expected type, so data of another type fails with a ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public final class SourceFetcherFactory implements ImageFetcherFactory {
    public final byte kind;
    public SourceFetcherFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Provider2 create(Object data, FetchOptions options, ImageLoaderRef imageLoader) {
        byte kind = this.kind;
        UriFetcher fetcher = null;
        switch (kind) {
            case 0:
                ImageUri logger = (ImageUri) data;
                Bitmap.Config[] configArr = BitmapUtils.SUPPORTED_CONFIGS;
                if (!Check.areEqual(logger.scheme, "file") || !Check.areEqual(CollectionUtils2.firstOrNull(UriUtils.pathSegments(logger)), "android_asset")) {
                } else {
                    fetcher = new UriFetcher(logger, options, (byte) 0);
                }
                return fetcher;
            case 1:
                Bitmap input = (Bitmap) data;
                return new BitmapSourceFetcher(input);
            case 2:
                byte[] usersArray = (byte[]) data;
                return new InMemoryFetcher(usersArray, options, (byte) 0);
            case 3:
                ByteBuffer next = (ByteBuffer) data;
                return new InMemoryFetcher(next, options, (byte) 1);
            // Matches only the content scheme.
            case 4:
                ImageUri lock = (ImageUri) data;
                if (!Check.areEqual(lock.scheme, "content")) {
                } else {
                    fetcher = new UriFetcher(lock, options, (byte) 1);
                }
                return fetcher;
            // Matches only the data scheme.
            case 5:
                ImageUri wrapper = (ImageUri) data;
                if (!Check.areEqual(wrapper.scheme, "data")) {
                } else {
                    fetcher = new UriFetcher(wrapper, options, (byte) 2);
                }
                return fetcher;
            case 6:
                Drawable packagingOptions = (Drawable) data;
                return new InMemoryFetcher(packagingOptions, options, (byte) 2);
            case 7:
                ImageUri request = (ImageUri) data;
                boolean outerBoolean = request.scheme == null || request.scheme.equals("file");
                if (outerBoolean) {
                    if (request.path != null) {
                        Bitmap.Config[] defaultConfig = BitmapUtils.SUPPORTED_CONFIGS;
                        if (!Check.areEqual(request.scheme, "file") || !Check.areEqual(CollectionUtils2.firstOrNull(UriUtils.pathSegments(request)), "android_asset")) {
                            fetcher = new UriFetcher(request, options, (byte) 3);
                        }
                    }
                }
                return fetcher;
            // The scheme must equal "jar:file" exactly.
            case 8:
                ImageUri initializer = (ImageUri) data;
                if (!Check.areEqual(initializer.scheme, "jar:file")) {
                } else {
                    fetcher = new UriFetcher(initializer, options, (byte) 4);
                }
                return fetcher;
            // Every kind above 8 handles android.resource URIs.
            default:
                ImageUri media = (ImageUri) data;
                if (!Check.areEqual(media.scheme, "android.resource")) {
                } else {
                    fetcher = new UriFetcher(media, options, (byte) 5);
                }
                return fetcher;
        }
    }
}
