/*
 * Picks a SaveMode for an export job and an optional capture type, and also exposes the
 * SaveModelPhotos link payload as a constant.
 */
package unnamed;

public abstract class SaveModeResolver {
    public static final LinkPayload saveMode;

    static {
        LinkPayload link = LinkPayload.SaveModelPhotos;
        saveMode = link;
    }

    public static final SaveMode resolveSaveMode(ExportJob job, CaptureType2 type) {
        job.getClass();
        // Checks run in order. An active draft or a source without text gives Draft, and so does a
        // capture job with a null type. Other capture jobs give Capture, and every remaining job
        // gives Local.
        if (job.draftState.active || !StringUtils.hasText(job.source.value)) {
            return SaveMode.Draft;

        } else if (job.isCapture && type == null) {
            return SaveMode.Draft;

        } else if (job.isCapture) {
            return SaveMode.Capture;

        } else {
            return SaveMode.Local;
        }
    }
}
