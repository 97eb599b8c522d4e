/*
 * Enumerates fifteen constants whose declaration order fixes their ordinals. Initialization
 * creates the companion and a serializer Lazy, obtained from y75.p with PUBLICATION mode and a
 * ProviderFactory of kind 4.
 */
package unnamed;

@Serializable
public enum PlanFeature {
    FeaturelessScan,
    ThreeDgs,
    FasterProcessing,
    PhotosPerScan,
    VideoDuration,
    Retopology,
    PbrMaterials,
    GenerateRig,
    ExportDifferentFormat,
    PolygonCount,
    Uploads5Gb,
    TextureResolution,
    RebakeTexture,
    UnlimitedExports,
    NormalExportModelSuccess;

    public static final PlanFeatureCompanion Companion;
    public static final Lazy serializer;

    static {
        PlanFeatureCompanion planFeatureCompanion = new PlanFeatureCompanion();
        Companion = planFeatureCompanion;
        ProviderFactory provider = new ProviderFactory((byte) 4);
        serializer = y75.p(LazyThreadSafetyMode.PUBLICATION, provider);
    }
}
