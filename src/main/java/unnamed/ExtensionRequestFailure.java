/*
 * Reports a failed extension capture request by holding its metadata and frame number. As a
 * CaptureFailure it gives fixed answers: level 0, no image captured and a null result for every
 * key. Equality, hashing and the printed form use only the metadata and frame number, plus those
 * fixed answers.
 */
package unnamed;

public final class ExtensionRequestFailure implements CaptureFailure {
    public final RequestMetadata requestMetadata;
    public final long frameNumber;

    public ExtensionRequestFailure(RequestMetadata requestMetadata, long frameNumber) {
        // Calling getClass() dereferences the argument, so null metadata fails here at
        // construction rather than later in hashCode.
        requestMetadata.getClass();
        this.requestMetadata = requestMetadata;
        this.frameNumber = frameNumber;
    }

    @Override
    public boolean equals(Object object) {
        boolean continuation;
        if(this == object) {
            continuation = true;
        } else if(object instanceof ExtensionRequestFailure) {
            ExtensionRequestFailure other = (ExtensionRequestFailure)object;
            if(!(Objects2.isEqual(this.requestMetadata, other.requestMetadata))) {
                continuation = false;
            } else {
                continuation = this.frameNumber == other.frameNumber;
            }
        } else {
            continuation = false;
        }

        return continuation;
    }

    @Override
    public int hashCode() {
        // The metadata hash times 31 is passed through BooleanHashing.combine with a constant
        // false flag, and that result through LongHashing.combine with the frame number, each with
        // factor 31. Adding Integer.hashCode(0) adds zero.
        int combined = LongHashing.combine(BooleanHashing.combine(this.requestMetadata.hashCode() * 31, 31, false), 31, this.frameNumber);
        return Integer.hashCode(0) + combined;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExtensionRequestFailure(requestMetadata=");
        builder.append(this.requestMetadata);
        builder.append(", wasImageCaptured=");
        // Both wasImageCaptured and reason come from the fixed overrides below, so they always
        // print false and 0.
        builder.append(this.isEnabled());
        builder.append(", frameNumber=");
        builder.append(FrameNumber.toString(this.frameNumber));
        builder.append(", reason=");
        builder.append((int)this.getLevel());
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public Object getCaptureResult(Key key) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
