/*
 * Builds shared HPKE key managers, key types and templates once, when the class is first loaded,
 * and exposes them as static fields. The class is abstract and holds no instance state.
 */
package unnamed;

public abstract class HpkeKeyRegistry {
    public static final KeyManagerWrapper hpkePrivateKeyManager;
    public static final KeyManagerWrapper hpkePublicKeyManager;
    public static final PrivateKeyType hpkePrivateKeyType;
    public static final PublicKeyType hpkePublicKeyType;
    public static final HpkeTemplateFactory hpkeTemplates;

    static {
        PrivateKeyFactory privateKeyFactory = new PrivateKeyFactory((byte) 23);
        hpkePrivateKeyManager = new KeyManagerWrapper(HpkePrivateKeyFormat.class, HpkePrivateKey.class, privateKeyFactory);
        PublicKeyFactory publicKeyFactory = new PublicKeyFactory((byte) 23);
        hpkePublicKeyManager = new KeyManagerWrapper(HpkePublicKeyFormat.class, HpkePublicKey.class, publicKeyFactory);
        int privateKeyVersion = HpkePrivateKeyDescriptor.version;
        // initClass runs on each descriptor class before the matching key type object is created
        // from a number, the key class and a type string.
        ProtoMessages.initClass(HpkePrivateKeyDescriptor.class);
        hpkePrivateKeyType = new PrivateKeyType(4, HpkePrivateKey.class, "type.googleapis.com/google.crypto.tink.HpkePrivateKey");
        int publicKeyVersion = HpkePublicKeyDescriptor.version;
        ProtoMessages.initClass(HpkePublicKeyDescriptor.class);
        hpkePublicKeyType = new PublicKeyType(5, HpkePublicKey.class, "type.googleapis.com/google.crypto.tink.HpkePublicKey");
        hpkeTemplates = new HpkeTemplateFactory((byte) 20);
    }
}
