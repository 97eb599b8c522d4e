/*
 * Serializable enum of Page and Overlay panels; its serializer comes from a provider that is
 * created lazily in PUBLICATION mode.
 */
package unnamed;

@SerialType
public enum PanelType {
    Page,
    Overlay
    ;
    public static final OptionsSerializerCompanion Companion = new OptionsSerializerCompanion();
    public static final LazySerializer serializer;

    static {
        final SerializerFactoryLambda provider = new SerializerFactoryLambda((byte) 29);
        serializer = BuiltinSerializers.lazyProvider(SyncPublication.PUBLICATION, provider);
    }
}
