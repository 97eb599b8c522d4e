/*
 * Fails fast on a null window, then applies WindowFlags to its layout attributes.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends BaseConfigurator {
    @Override
    public void configure(Window window) {
        window.getClass();
        WindowFlags.applyTo(window.getAttributes());
    }
}
