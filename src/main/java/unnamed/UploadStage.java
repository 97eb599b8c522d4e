/*
 * Names the stages of an upload, starting from None.
 */
package unnamed;

public enum UploadStage {
    None,
    Packaging,
    CreatingTask,
    UploadingParts,
    NotifyingServer;

    private UploadStage() {
    }
}
