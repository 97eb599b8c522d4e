// Stand-in for Filament (not served by any registry): no renderer is rebuilt and nothing is drawn; only the
// engine handle that SceneView's rememberEngine creates and destroys.
package com.google.android.filament;

public class Engine {
    private boolean valid = true;

    private Engine() {
    }

    public static Engine create() {
        return new Engine();
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }
}
