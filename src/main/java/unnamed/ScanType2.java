/*
 * Lists seven scan kinds, ending with an Unknown constant.
 */
package unnamed;

public enum ScanType2 {
    PhotoScan,
    FeaturelessScan,
    ObjectCapture,
    ThreeDgsToMesh,
    SceneScan,
    ThreeDgs,
    Unknown;
}
