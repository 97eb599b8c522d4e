/*
 * Canvas subclass that always reports itself as hardware accelerated and changes nothing else.
 */
package unnamed;

import android.graphics.Canvas;

public final class HardwareCanvas extends Canvas {
    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
