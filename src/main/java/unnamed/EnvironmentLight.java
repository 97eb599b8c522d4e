/*
 * Holds rendering state for one Filament engine and one environment asset, including two atomic
 * slots for a sky texture and an irradiance texture. Each replace method swaps a new texture into
 * its slot and destroys the texture it pushed out, so a slot held this way keeps at most one live
 * texture.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class EnvironmentLight {
    public final byte[] faceOrder = new byte[6];
    public static final float[] SH_COEFFICIENTS;
    public final float[] bands;
    public ByteBuffer buffer;
    public final BufferSet bounds;
    public final TaskRunnable cleaner;
    public final HashMap cache = new HashMap();
    /**
     * replaceSky swaps this slot with getAndSet, so each texture pushed out of it goes to exactly
     * one caller for destruction.
     */
    public final AtomicReference<Texture> pendingSky = new AtomicReference<>(null);
    public final AtomicReference<Texture> pendingIrradiance = new AtomicReference<>(null);
    public final float[] shCoefficients = new float[27];
    public final int[] faceIndices = new int[6];
    public volatile boolean released;
    public final Engine engine;
    public final EnvironmentAsset environment;
    public volatile boolean loading;
    public Long textureHandle = null;

    public EnvironmentLight(Engine engine, EnvironmentAsset environmentAsset) {
        this.engine = engine;
        this.environment = environmentAsset;
        // All five parts of the bounds set start out null until something fills them in.
        BufferSet op = new BufferSet();
        op.first = null;
        op.second = null;
        op.third = null;
        op.fourth = null;
        op.fifth = null;
        this.bounds = op;
        this.bands = new float[4];
        this.cleaner = new TaskRunnable(this, (byte) 7);
    }

    static {
        SH_COEFFICIENTS = new float[]{0.282095f, -0.325735f, 0.325735f, -0.325735f, 0.273137f, -0.273137f, 0.078848f, -0.273137f, 0.136569f};
    }

    public final void replaceIrradiance(Texture texture) {
        // getAndSet hands back the old texture and installs the new one in one atomic step, so two
        // racing callers never get the same old texture to destroy. Passing null empties the slot
        // and destroys what it held.
        Texture andSet = this.pendingIrradiance.getAndSet(texture);
        if (andSet != null) {
            try {
                // Because failures are swallowed here, the new texture stays installed even when
                // the old one could not be destroyed.
                this.engine.destroyTexture(andSet);
            } catch (Throwable th) {
                // failures while destroying the previous texture are ignored
            }
        }
    }

    public final void replaceSky(Texture texture) {
        // Same swap-and-destroy as replaceIrradiance, but for the sky slot.
        Texture andSet = this.pendingSky.getAndSet(texture);
        if (andSet != null) {
            try {
                this.engine.destroyTexture(andSet);
            } catch (Throwable th) {
                // failures while destroying the previous texture are ignored
            }
        }
    }
}
