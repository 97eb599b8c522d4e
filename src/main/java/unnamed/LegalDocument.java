/*
 * Serializable enum of two legal document kinds; its serializer is built lazily on first access,
 * in PUBLICATION mode.
 */
package unnamed;

@SerialType
public enum LegalDocument {
    UserAgreement,
    PrivacyPolicy
    ;
    public static final SerializerCompanion2 Companion = new SerializerCompanion2();
    public static final LazySerializer serializer;

    static {
        final ProviderLambda provider = new ProviderLambda((byte) 16);
        serializer = BuiltinSerializers.lazyProvider(SyncPublication.PUBLICATION, provider);
    }
}
