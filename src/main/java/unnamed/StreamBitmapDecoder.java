/*
 * Decodes the source stream into a mutable bitmap at the given sample size, first trying to decode
 * into the passed bitmap, and draws the result at the canvas origin with the given paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;

public final class StreamBitmapDecoder extends bk3 {
    public StreamBitmapDecoder(k source) {
        super(source);
    }

    @Override
    public final Bitmap a(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, bcb target) {
        wx8 stream = this.a.a;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        options.inBitmap = reusedBitmap;
        try {
            // Each decode starts with a reset so it reads from the start of the stream; an
            // IOException from any reset lands in the outer catch.
            stream.reset();
            try {
                stream.reset();
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (IllegalArgumentException e) {
                // The given bitmap cannot be reused: decode again into a new one.
                BitmapFactory.Options fallbackOptions = new BitmapFactory.Options();
                fallbackOptions.inJustDecodeBounds = false;
                fallbackOptions.inSampleSize = sampleSize;
                fallbackOptions.inMutable = true;
                stream.reset();
                bitmap = BitmapFactory.decodeStream(stream, null, fallbackOptions);
            }
            // Clearing the transfer mode draws with default source-over blending.
            paint.setXfermode(null);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            }
        } catch (IOException e2) {
            // The trace is printed and the method still returns whatever bitmap was decoded so
            // far, possibly null.
            e2.printStackTrace();
        }
        return bitmap;
    }
}
