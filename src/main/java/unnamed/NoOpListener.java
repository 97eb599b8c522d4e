/*
 * A Listener2 whose onEvent does nothing, offered as one shared INSTANCE.
 */
package unnamed;

public final class NoOpListener implements Listener2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override // unnamed.Listener2
    public final void onEvent() {
    }
}
