/*
 * Pairs a Filament Engine with a renderer holder; both references are final and set only by the
 * constructor.
 */
package unnamed;

import com.google.android.filament.Engine;

public final class FilamentEngineHolder {
    public final Engine engine;
    public final TypedHolder2 renderer;

    public FilamentEngineHolder(Engine engine, TypedHolder2 renderer) {
        super();
        this.engine = engine;
        this.renderer = renderer;
    }
}
