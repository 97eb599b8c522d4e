/*
 * Holds one FirebearCryptoHelper, built once at class load from CryptoPrimitives.c and the value
 * 20 and shared by every caller.
 */
package unnamed;

public final class SharedCipherHolder {
    public static final FirebearCryptoHelper sharedBuilder;

    static {
        CryptoPrimitive primitive = CryptoPrimitives.c;
        sharedBuilder = new FirebearCryptoHelper(primitive, 20);
    }
}
