/*
 * Attaches a ViewState and exposes its options and current state.
 */
package unnamed;

public interface ViewHost {
    void attach(ViewState state);

    PlatformHolder getOptions();

    ViewState getCurrentState();
}
