/*
 * Lists the scan types as a serializable enum; the serializer is built on first use in publication
 * mode, so concurrent first calls may each build one while all see the first stored result.
 */
package unnamed;

@Serializable
public enum ScanType3 {
    Unknown,
    PhotoScan,
    FeaturelessObjectScan,
    ThreeDGS,
    OfficialModel,
    SceneScan,
    RoomScan,
    ObjectCapture,
    ObjectCaptureCloud,
    ThreeDGSToMesh;

    public static final ScanTypeCompanion Companion = new ScanTypeCompanion();
    // Lazily created serializer.
    public static final LazySerializer serializer;

    static {
        SerializerInitialiser initialiser = new SerializerInitialiser((byte) 28);
        serializer = BuiltinSerializers.lazy(LazyThreadSafetyMode.PUBLICATION, initialiser);
    }

    ScanType3() {}
}
