/*
 * Adapts an Android Magnifier to MagnifierBase; show reads x from the high and y from the low 32
 * bits of j as float bits, and getSize packs width high and height low.
 */
package unnamed;

import android.widget.Magnifier;

public class PlatformMagnifier implements MagnifierBase {
    public final Magnifier magnifier;

    public PlatformMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(long j, long j2, float f) {
        this.magnifier.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        // The mask keeps height's sign bits out of the width half when height is negative.
        return ((long) this.magnifier.getWidth() << 32) | (this.magnifier.getHeight() & 4294967295L);
    }

    public final void update() {
        this.magnifier.update();
    }
}
