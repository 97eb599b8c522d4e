/*
 * Cleanup action that destroys a Filament View on its Engine and discards any Throwable the call
 * raises, so cleanup never propagates an error. kind 0 and every other kind value take the same
 * path.
 */
package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.View;

import java.util.WeakHashMap;

public final class ViewDestroyer implements Cleanable {
    public final byte kind;
    public final Engine engine;
    public final View view;

    public ViewDestroyer(Engine engine, View view, byte b) {
        this.kind = b;
        this.engine = engine;
        this.view = view;
    }

    @Override
    public final void cleanUp() {
        byte kind = this.kind;
        View view = this.view;
        Engine engine = this.engine;
        switch (kind) {
            case 0:
                {
                    WeakHashMap weakHashMap = EngineResources.trackedObjects;
                    try {
                        // Every Throwable from destroyView, Errors included, is caught and
                        // dropped.
                        engine.destroyView(view);
                    } catch (Throwable th) {
                    }
                    return;
                }
            default:
                {
                    WeakHashMap weakHashMap = EngineResources.trackedObjects;
                    try {
                        engine.destroyView(view);
                    } catch (Throwable th) {
                    }
                    return;
                }
        }
    }
}
