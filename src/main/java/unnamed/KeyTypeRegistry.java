/*
 * Holds static key manager entries and type information for CMAC keys, all built once in the
 * static initializer when the class first loads.
 */
package unnamed;

public abstract class KeyTypeRegistry {
    public static final FormatConverter FORMAT_CONVERTER = new FormatConverter((byte) 22);
    public static final KeyManagerEntry CMAC_KEY_PRIMITIVE;
    public static final KeyManagerEntry CMAC_KEY_MANAGER;
    public static final KeyTypeInfo KEY_TYPE_URL_INFO;

    static {
        Class<PairedResult> resultClass = PairedResult.class;
        Class<CmacKeyFormat> formatClass = CmacKeyFormat.class;
        ConverterFactory converterFactory = new ConverterFactory((byte) 25);
        // Pairs PairedResult with CmacKeyFormat through a converter factory; the next entry pairs
        // PairedResult with CmacKey through a manager factory.
        CMAC_KEY_PRIMITIVE = new KeyManagerEntry(resultClass, formatClass, converterFactory);
        Class<PairedResult> resultClass2 = PairedResult.class;
        Class<CmacKey> keyClass = CmacKey.class;
        ManagerFactory managerFactory = new ManagerFactory((byte) 26);
        CMAC_KEY_MANAGER = new KeyManagerEntry(resultClass2, keyClass, managerFactory);
        // Reading the field forces SerializedKeyConfig's class initialization
        int version = SerializedKeyConfig.DEFAULT_VERSION;
        // Runs only after that class has initialized, passing its class object to x7b.h.
        x7b.h(SerializedKeyConfig.class);
        KEY_TYPE_URL_INFO = new KeyTypeInfo(3, CmacKey.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
