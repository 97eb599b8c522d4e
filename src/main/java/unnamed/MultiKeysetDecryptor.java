/*
 * Decrypts by trying, in list order, each keyset entry the handle returns for the ciphertext, and
 * returns the first plaintext that succeeds. A GeneralSecurityException from one entry moves on to
 * the next. If the list is empty or every entry fails, DecryptionErrors.fail is reached.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiKeysetDecryptor implements Decryptor {
    public final KeyEntrySet keysetHandle;

    public MultiKeysetDecryptor(KeyEntrySet keysetHandle) {
        this.keysetHandle = keysetHandle;
    }

    @Override // unnamed.Decryptor
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        // Only GeneralSecurityException is caught, so any other exception from an entry ends the
        // loop at once.
        List entries = this.keysetHandle.getEntries(ciphertext);
        for (int i = 0; i < entries.size(); i++) {
            try {
                return ((TabHolder) entries.get(i)).source.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // try the next entry
            }
        }
        DecryptionErrors.fail("decryption failed");
        return null;
    }
}
