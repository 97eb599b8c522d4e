/*
 * Immutable record of a capture's frame number, whether an image was captured, and a byte status.
 * The two-argument constructor fixes status at 2.
 */
package unnamed;

public final class CaptureStatus {
    public final byte status;
    public final int frameNumber;
    public final boolean imageCaptured;

    public CaptureStatus(int frameNumber, boolean imageCaptured) {
        this.status = 2;
        this.frameNumber = frameNumber;
        this.imageCaptured = imageCaptured;
    }

    public CaptureStatus(int status, int frameNumber, boolean imageCaptured) {
        // The int status is narrowed to a byte, so only its low eight bits are kept.
        this.status = (byte)status;
        this.frameNumber = frameNumber;
        this.imageCaptured = imageCaptured;
    }
}
