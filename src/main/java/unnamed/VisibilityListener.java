/*
 * Declares one callback that takes the new visibility as a boolean.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
