/*
 * Serializable response pairing a language code with remarks. Both fields may be null. equals and
 * hashCode treat null as a regular value, and a null field contributes 0 to the hash.
 */
package unnamed;

@SerialType
public final class UploadTipTranslationResponse {
    public static final UploadTipTranslationResponseCompanion Companion = new UploadTipTranslationResponseCompanion();
    public final String languageCode;
    public final String remarks;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UploadTipTranslationResponse)) {
            return false;
        }

        UploadTipTranslationResponse that = (UploadTipTranslationResponse) other;
        if (!EqualityUtils.areEqual(this.languageCode, that.languageCode)) {
            return false;
        }

        if (!EqualityUtils.areEqual(this.remarks, that.remarks)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        if (this.languageCode != null) {
            hash = this.languageCode.hashCode();
        }

        // The language hash is multiplied by 31 before the remarks hash is added, so swapping the
        // two values usually changes the result.
        int result = hash * 31;
        int remarksHash = 0;
        if (this.remarks != null) {
            remarksHash = this.remarks.hashCode();
        }

        return result + remarksHash;
    }

    @Override
    public final String toString() {
        return CommonUtils.concat("UploadTipTranslationResponse(languageCode=", this.languageCode, ", remarks=", this.remarks, ")");
    }

    /** Bit 0 and bit 1 of {@code seen} mark which fields are present. */
    public UploadTipTranslationResponse(int seen, String languageCode, String remarks) {
        super();
        // For example, seen = 2 leaves languageCode null and keeps remarks. seen = 3 keeps both,
        // and seen = 0 nulls both regardless of the arguments.
        if ((seen & 1) == 0) {
            this.languageCode = null;
        } else {
            this.languageCode = languageCode;
        }

        if ((seen & 2) == 0) {
            this.remarks = null;
        } else {
            this.remarks = remarks;
        }
    }

}
