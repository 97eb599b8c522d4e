package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.KeyGenerator;

public abstract class AndroidKeystoreHelper {

    /**
     * Public so other code can take the same monitor around keystore operations.
     */
    public static final Object LOCK = new Object();

    public static KeystoreAead createClient(String keyUri) throws GeneralSecurityException {
        try {
            KeystoreAead keystoreAead;
            synchronized (LOCK) {
                if (!keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                String alias = keyUri.substring(19);
                keystoreAead = new KeystoreAead(alias);
                // A random 10-byte message with empty associated data must decrypt back to itself.
                // Otherwise the key is unusable and a KeyStoreException is thrown instead of
                // returning the client.
                byte[] message = RandomBytes.generate(10);
                byte[] emptyAad = new byte[0];
                if (!Arrays.equals(message, keystoreAead.decrypt(keystoreAead.encrypt(message, emptyAad), emptyAad))) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
            return keystoreAead;
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static boolean createKeyIfAbsent(String keyUri) throws GeneralSecurityException {
        synchronized (LOCK) {
            if (!keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            String alias = keyUri.substring(19);
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore provider must be loaded, with a null parameter, before its
                // aliases can be queried.
                keyStore.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
            // False means the alias already existed and was left untouched. True means a new key
            // was generated.
            if (keyStore.containsAlias(alias)) {
                return false;
            }
            // Purpose 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2).
            KeyGenParameterSpec.Builder keyGenParameterSpecBuilder = new KeyGenParameterSpec.Builder(alias, 3);
            keyGenParameterSpecBuilder.setKeySize(256);
            KeyGenParameterSpec.Builder encryptionPaddings = keyGenParameterSpecBuilder.setBlockModes("GCM").setEncryptionPaddings("NoPadding");
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(encryptionPaddings.build());
            keyGenerator.generateKey();
        }
        return true;
    }
}
