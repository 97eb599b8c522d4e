/*
 * Enumerates five support states, from Supported through Unavailable.
 */
package unnamed;

public enum SupportStatus {
    Supported,
    Checking,
    NeedsInstall,
    Unsupported,
    Unavailable
}
