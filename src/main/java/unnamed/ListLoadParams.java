/*
 * Holds the parameters of a load event as an immutable value with field-by-field equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class ListLoadParams implements MediaEvent {
    public final CreateType createType;
    public final CaptureType2 initialMode;
    public final String sessionId;
    public final boolean returnToDraftListOnEmpty;

    public ListLoadParams(CreateType createType, CaptureType2 initialMode, String sessionId, boolean returnToDraftListOnEmpty) {
        super();
        this.createType = createType;
        this.initialMode = initialMode;
        this.sessionId = sessionId;
        this.returnToDraftListOnEmpty = returnToDraftListOnEmpty;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListLoadParams)) {
            return false;
        } else {
            ListLoadParams params = (ListLoadParams) other;
            // Enum-typed fields compare by identity, while sessionId is compared through
            // Objects2.equal.
            if (this.createType != params.createType) {
                return false;
            } else if (this.initialMode != params.initialMode) {
                return false;
            } else if (!Objects2.equal(this.sessionId, params.sessionId)) {
                return false;
            } else {
                return this.returnToDraftListOnEmpty == params.returnToDraftListOnEmpty;
            }
        }
    }

    @Override
    public final int hashCode() {
        // createType is hashed directly, so a null createType throws here, while a null
        // initialMode contributes 0 below.
        int result = this.createType.hashCode() * 31;
        CaptureType2 mode = this.initialMode;
        int modeHash;
        if (mode == null) {
            modeHash = 0;
        } else {
            modeHash = mode.hashCode();
        }

        // The same four fields that equals compares feed the hash, so equal instances produce the
        // same hash code.
        result = ComposerErrors.combine((result + modeHash) * 31, 31, this.sessionId);
        return result + Boolean.hashCode(this.returnToDraftListOnEmpty);
    }

    @Override
    public final String toString() {
        CreateType type = this.createType;
        CaptureType2 mode = this.initialMode;
        String session = this.sessionId;
        boolean returnToList = this.returnToDraftListOnEmpty;
        // Output reads like Load(createType=..., initialMode=..., sessionId=...,
        // returnToDraftListOnEmpty=...), with null fields printed as null.
        StringBuilder builder = new StringBuilder("Load(createType=");
        builder.append(type);
        builder.append(", initialMode=");
        builder.append(mode);
        builder.append(", sessionId=");
        builder.append(session);
        builder.append(", returnToDraftListOnEmpty=");
        builder.append(returnToList);
        builder.append(")");
        return builder.toString();
    }
}
