/*
 * UI event with a fixed string form. Each instance creates its own Listener when it is
 * constructed.
 */
package unnamed;

public final class RequestCloseAll extends UiEvent {
    public final Listener completable = new Listener();

    public String toString() {
        return "RequestCloseAll";
    }
}
