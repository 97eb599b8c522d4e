/*
 * Value object for one translated upload tip, compared and hashed on language code, value and
 * local value together.
 */
package unnamed;

public final class UploadTipTranslation {
    public final String languageCode;
    public final String value;
    public final String localValue;

    public UploadTipTranslation(String languageCode, String value, String localValue) {
        this.languageCode = languageCode;
        this.value = value;
        this.localValue = localValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadTipTranslation)) {
            return false;
        }
        UploadTipTranslation uploadTipTranslation = (UploadTipTranslation) other;
        // All three fields must match. localValue is compared with String.equals, so it must be
        // non-null on this side.
        return Objects2.areEqual(this.languageCode, uploadTipTranslation.languageCode) && Objects2.areEqual(this.value, uploadTipTranslation.value) && this.localValue.equals(uploadTipTranslation.localValue);
    }

    @Override
    public int hashCode() {
        // Dereferences languageCode and localValue, so neither may be null when hashed. value is
        // passed to mixHash.
        return this.localValue.hashCode() + ComposerErrors.mixHash(this.languageCode.hashCode() * 31, 31, this.value);
    }

    @Override
    public String toString() {
        StringBuilder builder = DistanceUtils.newBuilder("UploadTipTranslation(languageCode=", this.languageCode, ", value=", this.value, ", localValue=");
        // Builds the text form in two steps with DistanceUtils, appending localValue and the
        // closing parenthesis last.
        return DistanceUtils.finish(builder, this.localValue, ")");
    }
}
