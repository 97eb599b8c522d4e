/*
 * IllegalStateException that keeps an upload stage and reason as fields and also puts them in the
 * message, as "stage=" and ",reason=" followed by each one's value field.
 */
package unnamed;

public final class StageReasonException extends IllegalStateException {

    public final UploadStage stage;
    public final UploadErrorReason reason;

    public StageReasonException(UploadStage stage, UploadErrorReason reason) {
        super(DistanceUtils.concat("stage=", stage.value, ",reason=", reason.value));
        this.stage = stage;
        this.reason = reason;
    }
}
