/*
 * Compresses images from file paths. A Builder collects paths and a listener, and launch starts
 * one background thread that, for each path in order, decodes the image at a power-of-two reduced
 * size and writes it as a JPEG into the app's cache directory. Callbacks are posted to the main
 * looper, onStart first and then one success or error per path with its index.
 */
package top.quanotra.mkbaselib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each loaded image is scaled down and written as a JPEG into the app cache,
 * off the main thread; the listener is called on the main thread.
 */
public class Luban {

    /**
     * The context is used only to find the cache directory for output files.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Paths in load order; the index passed to each callback is the position in this list.
         */
        private final List<String> paths = new ArrayList<>();
        private OnCompressListener listener;

        /**
         * Package-private: builders are obtained through with.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            // onStart is posted before the worker starts, and the main Handler runs posts in
            // order, so it arrives before any result.
            if (listener != null) handler.post(listener::onStart);
            // One thread handles all paths in turn, so the callbacks for index 0, 1, 2 and so on
            // also arrive in order.
            new Thread(() -> {
                for (int i = 0; i < paths.size(); i++) {
                    // Copied into an effectively final local so the posted lambdas can use it.
                    final int index = i;
                    try {
                        final File file = compress(paths.get(i));
                        if (listener != null) handler.post(() -> listener.onSuccess(index, file));
                    } catch (Throwable e) {
                        if (listener != null) handler.post(() -> listener.onError(index, e));
                    }
                }
            }).start();
        }

        private File compress(String path) throws Exception {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
            // returned.
            BitmapFactory.decodeFile(path, options);
            // Halve the size until the longer side is at most 1280 pixels.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
            // Example: a 4000x3000 image gives 4000 > 1280, then 2000 > 1280, then 1000, so sample
            // is 4 and the decode is about 1000x750.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // An undecodable file leaves sample at 1 and the full decode returns null, and the
            // exception thrown here reaches onError.
            if (bitmap == null) throw new IllegalArgumentException("cannot decode " + path);
            // The nanoTime suffix keeps the names of successive outputs distinct.
            File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // JPEG quality 60 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                // Recycled in finally, so the bitmap's pixels are freed even if the write throws;
                // the file has already been written by then.
                bitmap.recycle();
            }
            return out;
        }
    }
}
