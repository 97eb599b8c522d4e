/*
 * Immutable value that holds three counts for a review prompt, with value-based equals and
 * hashCode and a readable toString.
 */
package unnamed;

public final class ReviewPromptParams {
    public final int uploadCount;
    public final int exportCount;
    public final int scoreCount;

    @Override
    public final String toString() {
        final StringBuilder builder = DistanceUtils.startWithTwoInts(this.uploadCount, this.exportCount, "ReviewPromptParams(uploadCount=", ", exportCount=", ", scoreCount=");
        return DistanceUtils.appendIntAndClose(this.scoreCount, ")", builder);
    }

    @Override
    public final int hashCode() {
        // Combines the counts in the order upload, export, score with multiplier 31, so instances
        // that are equal by equals produce equal hashes.
        return Integer.hashCode(this.scoreCount) + HashUtils.addHash(this.exportCount, Integer.hashCode(this.uploadCount) * 31, 31);
    }

    // A count of -1 marks an unset value.
    public final boolean isValid() {
        // Example: (4, -1, 7) stops at exportCount and returns false, while (0, 0, 0) returns true
        // because only -1 counts as unset.
        if (this.uploadCount == -1) {
            return false;
        } else if (this.exportCount == -1) {
            return false;
        } else {
            return this.scoreCount != -1;
        }
    }

    public ReviewPromptParams(int uploadCount, int exportCount, int scoreCount) {
        super();
        this.uploadCount = uploadCount;
        this.exportCount = exportCount;
        this.scoreCount = scoreCount;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || (other instanceof ReviewPromptParams
                && this.uploadCount == ((ReviewPromptParams) other).uploadCount
                && this.exportCount == ((ReviewPromptParams) other).exportCount
                && this.scoreCount == ((ReviewPromptParams) other).scoreCount);
    }
}
