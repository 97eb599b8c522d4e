/*
 * Interface for an AEAD cipher: process takes an int mode, the data and the associated data and
 * returns the resulting bytes, and getIvLength reports the IV size in use.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface AeadOperations {

    byte[] process(int mode, byte[] data, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;

    int getIvLength();
}
