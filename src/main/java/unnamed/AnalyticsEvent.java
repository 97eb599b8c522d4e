/*
 * Lists the analytics event kinds as a serializable enum. The static block gives ProviderFactory
 * the byte 5 and passes it to BuiltinSerializers.createLazy, and serializerLazy holds the result.
 */
package unnamed;

@SerialType
public enum AnalyticsEvent {
    ModelQueuing,
    RebakeTexture,
    ExportQuad,
    ExportPbr,
    ExportRig,
    ExportFormat,
    ShotPhotoLimit,
    ShotVideoLimit,
    PolygonCount,
    TextureResolution,
    FeaturelessScan,
    ThreeDgs,
    NormalExportModelSuccess;

    public static final AnalyticsEventCompanion Companion = new AnalyticsEventCompanion();
    public static final LazySerializer serializerLazy;

    private AnalyticsEvent() {
    }

    static {
        ProviderFactory factory = new ProviderFactory((byte) 5);
        serializerLazy = BuiltinSerializers.createLazy(SyncPublication.PUBLICATION, factory);
    }
}
