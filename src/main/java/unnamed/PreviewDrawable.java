/*
 * Animatable drawable that shows a downsampled bitmap from a PreviewRenderer, scaled to its bounds
 * by a matrix. setBounds picks a power-of-two sample size, posts it to the renderer's handler and
 * reallocates the bitmap when the size changes; draw paints whatever that bitmap holds. Decoding
 * starts and stops through resumeLoading and pauseLoading, and with autoStart on, visibility
 * changes call them too. Callbacks of every view sharing it are kept as weak references and
 * invalidated together.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class PreviewDrawable extends Drawable implements Animatable {
    public Bitmap bitmap;
    public final Paint paint = new Paint();
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public final Matrix matrix = new Matrix();
    public final HashSet bitmapPool = new HashSet();
    public final PreviewHandler handler = new PreviewHandler(this, Looper.getMainLooper(), (byte) 2);
    public final ReleaseTask2 updateTask = new ReleaseTask2(this, (byte) 9);
    /**
     * When true, setVisible starts decoding on show and pauses it on hide, and pauses stop
     * decoding directly instead of posting a task.
     */
    public boolean autoStart = true;
    /**
     * Weak references to each Drawable.Callback seen in setVisible, so views are not kept alive by
     * this drawable.
     */
    public final HashSet callbacks = new HashSet();
    public final PreviewRenderer renderer;

    public PreviewDrawable(DraftRepoHolder draftRepoHolder) {
        this.paint.setAntiAlias(true);
        this.renderer = new PreviewRenderer(draftRepoHolder, this);
    }

    public final void resumeLoading() {
        PreviewRenderer previewRenderer = this.renderer;
        previewRenderer.handler.post(new ResumeTask((byte) 4, previewRenderer, this, false));
        // With autoStart set, decoding is started unconditionally; otherwise only when it is not
        // already running.
        if (this.autoStart) {
            previewRenderer.startDecoding();
        } else if (!previewRenderer.isDecoding()) {
            previewRenderer.startDecoding();
        }
    }

    public final void pauseLoading() {
        PreviewRenderer previewRenderer = this.renderer;
        previewRenderer.handler.post(new PauseTask((byte) 5, previewRenderer, this, false));
        if (this.autoStart) {
            previewRenderer.stopDecoding();
        } else {
            previewRenderer.handler.post(new ControlTask(previewRenderer, (byte) 1));
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        // Nothing is drawn before a bitmap is assigned or after it has been recycled.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.setDrawFilter(this.drawFilter);
        canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        try {
            // Any exception while reading the source size yields 0 instead of propagating.
            return this.renderer.getSourceSize().height();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        try {
            return this.renderer.getSourceSize().width();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT; the bitmap is ARGB_8888 and may hold transparent pixels.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void invalidateSelf() {
        super.invalidateSelf();
        HashSet hashSet = this.callbacks;
        // Iterating a copy lets callbacks change the set meanwhile; the own callback is skipped
        // because super.invalidateSelf already notified it.
        for (Object obj : new HashSet(hashSet)) {
            Drawable.Callback callback = (Drawable.Callback) ((WeakReference) obj).get();
            if (callback != null && callback != super.getCallback()) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.renderer.isDecoding();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        PreviewRenderer previewRenderer = this.renderer;
        int previousSampleSize = previewRenderer.sampleSize;
        int width = getBounds().width();
        int height = getBounds().height();
        Handler handler = previewRenderer.handler;
        int sampleSize = 1;
        if (width != 0 && height != 0) {
            // largest power of two that still keeps the sampled source at least as large as the bounds
            int maxSampleSize = Math.min(previewRenderer.getSourceSize().width() / width, previewRenderer.getSourceSize().height() / height);
            // A 4000x3000 source in 1000x700 bounds gives min(4, 4) = 4, so the loop goes 1, 2, 4
            // and stops before 8; zero bounds, or bounds larger than the source (max 0), leave 1.
            while (true) {
                int doubled = sampleSize * 2;
                if (doubled > maxSampleSize) {
                    break;
                } else {
                    sampleSize = doubled;
                }
            }
        }
        if (sampleSize != previewRenderer.sampleSize) {
            boolean wasDecoding = previewRenderer.isDecoding();
            // A pending refresh is dropped before WriteTask is posted with the new size and
            // whether decoding was running.
            handler.removeCallbacks(previewRenderer.refreshTask);
            handler.post(new WriteTask(previewRenderer, sampleSize, wasDecoding));
        }
        // The scale maps the sampled bitmap back onto the bounds: in the example 1000 * 4 / 4000 =
        // 1.0 and 700 * 4 / 3000 ≈ 0.93.
        float scaleX = getBounds().width() * 1.0f * sampleSize / previewRenderer.getSourceSize().width();
        float scaleY = getBounds().height() * 1.0f * sampleSize / previewRenderer.getSourceSize().height();
        this.matrix.setScale(scaleX, scaleY);
        // Compares against the size read on entry, so the bitmap, 1000x750 in the example, is
        // reallocated only when the sample size changes.
        if (sampleSize != previousSampleSize) {
            this.bitmap = Bitmap.createBitmap(previewRenderer.getSourceSize().width() / sampleSize, previewRenderer.getSourceSize().height() / sampleSize, Bitmap.Config.ARGB_8888);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean setVisible(boolean visible, boolean restart) {
        ArrayList arrayList = new ArrayList();
        Drawable.Callback ownCallback = super.getCallback();
        HashSet hashSet = this.callbacks;
        HashSet hashSetCopy = new HashSet(hashSet);
        Iterator it = ((HashSet) hashSetCopy).iterator();
        boolean found = false;
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            Object obj = weakReference.get();
            // Cleared references are collected and removed after the walk, so the set is not
            // changed while it is being read.
            if (obj == null) {
                arrayList.add(weakReference);
            } else if (obj == ownCallback) {
                found = true;
            } else {
                ((Drawable.Callback) obj).invalidateDrawable(this);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            hashSet.remove((WeakReference) it2.next());
        }
        if (!found) {
            hashSet.add(new WeakReference(ownCallback));
        }
        // Only with autoStart does visibility drive decoding; each branch checks isDecoding to
        // avoid a second start or pause.
        if (this.autoStart) {
            PreviewRenderer previewRenderer = this.renderer;
            if (visible) {
                if (!previewRenderer.isDecoding()) {
                    resumeLoading();
                }
            } else if (previewRenderer.isDecoding()) {
                pauseLoading();
            }
        }
        return super.setVisible(visible, restart);
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        PreviewRenderer previewRenderer = this.renderer;
        // A running decode is stopped first so the ControlTask and resume act as a restart.
        if (previewRenderer.isDecoding()) {
            previewRenderer.stopDecoding();
        }
        previewRenderer.handler.post(new ControlTask(previewRenderer, (byte) 4));
        resumeLoading();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        pauseLoading();
    }
}
