/*
 * Base for encoded key specs that start with an empty byte array.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public abstract class KeySpecBase extends EncodedKeySpec {
    protected KeySpecBase() {
        super(new byte[0]);
    }
}
