/*
 * Declares one operation that takes a byte array and a starting offset and returns a byte array,
 * allowing any of the listed javax.crypto and java.security exceptions to escape.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherTransform {
    byte[] transform(byte[] cipher, int offset) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, ShortBufferException;
}
