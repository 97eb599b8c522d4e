/*
 * Callbacks for a connection becoming established or suspended, with a cause code.
 */
package unnamed;

public interface ConnectionCallbacks2 {
    public void onConnected2();
    void onConnectionSuspended(int cause);
}
