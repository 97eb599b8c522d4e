/*
 * Mirrors into a shared AtomicBoolean whether the IME inset type is among the currently
 * controllable insets, overwriting it on every change so other threads read the latest value.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean insetsVisible;

    public InsetsVisibilityListener(AtomicBoolean atomicBoolean) {
        this.insetsVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // 8 is the IME inset type.
        this.insetsVisible.set((typeMask & 8) != 0);
    }
}
