/*
 * Serializable value made of a create type, a session id, an optional draft id and an optional
 * capture mode. One constructor serves direct creation with a defaults mask, and the other serves
 * deserialization with a presence mask. Both can fall back to "" for draftId and null for
 * captureMode, but their bits carry opposite meanings.
 */
package unnamed;

@Serializable
public final class UploadSetup implements Setup {
    public static final UploadSetupCompanion Companion = new UploadSetupCompanion();
    public final CreateType createType;
    public final String sessionId;
    public final String draftId;
    public final CaptureMode captureMode;
    /**
     * Holds one slot per property in declaration order. The two String slots are null, and
     * createType and captureMode use lazies over IndexedProvider kinds 15 and 16.
     */
    public static final Lazy[] childSerializers;

    static {
        IndexedProvider createTypeProvider = new IndexedProvider((byte) 15);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{y75.p(mode, createTypeProvider), null, null, y75.p(mode, new IndexedProvider((byte) 16))};
    }

    /**
     * Here a set bit means "use the default": bit 4 replaces draftId with "", and bit 8 sets
     * captureMode to null, whatever was passed. Bits 1 and 2 are ignored, and createType and
     * sessionId must be non-null or getClass throws.
     */
    public UploadSetup(CreateType createType, String sessionId, String draftId, CaptureMode captureMode, int mask) {
        createType.getClass();
        sessionId.getClass();
        CaptureMode resolvedCaptureMode;
        if ((mask & 4) != 0) {
            draftId = "";
        }
        if ((mask & 8) != 0) {
            resolvedCaptureMode = null;
        } else {
            resolvedCaptureMode = captureMode;
        }
        this.createType = createType;
        this.sessionId = sessionId;
        this.draftId = draftId;
        this.captureMode = resolvedCaptureMode;
    }

    /**
     * Here a set bit means the value was present, and bits 1 and 2 are both required. For i = 5, 5
     * & 3 = 1, so jab.L receives the mask, the required mask 3 and the descriptor, and
     * construction stops. For i = 3, draftId becomes "" and captureMode null.
     */
    public UploadSetup(int i, CreateType createType, String sessionId, String draftId, CaptureMode captureMode) {
        if ((i & 0x03) != 0x03) {
            jab.L(i, 3, UploadSetupSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.createType = createType;
        this.sessionId = sessionId;
        if ((i & 4) == 0) {
            this.draftId = "";
        } else {
            this.draftId = draftId;
        }
        if ((i & 8) == 0) {
            this.captureMode = null;
        } else {
            this.captureMode = captureMode;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadSetup)) {
            return false;
        }
        UploadSetup setup = (UploadSetup) other;
        if (this.createType != setup.createType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, setup.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draftId, setup.draftId)) {
            return false;
        }
        // createType and captureMode compare by identity, while the two strings use
        // Intrinsics.areEqual.
        return this.captureMode == setup.captureMode;
    }

    public final int hashCode() {
        int h = ComposerErrors.hashAddString(ComposerErrors.hashAddString(this.createType.hashCode() * 31, 31, this.sessionId), 31, this.draftId);
        CaptureMode captureMode = this.captureMode;
        // A null captureMode adds 0 to the hash.
        return h + (captureMode == null ? 0 : captureMode.hashCode());
    }

    public final String toString() {
        return "UploadSetup(createType=" + this.createType + ", sessionId=" + this.sessionId + ", draftId=" + this.draftId + ", captureMode=" + this.captureMode + ")";
    }
}
