/*
 * Enumerates three window modes: Inherit, SecureOn and SecureOff.
 */
package unnamed;

public enum SecureWindowMode {
    Inherit,
    SecureOn,
    SecureOff
}
