/*
 * Connects a view's surface lifecycle to the Filament engine, view and display helper held in a
 * ProgressView. A new native window replaces the swap chain, may record the surface, attaches the
 * display helper and fires the surface-available hook. Detaching clears that state, destroys the
 * chain and waits up to a second for the backend. Resizing sets the viewport, notifies a listener
 * and waits briefly on a fence. The swap chain is taken out with getAndSet(null) before it is
 * destroyed, so a later call finds null rather than a destroyed chain.
 */
package unnamed;

import android.util.Log;
import android.view.Display;
import android.view.Surface;

import com.google.android.filament.Engine;
import com.google.android.filament.Fence;
import com.google.android.filament.SwapChain;
import com.google.android.filament.Viewport;
import com.google.android.filament.android.DisplayHelper;
import com.google.android.filament.android.UiHelper;

import java.util.WeakHashMap;

public final class SceneRendererCallback implements UiHelper.RendererCallback {
    public final Action2 onResizedCallback;
    public final ProgressView renderer;
    public final boolean swapChainOnWindow;

    public SceneRendererCallback(ProgressView renderer, boolean swapChainOnWindow, Action2 onResizedCallback) {
        this.renderer = renderer;
        this.swapChainOnWindow = swapChainOnWindow;
        this.onResizedCallback = onResizedCallback;
    }

    @Override
    public final void onDetachedFromSurface() {
        ProgressView progressView = this.renderer;
        Engine engine = progressView.engine;
        // Surface and frame time are reset before onSurfaceDetached runs, so that callback already
        // sees the cleared state.
        progressView.surfaceRef.set(null);
        progressView.lastFrameTime = 0.0f;
        Action2 onDetached = progressView.onSurfaceDetached;
        if (onDetached != null) {
            onDetached.invoke();
        }
        DisplayHelper displayHelper = progressView.displayHelper;
        if (displayHelper != null) {
            displayHelper.detach();
        }
        SwapChain swapChain = (SwapChain) progressView.swapChainRef.getAndSet(null);
        if (swapChain != null) {
            engine.destroySwapChain(swapChain);
            // flushAndWait takes nanoseconds, so 1000000000 is one second. On timeout only a
            // warning is logged and detach still completes.
            if (!engine.flushAndWait(1000000000L)) {
                Log.w("SceneRenderer", "Surface detached, backend still busy after 1000 ms; not waiting longer (#3799)");
            }
        }
    }

    @Override
    public final void onNativeWindowChanged(Surface surface) {
        surface.getClass();
        ProgressView progressView = this.renderer;
        Engine engine = progressView.engine;
        // Any previous chain is destroyed before a new one is built for this surface with the
        // UiHelper's flags.
        SwapChain swapChain = (SwapChain) progressView.swapChainRef.getAndSet(null);
        if (swapChain != null) {
            engine.destroySwapChain(swapChain);
        }
        progressView.swapChainRef.set(engine.createSwapChain(surface, progressView.uiHelper.getSwapChainFlags()));
        // The surface is published only when swapChainOnWindow is set; otherwise surfaceRef keeps
        // its earlier value.
        if (this.swapChainOnWindow) {
            progressView.surfaceRef.set(surface);
        }
        DisplayHelper displayHelper = progressView.displayHelper;
        if (displayHelper != null) {
            Display display = progressView.display;
            // The display helper attaches only when both it and a display are present.
            if (display != null) {
                displayHelper.attach(progressView.renderer, display);
            }
        }
        SuspendFunction1 onSurfaceAvailable = progressView.onSurfaceAvailable;
        if (onSurfaceAvailable != null) {
            onSurfaceAvailable.invoke(this.onResizedCallback);
        }
    }

    @Override
    public final void onResized(int i, int i2) {
        ProgressView progressView = this.renderer;
        // The viewport covers the whole new size from the origin; for example, 1080 by 1920 gives
        // Viewport(0, 0, 1080, 1920).
        progressView.view.setViewport(new Viewport(0, 0, i, i2));
        Function2 resizeListener = progressView.onResized;
        if (resizeListener != null) {
            resizeListener.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
        Engine engine = progressView.engine;
        WeakHashMap registry = WeakCache.entries;
        engine.getClass();
        // The fence is flushed and waited on for up to 250000000 ns (250 ms), then destroyed
        // whatever its status. Any status other than CONDITION_SATISFIED, such as a timeout, only
        // logs a warning.
        Fence fence = engine.createFence();
        fence.getClass();
        Fence.FenceStatus fenceStatus = fence.wait(Fence.Mode.FLUSH, 250000000L);
        engine.destroyFence(fence);
        if (fenceStatus == Fence.FenceStatus.CONDITION_SATISFIED) {
            return;
        }
        Log.w("SceneRenderer", "Surface resized, backend still busy after 250 ms; not waiting longer (#3799)");
    }
}
