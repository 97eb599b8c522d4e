/*
 * Serializable sign-up step with a stackWithPrevious flag and an optional registerSource. The mask
 * constructor keeps each argument only when its bit is set (1 for the flag, 2 for registerSource)
 * and otherwise uses false or null. For example, mask 1 keeps z and drops linkPayload. equals
 * compares registerSource by reference, and hashCode counts a null registerSource as 0.
 */
package unnamed;

@SerializableMarker
public final class SignUp implements AuthStep {
    public static final SignUpCompanion Companion = new SignUpCompanion();
    /**
     * One slot per property in declaration order. The boolean has no entry, and registerSource
     * uses an enum serializer.
     */
    public static final LazySerializer[] childSerializers = {null, BuiltinSerializers.enumSerializer(SyncPublication.PUBLICATION, new SyncPublicationSerializer((byte) 0))};
    public final boolean stackWithPrevious;
    public final LinkPayload registerSource;

    public SignUp(int i, boolean z, LinkPayload linkPayload) {
        this.stackWithPrevious = (i & 1) == 0 ? false : z;
        if ((i & 2) == 0) {
            this.registerSource = null;
        } else {
            this.registerSource = linkPayload;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUp)) {
            return false;
        }
        SignUp signUp = (SignUp) other;
        return this.stackWithPrevious == signUp.stackWithPrevious && this.registerSource == signUp.registerSource;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.stackWithPrevious) * 31;
        LinkPayload linkPayload = this.registerSource;
        return iHashCode + (linkPayload == null ? 0 : linkPayload.hashCode());
    }

    @Override
    public final String toString() {
        return "SignUp(stackWithPrevious=" + this.stackWithPrevious + ", registerSource=" + this.registerSource + ")";
    }

    public SignUp(boolean stackWithPrevious, LinkPayload registerSource) {
        this.stackWithPrevious = stackWithPrevious;
        this.registerSource = registerSource;
    }

    /**
     * Gives the same values as the mask constructor with mask 0.
     */
    public SignUp() {
        this(false, null);
    }
}
