/*
 * Passes the owning kna together with either platform WindowInsets or another instance of this
 * class straight to dna.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends dna {
    public WindowInsetsCompatImpl(kna compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    public WindowInsetsCompatImpl(kna compat, WindowInsetsCompatImpl windowInsetsCompatImpl) {
        super(compat, windowInsetsCompatImpl);
    }
}
