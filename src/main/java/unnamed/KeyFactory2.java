/*
 * Builds a key handle from parameters; may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    KeyHandle createKey(final KeyParams params) throws GeneralSecurityException;
}
